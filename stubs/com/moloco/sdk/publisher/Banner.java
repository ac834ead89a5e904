// Plain stand-in for Moloco's SDK class Banner: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher;

public class Banner {
    private BannerAdShowListener adShowListener;

    public BannerAdShowListener getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(BannerAdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }
}
