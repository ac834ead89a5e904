// Plain stand-in for Facebook Audience Network's SDK class AdView: only what the ad-quality bridge calls.
package com.facebook.ads;

public class AdView {
    private AdListener adListener;

    public String getPlacementId() {
        return null;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
