// Plain stand-in for FIVE's SDK class FiveAdCustomLayout: only what the ad-quality bridge calls.
package com.five_corp.ad;

public class FiveAdCustomLayout {
    public String getAdvertiserName() {
        return null;
    }
}
