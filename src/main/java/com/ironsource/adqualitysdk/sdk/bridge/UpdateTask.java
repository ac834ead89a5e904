/*
 * Main-thread task that finds the AdEntry stored under key in the shared AdCache and, if present,
 * updates it with the given listener. A null map or missing key does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class UpdateTask extends MainThreadTask {
    private AdCache adCache;
    private AdEntry.UpdateListener listener;
    private String key;

    UpdateTask(AdCache adCache, String key, AdEntry.UpdateListener listener) {
        this.adCache = adCache;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        AdEntry entry = adCache.entries != null ? adCache.entries.get(key) : null;
        if (entry != null) {
            entry.update(this.listener);
        }

    }
}
