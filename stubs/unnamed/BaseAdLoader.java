// Stand-in for the ad SDK's loader base (an ad service, not served): the request, the position,
// the listener, the failure record, the next loader and the bidding bookkeeping.
package unnamed;

import android.app.Activity;
import android.content.Context;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {

    protected final Context context;
    protected final AdListener adListener;
    protected final String positionId;
    protected final String logTag;
    private final AdRequest adRequest;
    private final PositionConfigBean.PositionConfigItem positionConfigItem;
    private String loadFailure;
    private double currentEcpm;

    public BaseAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener adListener, AdReporter adReporter, String tag) {
        this.context = context;
        this.adRequest = adRequest;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.positionId = positionConfigItem.getAdPositionId();
        this.logTag = tag;
    }

    public abstract AdSourceType getSourceType();

    public abstract Object getRawAdProduct() throws Throwable;

    public abstract void showAd(Activity activity);

    public PositionConfigBean.PositionConfigItem getSource() {
        return positionConfigItem;
    }

    protected boolean isBiddingMode() {
        return positionConfigItem.isBidding();
    }

    protected void recordLoadFailure(String reason) {
        loadFailure = reason;
    }

    protected void loadNext() {
        if (getNextLoader() != null) {
            getNextLoader().loadAd();
        }
    }

    protected double parseEcpm(String ecpm) {
        try {
            return ecpm == null ? 0 : Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected void setCurrentEcpm(double ecpm) {
        currentEcpm = ecpm;
    }

    protected String getUserId() {
        return adRequest.getUserId();
    }

    protected String getExtraInfo(boolean withExtra) {
        return withExtra ? adRequest.getExtraInfo() : null;
    }

    protected RequestParameters.Builder requestParametersBuilder() {
        return new RequestParameters.Builder();
    }

    public void notifyBiddingFailed(AdLoader lowerPriceLoader) {
        AdLogger.debug(logTag, "bidding lost at ecpm " + currentEcpm);
    }

    public String getBidFailReason() {
        return loadFailure;
    }

    protected HashMap<String, Object> getBiddingFailInfo(AdLoader other) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("ecpm", currentEcpm);
        if (other instanceof BaseAdLoader) {
            BaseAdLoader winner = (BaseAdLoader) other;
            info.put("winEcpm", winner.currentEcpm);
            info.put("winSource", winner.positionConfigItem.getSourceName());
        }
        return info;
    }
}
