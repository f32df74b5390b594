// Stand-in for the ad SDK's ad source types (an ad service, not served).
package com.yao.guang.adcore.global;

public enum AdSourceType {
    FULL_VIDEO
}
