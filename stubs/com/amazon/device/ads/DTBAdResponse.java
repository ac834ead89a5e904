// Plain stand-in for Amazon DTB (Amazon Publisher Services)'s SDK class DTBAdResponse: only what the ad-quality bridge calls.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    public String getPricePoints(DTBAdSize adSize) {
        return null;
    }

    public String getImpressionUrl() {
        return null;
    }

    public HashMap getRenderingMap() {
        return null;
    }

    public Bundle getRenderingBundle() {
        return null;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return null;
    }

    public List<DTBAdSize> getDTBAds() {
        return null;
    }

    public String getCrid() {
        return null;
    }

    public String getBidId() {
        return null;
    }
}
