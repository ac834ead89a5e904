// Plain stand-in for Yandex Mobile Ads's SDK interface BannerAdEventListener: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
