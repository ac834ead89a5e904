/*
 * Plain stand-in for the ad-quality SDK's manager (an ad service, not rebuilt here), which
 * answers the log level and whether the SDK runs as a debug build. Nothing configures it here:
 * it prints errors only and is no debug build.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityManager {
    private static final AdQualityManager INSTANCE = new AdQualityManager();
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.ERROR;
    private boolean debug;

    public static AdQualityManager getInstance() {
        return INSTANCE;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isDebug() {
        return debug;
    }
}
