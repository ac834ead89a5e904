// Plain stand-in for Yandex Mobile Ads's SDK class AdInfo: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.common;

public class AdInfo {
    public String getAdUnitId() {
        return null;
    }
}
