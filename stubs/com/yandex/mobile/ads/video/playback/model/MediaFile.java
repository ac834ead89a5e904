// Plain stand-in for Yandex Mobile Ads's SDK class MediaFile: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    public String getUrl() {
        return null;
    }
}
