/*
 * Plain stand-in for the ad-quality SDK's ad types (part of its public API, not rebuilt here). A
 * type's number is its position in this list; a number outside it is UNKNOWN.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN,
    INTERSTITIAL,
    REWARDED,
    VIDEO,
    REWARDED_VIDEO;

    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
