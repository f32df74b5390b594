// Stand-in for the ad SDK's reporter (an ad service, not served); nothing here reports.
package unnamed;

public interface AdReporter {
}
