/*
 * Plain stand-in for the ad-quality SDK's mediation networks (part of its public API, not rebuilt
 * here).
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityMediationNetwork {
    ADMOB,
    DT_FAIR_BID,
    HELIUM,
    LEVEL_PLAY,
    MAX,
    UNITY,
    SELF_MEDIATED,
    OTHER
}
