// Plain stand-in for Amazon APS's SDK class ApsAd: only what the ad-quality bridge calls.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

public class ApsAd {
    public ApsAdRequest getApsAdRequest() {
        return null;
    }

    public String getBidInfo() {
        return null;
    }

    public String getPricePoint() {
        return null;
    }

    public String getSlotUuid() {
        return null;
    }

    public ApsAdFormat getApsAdFormat() {
        return null;
    }

    public ApsAdRequest getAdLoader() {
        return null;
    }

    public DTBAdView getAdView() {
        return null;
    }
}
