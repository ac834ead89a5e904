// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK enum UnitDisplayType: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    BANNER, DEFAULT, INTERSTITIAL, LANDSCAPE, MRECT, REWARDED, SQUARE, VERTICAL
}
