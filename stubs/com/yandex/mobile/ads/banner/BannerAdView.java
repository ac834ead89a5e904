// Plain stand-in for Yandex Mobile Ads's SDK class BannerAdView: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    private BannerAdEventListener bannerAdEventListener;

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        this.bannerAdEventListener = bannerAdEventListener;
    }
}
