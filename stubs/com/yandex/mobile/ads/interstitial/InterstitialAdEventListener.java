// Plain stand-in for Yandex Mobile Ads's SDK interface InterstitialAdEventListener: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
