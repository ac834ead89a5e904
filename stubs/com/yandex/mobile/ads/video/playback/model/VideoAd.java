// Plain stand-in for Yandex Mobile Ads's SDK class VideoAd: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    public String getInfo() {
        return null;
    }

    public MediaFile getMediaFile() {
        return null;
    }
}
