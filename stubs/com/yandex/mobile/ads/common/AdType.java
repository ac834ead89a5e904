// Plain stand-in for Yandex Mobile Ads's SDK class AdType: only what the ad-quality bridge calls.
package com.yandex.mobile.ads.common;

public class AdType {
}
