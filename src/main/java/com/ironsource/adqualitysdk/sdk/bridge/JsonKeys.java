/*
 * Holds the key names under which fields of the bridge's payload and report JSON are written, so
 * writers and readers spell each key the same way; it only groups string constants.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The keys of the JSON the bridge's payloads and reports are written in.
 */
final class JsonKeys {
    static final String ID = "id";
    static final String NAME = "name";
    static final String TAG = "tag";
    static final String TAGS = "tags";
    static final String TOKEN = "token";
    static final String HOST = "host";
    static final String URL = "url";
    static final String DESCRIPTION = "description";
    static final String LABEL = "label";
    static final String OWNER = "owner";
    static final String ATTRIBUTES = "attributes";
    static final String PAYLOAD = "payload";
    static final String AMOUNT = "amount";
    static final String FLAG = "flag";
    static final String TIMESTAMP = "timestamp";
    /**
     * X, Y, EVENT_TIME and TIMESTAMP are the four keys JsonUtils.buildDeviceJson writes for a
     * touch: its position, its uptime and its wall-clock time.
     */
    static final String X = "x";
    static final String Y = "y";
    static final String EVENT_TIME = "eventTime";
    static final String DEVICE_INFO = "deviceInfo";
    static final String SESSION_INFO = "sessionInfo";
    static final String CARRIER = "carrier";
    static final String LOCALE = "locale";
    static final String NETWORK_TYPE = "networkType";
    static final String CONNECTION_TYPE = "connectionType";
    static final String USER_AGENT = "userAgent";
    static final String BUNDLE_ID = "bundleId";
    static final String DEVICE_MODEL = "deviceModel";
    static final String SDK_VERSION = "sdkVersion";
    static final String APP_VERSION = "appVersion";

    /**
     * The private constructor means no instance can be made; callers only read the static keys.
     */
    private JsonKeys() {
    }
}
