/*
 * Wraps another click listener: handleClick passes the same wrapper and view to the wrapped
 * listener through ThreadRunner.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Hands a view's clicks to a listener on the background thread.
 */
final class AsyncClickListener implements ClickListenerWrapper.ClickListener {
    private final ClickListenerWrapper.ClickListener listener;

    AsyncClickListener(ClickListenerWrapper.ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleClick(final ClickListenerWrapper wrapper, final View view) {
        // The parameters are final so the task can capture them; the wrapped listener may run
        // after handleClick has returned.
        ThreadRunner.runOrPostToBackground(new MainThreadTask() {
            @Override
            public void execute() {
                listener.handleClick(wrapper, view);
            }
        });
    }
}
