// Plain stand-in for Fyber FairBid's SDK class Constants: only what the ad-quality bridge calls.
package com.fyber.fairbid.internal;

import com.fyber.fairbid.ads.PlacementType;

public class Constants {
    public enum AdType {
        BANNER, INTERSTITIAL, REWARDED, UNKNOWN;

        public PlacementType getPlacementType() {
            return null;
        }
    }
}
