package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Unregisters a callback from a ViewObserver, off the caller's thread.
 */
final class ViewObserverDetach extends MainThreadTask {
    private final ViewObserver observer;
    private final ViewTreeCallback callback;

    ViewObserverDetach(ViewObserver observer, ViewTreeCallback callback) {
        this.observer = observer;
        this.callback = callback;
    }

    /**
     * Runs unregister on the task's thread. A callback that is not registered changes nothing.
     */
    @Override
    public final void execute() {
        observer.unregister(callback);
    }
}
