/*
 * Plain stand-in for the ad-quality SDK's listener of its server settings (part of its
 * configuration service, not rebuilt here): told when the settings are ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ConfigListener {
    void onReady();
}
