// Plain stand-in for Yandex Mobile Ads's SDK class InterstitialAd: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private InterstitialAdEventListener adEventListener;

    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(InterstitialAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
