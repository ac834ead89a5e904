/*
 * Holds AdEntry objects keyed by string. The task classes in this package read its entries map
 * directly and act on the matching entry, while isAllEmpty reports whether every entry is empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdCache {
    Map<String, AdEntry> entries;

    public AdCache() {
        this.entries = new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    final String getValue(String key) {
        AdEntry entry = this.entries != null ? this.entries.get(key) : null;
        if (entry != null) {
            return entry.getValue();
        }
        return null;
    }

    /**
     * Replaces any entry already stored under the same key with a fresh AdEntry.
     */
    final void putEntry(String key) {
        this.entries.put(key, new AdEntry(key));
    }

    /**
     * Iterates over a copy of the values rather than the live map. An empty cache returns true.
     */
    public final synchronized boolean isAllEmpty() {
        for (AdEntry entry : new ArrayList<>(this.entries.values())) {
            if (!entry.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public interface Callback extends BaseCallback {

    }
}
