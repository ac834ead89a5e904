// Plain stand-in for Yandex Mobile Ads's SDK interface VideoAdPlaybackListener: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
