// Plain stand-in for Yandex Mobile Ads's SDK class ImpressionData: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    public String getRawData() {
        return null;
    }
}
