// Plain stand-in for Yandex Mobile Ads's SDK class VideoController: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener videoEventListener;

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
