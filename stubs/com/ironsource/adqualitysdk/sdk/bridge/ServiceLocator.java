/*
 * Plain stand-in for the ad-quality SDK's locator of its services (not rebuilt here): there is one
 * per app, and it has nothing to set up in this build.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class ServiceLocator {
    private static ServiceLocator instance;

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public void init() {
    }
}
