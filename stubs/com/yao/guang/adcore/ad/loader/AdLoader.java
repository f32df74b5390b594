// Stand-in for the ad SDK's AdLoader (an ad service, not served): one link of a loader chain.
package com.yao.guang.adcore.ad.loader;

public abstract class AdLoader {

    private AdLoader nextLoader;

    public abstract void loadAd();

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }
}
