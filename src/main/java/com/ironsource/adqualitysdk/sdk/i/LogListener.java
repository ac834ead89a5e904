package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

/**
 * Receives the SDK's error reports and log lines that ErrorReporter hands on.
 */
public interface LogListener {
    void onError(String tag, String message, String details, String stackTrace, JSONObject extra, boolean flagged);

    /**
     * Unlike onError, a log line carries no stack trace, extra object or flag.
     */
    void onLog(String tag, String message, String details, String value);
}
