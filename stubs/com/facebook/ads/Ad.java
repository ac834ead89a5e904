// Plain stand-in for Facebook Audience Network's SDK interface Ad: only what the ad-quality bridge calls.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
