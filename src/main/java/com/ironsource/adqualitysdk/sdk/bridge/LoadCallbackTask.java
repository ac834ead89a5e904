/*
 * Main-thread task that looks up the AdEntry stored under key in the shared AdCache and, when one
 * exists, has it load with the given listener. A null map or missing key does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LoadCallbackTask extends MainThreadTask {
    private AdCache adCache;
    private AdEntry.LoadListener listener;
    private String key;

    LoadCallbackTask(AdCache adCache, String key, AdEntry.LoadListener listener) {
        this.adCache = adCache;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        AdEntry entry = adCache.entries != null ? adCache.entries.get(key) : null;
        if (entry != null) {
            entry.load(this.listener);
        }

    }
}
