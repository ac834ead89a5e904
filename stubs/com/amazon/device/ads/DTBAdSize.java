// Plain stand-in for Amazon DTB (Amazon Publisher Services)'s SDK class DTBAdSize: only what the ad-quality bridge calls.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    public JSONObject getPubSettings() {
        return null;
    }

    public AdType getDTBAdType() {
        return null;
    }

    /**
     * Always false here. In the SDK, interstitial sizes give true.
     */
    public boolean isInterstitialAd() {
        return false;
    }

    public String getSlotUUID() {
        return null;
    }
}
