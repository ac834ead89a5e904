/*
 * Plain stand-in for the ad-quality SDK's initialisation listener (part of its public API, not
 * rebuilt here).
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
