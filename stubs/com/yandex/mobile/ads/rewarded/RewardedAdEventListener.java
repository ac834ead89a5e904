// Plain stand-in for Yandex Mobile Ads's SDK interface RewardedAdEventListener: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
