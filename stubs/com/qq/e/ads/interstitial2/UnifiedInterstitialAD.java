// Plain stand-in for GDT (Tencent Ads)'s SDK class UnifiedInterstitialAD: only what the ad-quality bridge calls.
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.LiteAbstractAD;
import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public Map<String, Object> getExt() {
        return null;
    }
}
