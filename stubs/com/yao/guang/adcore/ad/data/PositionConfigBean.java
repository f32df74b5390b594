// Stand-in for the ad SDK's position configuration (an ad service, not served).
package com.yao.guang.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {
        private final String adPositionId;
        private final String sourceName;
        private final boolean bidding;

        public PositionConfigItem(String adPositionId, String sourceName, boolean bidding) {
            this.adPositionId = adPositionId;
            this.sourceName = sourceName;
            this.bidding = bidding;
        }

        public String getAdPositionId() {
            return adPositionId;
        }

        public String getSourceName() {
            return sourceName;
        }

        public boolean isBidding() {
            return bidding;
        }
    }
}
