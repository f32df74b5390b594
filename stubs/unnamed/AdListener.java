// Stand-in for the ad SDK's listener (an ad service, not served): the events a loader relays.
package unnamed;

public interface AdListener {
    void onAdLoaded();

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onVideoFinish();

    void onSkippedVideo();
}
