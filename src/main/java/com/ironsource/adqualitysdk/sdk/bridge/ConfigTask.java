/*
 * Main-thread task that finds the AdEntry registered under key in the shared AdCache and attaches
 * the TaskManager to it. When the map is null or the key is absent, execute does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConfigTask extends MainThreadTask {
    private AdCache adCache;
    private boolean flag;
    private String key;
    private TaskManager taskManager;

    ConfigTask(AdCache cache, String key, TaskManager manager, boolean flag) {
        this.adCache = cache;
        this.key = key;
        this.taskManager = manager;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        AdEntry entry = adCache.entries != null ? adCache.entries.get(key) : null;
        if (entry != null) {
            entry.attach(taskManager);
        }

    }
}
