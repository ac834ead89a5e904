// Plain stand-in for Yandex Mobile Ads's SDK interface VideoEventListener: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.common;

public interface VideoEventListener {
}
