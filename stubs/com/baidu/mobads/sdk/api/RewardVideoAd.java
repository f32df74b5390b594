// Stand-in for Baidu's RewardVideoAd (an ad service, not served): no network and no video. load()
// fails on an empty place id and otherwise reports loaded and downloaded; show() reports the show.
// The request settings and the bidding results have no effect offline, so they are not kept.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.HashMap;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean verified);

        void onAdLoaded();

        void onAdSkip(float playScale);
    }

    private final String placeId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.placeId = placeId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setRequestParameters(RequestParameters requestParameters) {
    }

    public void load() {
        if (placeId == null || placeId.isEmpty()) {
            listener.onAdFailed("empty place id");
            return;
        }
        loaded = true;
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    public void show() {
        if (loaded) {
            listener.onAdShow();
        }
    }

    /** No price is known offline. */
    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
