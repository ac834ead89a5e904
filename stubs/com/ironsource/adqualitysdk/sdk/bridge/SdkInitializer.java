/*
 * Plain stand-in for the ad-quality SDK's fetcher of its configuration values (its configuration
 * service, which reads them from its server, not rebuilt here). No server is reached in this build:
 * a fetch finds no value, and a value put is kept only here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SdkInitializer {
    private final Map<String, String> values = new HashMap<>();

    public SdkInitializer(Context context, String timeoutKey, String baseUrl) {
    }

    public synchronized void put(String key, String value, Object extra) {
        values.put(key, value);
    }

    public void fetch(String key, InitCallback callback) {
        String value;
        synchronized (this) {
            value = values.get(key);
        }
        callback.onResult(value);
    }

    public interface InitCallback {
        void onResult(String value);
    }

    public interface ReadyCallback {
        void onReady();
    }
}
