/*
 * Loads and shows a Baidu rewarded-video ad for one position as a BaseAdLoader. loadAd builds the
 * SDK RewardVideoAd with a listener, configures it and starts the request. SDK callbacks then
 * forward show, click, close, skip and finish events to adListener, and report load or download
 * failures before moving on through loadNext. In bidding mode they record the ECPM before
 * onAdLoaded. showAd, notifyBiddingFailed and getRawAdProduct all act on the object built by
 * loadAd, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduRewardVideoLoader extends BaseAdLoader {

    /**
     * Set by loadAd and used by every later call; it is null until loadAd runs, which is why
     * onAdShow and notifyBiddingFailed check it.
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdReporter adReporter, String tag) {
        super(context, adRequest, positionConfigItem, adListener, adReporter, tag);
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                AdLogger.info(logTag, "BaiduLoader11 onAdShowed");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    // Once the ad is on screen, its own ECPM level is reported back to the SDK as
                    // the winning bid price.
                    AdLogger.debug(logTag, "平台：" + getSource().getSourceName() + "，代码位：" + positionId + " 回传媒体竞价成功，ecpm：" + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }

            }

            @Override
            public void onAdClick() {
                AdLogger.info(logTag, "BaiduLoader11 onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                AdLogger.info(logTag, "BaiduLoader11 onAdClosed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AdLogger.error(logTag, "BaiduLoader11 onAdFailed " + s);
                // A request failure records the SDK message and then calls loadNext instead of
                // notifying adListener, so no onAdLoaded is sent for this ad.
                recordLoadFailure(s);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(logTag, "BaiduLoader11 onVideoDownloadSuccess");
                // The ECPM level is parsed and stored only in bidding mode, and before onAdLoaded
                // fires, so the price is already set when the listener is told.
                if (isBiddingMode()) {
                    double value = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurrentEcpm(value);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.error(logTag, "BaiduLoader11 onVideoDownloadFailed");
                // A failed video download is handled like a request failure: a fixed message is
                // recorded and loadNext runs.
                recordLoadFailure("BaiduLoader11 onVideoDownloadFailed");
                loadNext();
            }

            @Override
            public void playCompletion() {
                AdLogger.info(logTag, "BaiduLoader11 playCompletion");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {

            }

            @Override
            public void onAdLoaded() {
                // Only logged here; the load is reported to adListener from
                // onVideoDownloadSuccess, after the video has downloaded.
                AdLogger.info(logTag, "BaiduLoader11 onAdLoaded");
            }

            @Override
            public void onAdSkip(float v) {
                AdLogger.info(logTag, "BaiduLoader11 onAdClosed");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }, false);
        // Every setting is applied to the SDK object before load() on the last line starts the
        // request.
        rewardVideoAd.setAppSid(AppConfig.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId()); // 设置百青藤生成creative的User-ID
        rewardVideoAd.setExtraInfo(getExtraInfo(true));
        rewardVideoAd.setRequestParameters(requestParametersBuilder().build());
        rewardVideoAd.load();
    }

    @Override
    public void notifyBiddingFailed(AdLoader lowerPriceLoader) {
        // The base class handles the failure first; then, if an ad exists, the reason and the info
        // built from the lower-priced loader go to the SDK through biddingFail.
        super.notifyBiddingFailed(lowerPriceLoader);
        if (rewardVideoAd != null) {
            String failReason = getBidFailReason();
            HashMap rtbInfo = getBiddingFailInfo(lowerPriceLoader);
            AdLogger.debug(logTag, "平台：" + getSource().getSourceName() + "，代码位：" + positionId + " 回传媒体竞价失败，" + failReason + ", 回传信息：" + rtbInfo);
            rewardVideoAd.biddingFail(failReason, rtbInfo);
        }
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getRawAdProduct() throws Throwable {
        // Reads the SDK object's private field mAdProd by reflection, then a field of that object;
        // it throws if either field is missing.
        ReflectUtils reflectUtils = ReflectUtils.reflect(rewardVideoAd);
        Object adProduct = reflectUtils.field("mAdProd").get();
        reflectUtils = ReflectUtils.reflect(adProduct);
        return reflectUtils.field("y").get();
    }

    @Override
    public void showAd(Activity activity) {
        // Plays the ad built by loadAd and ignores the activity argument; calling it before loadAd
        // finds rewardVideoAd null.
        rewardVideoAd.show();
    }
}
