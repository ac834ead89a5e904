// Plain stand-in for Facebook Audience Network's SDK class AdPlacementType: only what the ad-quality bridge calls.
package com.facebook.ads.internal.protocol;

public class AdPlacementType {
}
