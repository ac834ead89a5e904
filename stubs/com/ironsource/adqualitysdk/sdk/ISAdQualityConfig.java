/*
 * Plain stand-in for the ad-quality SDK's initialisation settings (part of its public API, not
 * rebuilt here). Nothing in this build sets them, so a config holds the SDK's defaults: no user id,
 * INFO logging, no test mode, no COPPA flag, no device id type, no metadata.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;

public class ISAdQualityConfig {
    private String userId;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean testMode;
    private String initializationSource;
    private boolean coppa;
    private ISAdQualityDeviceIdType deviceIdType;
    private final Map<String, String> metaData = new HashMap<>();

    public String getUserId() {
        return userId;
    }

    public boolean isUserIdSet() {
        return userId != null;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public boolean getCoppa() {
        return coppa;
    }

    public ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }
}
