// Plain stand-in for GDT (Tencent Ads)'s SDK interface UnifiedInterstitialADListener: only what the ad-quality bridge calls.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
