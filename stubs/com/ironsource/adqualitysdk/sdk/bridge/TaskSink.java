/*
 * Plain stand-in for the ad-quality SDK's registry of the objects its script reaches by name (filled
 * by the SDK, not rebuilt here): it keeps what is registered, and its sink keeps the bridge calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public class TaskSink {
    private final Map<String, Object> objects = new HashMap<>();
    private TaskSink sink;

    public synchronized void register(String name, Object value) {
        objects.put(name, value);
    }

    public synchronized TaskSink getSink() {
        if (sink == null) {
            sink = new TaskSink();
        }
        return sink;
    }
}
