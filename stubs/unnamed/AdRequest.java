// Stand-in for the ad SDK's request (an ad service, not served): who asks and with what extra info.
package unnamed;

public class AdRequest {
    private final String userId;
    private final String extraInfo;

    public AdRequest(String userId, String extraInfo) {
        this.userId = userId;
        this.extraInfo = extraInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
