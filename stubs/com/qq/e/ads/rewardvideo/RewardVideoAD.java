// Plain stand-in for GDT (Tencent Ads)'s SDK class RewardVideoAD: only what the ad-quality bridge calls.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    public int getRewardAdType() {
        return 0;
    }

    public Map<String, String> getExts() {
        return null;
    }

    public static class ADListenerAdapter {
    }
}
