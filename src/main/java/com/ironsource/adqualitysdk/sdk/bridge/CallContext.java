package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Receives the messages of a bridge call (an event name with its payload).
 */
public interface CallContext {
    /**
     * eventName identifies the message, and payload carries its values in order.
     */
    void onMessage(String eventName, List<Object> payload);
}
