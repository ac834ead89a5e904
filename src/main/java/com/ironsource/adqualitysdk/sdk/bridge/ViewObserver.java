/*
 * A lazily created singleton passes ActivityTracker's resume and destroy events on to each
 * registered ViewTreeCallback. It listens to the tracker only while it has callbacks, from the
 * first registered to the last removed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its callbacks that the app's tree of windows may have changed: an activity came to the
 * front or went away. It listens to ActivityTracker while it has callbacks.
 */
public final class ViewObserver extends ActivityLifecycleHandler {
    private static ViewObserver instance;
    private final List<ViewTreeCallback> callbacks = new ArrayList<>();

    private ViewObserver() {
    }

    public static synchronized ViewObserver getInstance() {
        if (instance == null) {
            instance = new ViewObserver();
        }
        return instance;
    }

    public synchronized void register(ViewTreeCallback callback) {
        if (callbacks.contains(callback)) {
            return;
        }
        // Checked before adding, so the tracker listener is added only when the list goes from
        // empty to one.
        if (callbacks.isEmpty()) {
            ActivityTracker.getInstance().addListener(this);
        }
        callbacks.add(callback);
    }

    public synchronized void unregister(ViewTreeCallback callback) {
        // remove is false for an unknown callback, so a repeated unregister never detaches the
        // listener early.
        if (callbacks.remove(callback) && callbacks.isEmpty()) {
            ActivityTracker.getInstance().removeListener(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        notifyTreeChanged();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        notifyTreeChanged();
    }

    private void notifyTreeChanged() {
        List<ViewTreeCallback> current;
        synchronized (this) {
            // The callbacks are copied under the lock and called outside it, so a callback may
            // register or unregister without changing the list being iterated.
            current = new ArrayList<>(callbacks);
        }
        for (ViewTreeCallback callback : current) {
            callback.onTreeChanged();
        }
    }
}
