// Plain stand-in for Yandex Mobile Ads's SDK class RewardedAd: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private RewardedAdEventListener adEventListener;

    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(RewardedAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
