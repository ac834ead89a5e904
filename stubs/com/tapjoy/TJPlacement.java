// Plain stand-in for Tapjoy's SDK class TJPlacement: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementVideoListener videoListener;

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public TJPlacementListener getListener() {
        return null;
    }

    public String getName() {
        return null;
    }
}
