package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The keys of the JSON messages AdWebViewBridge exchanges with the script it injects in a page.
 */
final class JsKeys {
    /**
     * The script reads and writes these same strings, so renaming one breaks the message exchange.
     */
    static final String KEY_CALLBACK = "callback";
    static final String KEY_PARAMS = "params";
    static final String KEY_METHOD = "method";
    static final String KEY_VALUE = "value";
    static final String KEY_EVENT = "event";
    static final String KEY_TOKEN = "token";
    static final String KEY_URL = "url";
    static final String KEY_FLAG = "flag";
    static final String KEY_HAS_WINDOW = "hasWindow";
    static final String METHOD_PAGE_STARTED = "pageStarted";
    static final String JSON_EVENT = "jsonEvent";

    /**
     * Only constants, so it is never instantiated.
     */
    private JsKeys() {
    }
}
