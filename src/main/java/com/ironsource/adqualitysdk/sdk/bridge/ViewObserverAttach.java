package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Registers a callback with a ViewObserver, off the caller's thread.
 */
final class ViewObserverAttach extends MainThreadTask {
    private final ViewObserver observer;
    private final ViewTreeCallback callback;

    ViewObserverAttach(ViewObserver observer, ViewTreeCallback callback) {
        this.observer = observer;
        this.callback = callback;
    }

    /**
     * Runs register on the task's thread. A callback already registered is left as it is.
     */
    @Override
    public final void execute() {
        observer.register(callback);
    }
}
