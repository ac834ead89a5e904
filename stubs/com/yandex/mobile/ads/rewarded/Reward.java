// Plain stand-in for Yandex Mobile Ads's SDK class Reward: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    public int getAmount() {
        return 0;
    }

    public String getType() {
        return null;
    }
}
