// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class f_2: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.c;

public class f_2 {
    public String getClickThroughUrl() {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean isFullscreenAd() {
        return false;
    }
}
