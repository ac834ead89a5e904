/*
 * Plain stand-in for the ad-quality SDK's initialisation errors (part of its public API, not
 * rebuilt here).
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    CONFIG_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION,
    EXCEPTION_ON_INIT
}
