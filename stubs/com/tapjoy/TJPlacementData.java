// Plain stand-in for Tapjoy's SDK class TJPlacementData: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJPlacementData {
    public String getHttpResponse() {
        return null;
    }

    public String getPlacementName() {
        return null;
    }

    public String getUrl() {
        return null;
    }
}
