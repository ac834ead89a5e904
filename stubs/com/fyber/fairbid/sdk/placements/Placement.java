// Plain stand-in for Fyber FairBid's SDK class Placement: only what the ad-quality bridge calls.
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;

public class Placement {
    public String getName() {
        return null;
    }

    public Constants.AdType getAdType() {
        return null;
    }
}
