// Plain stand-in for Facebook Audience Network's SDK interface AdAdapter: only what the ad-quality bridge calls.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

public interface AdAdapter {
    AdPlacementType getPlacementType();
}
