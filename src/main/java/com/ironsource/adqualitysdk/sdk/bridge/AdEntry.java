package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An ad of an AdCache, under its key: the task manager it is attached to, and the listeners of
 * its loading and of its updates.
 */
final class AdEntry {
    private final String key;
    private String value;
    private TaskManager taskManager;
    private LoadListener loadListener;
    private UpdateListener updateListener;

    AdEntry(String key) {
        this.key = key;
    }

    // The ad's value, null until it has one
    String getValue() {
        return value;
    }

    /**
     * Empty means the value is still null.
     */
    boolean isEmpty() {
        return value == null;
    }

    /**
     * This and load and update keep only their latest argument: each call replaces the one before.
     */
    void attach(TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    void load(LoadListener listener) {
        this.loadListener = listener;
    }

    void update(UpdateListener listener) {
        this.updateListener = listener;
    }

    // Told when the ad has loaded
    interface LoadListener {
    }

    // Told when the ad has changed
    interface UpdateListener {
    }
}
