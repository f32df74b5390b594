// Stand-in for the ad SDK's app configuration (an ad service, not served); nothing configures a
// Baidu app id here.
package unnamed;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getBaiduAppSid() {
        return null;
    }
}
