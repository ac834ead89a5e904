// Plain stand-in for GDT (Tencent Ads)'s SDK interface UnifiedBannerADListener: only what the ad-quality bridge calls.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
}
