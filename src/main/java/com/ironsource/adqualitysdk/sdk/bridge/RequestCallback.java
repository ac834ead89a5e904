package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What a RequestSettings does when the request it describes is met: it calls back into the script.
 */
public interface RequestCallback {
    /**
     * It may throw anything, so the caller must handle the failure.
     */
    void makeJSCall() throws Throwable;
}
