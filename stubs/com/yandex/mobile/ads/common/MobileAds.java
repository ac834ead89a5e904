// Plain stand-in for Yandex Mobile Ads's SDK class MobileAds: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.common;

public class MobileAds {
    /**
     * Always null here; the SDK returns its version.
     */
    public static String getLibraryVersion() {
        return null;
    }
}
