/*
 * Plain stand-in for the ad-quality SDK's log level (part of its public API, not rebuilt here).
 * Levels run from the fewest messages to the most; a level prints a message of its own level or a
 * lower one.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    public boolean shouldPrintLog(ISAdQualityLogLevel messageLevel) {
        return messageLevel.ordinal() <= ordinal();
    }
}
