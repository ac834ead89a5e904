/*
 * Keeps the list of current root views and tells registered listeners which roots appeared or
 * disappeared whenever ViewObserver reports a tree change. The tree callback is handed to
 * ViewObserver on the background thread when a listener is added, and handed back when the last
 * listener leaves. New listeners are replayed every root that is already attached.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {

    private static ViewTracker instance;

    private List<View> previousViews = new ArrayList<>();
    private List<View> attachedViews = new ArrayList<>();
    private List<ViewEventListener> listeners = new ArrayList<>();
    /**
     * The single callback shared by every listener. It stays registered with ViewObserver while
     * the listener list is non-empty.
     */
    private ViewTreeCallback treeCallback;

    private ViewTracker() {
        treeCallback = new ViewTreeCallback() {
            @Override
            public void onTreeChanged() {
                // Diffs the new roots against attachedViews. For example, if attachedViews holds A
                // and B and the new roots are B and C, then C is added and reported attached, and
                // A is removed and reported detached.
                List<View> views = ViewTouchHelper.collectRootViews();
                // Copy the previous view references to merge with the current view references
                previousViews.clear();
                previousViews.addAll(attachedViews);
                for(int i = 0; i < views.size(); i++) {
                    View v = views.get(i);
                    previousViews.remove(v);
                    if(!attachedViews.contains(v)) {
                        attachedViews.add(v);
                        notifyAttached(v);
                    }
                }
                // Whatever is left in previousViews was attached before but is missing from the
                // new roots.
                for(int i = 0; i < previousViews.size(); i++) {
                    View v = previousViews.get(i);
                    attachedViews.remove(v);
                    notifyDetached(v);
                }
                previousViews.clear();
            }
        };
    }

    // ----> Public Methods <----

    public void addListener(final ViewEventListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        // Each added listener posts a ViewObserverAttach for the shared callback on the background
        // thread.
        ThreadRunner.runOrPostToBackground(new ViewObserverAttach(ViewObserver.getInstance(), treeCallback));

        // Replay the already attached views to the new listener on the main thread
        ThreadRunner.runOrPostToMain(new MainThreadTask() {
            @Override
            public void execute() {
                for(View v : attachedViews) {
                    listener.onViewAttached(v);
                }
            }
        });

    }

    public void removeListener(ViewEventListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            // Only the removal of the last listener detaches the tree callback, so remaining
            // listeners keep receiving changes.
            if(listeners.size() == 0) {
                ThreadRunner.runOrPostToBackground(new ViewObserverDetach(ViewObserver.getInstance(), treeCallback));
            }
        }
    }

    // ----> Static Methods <----

    public static synchronized ViewTracker getInstance() {
        if(instance == null)
            instance = new ViewTracker();
        return instance;
    }

    // ----> Private Methods <----

    private synchronized void notifyAttached(View view) {
        for(ViewEventListener listener : listeners) {
            listener.onViewAttached(view);
        }
    }

    private synchronized void notifyDetached(View view) {
        for(ViewEventListener listener : listeners) {
            listener.onViewDetached(view);
        }
    }
}
