// Plain stand-in for GDT (Tencent Ads)'s SDK class UnifiedBannerView: only what the ad-quality bridge calls.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
