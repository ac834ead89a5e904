package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands a view's touches to a listener on the background thread; the touch goes on to the view.
 */
final class AsyncTouchListener implements TouchListenerWrapper.TouchDispatcher {
    private final TouchListenerWrapper.TouchDispatcher listener;

    AsyncTouchListener(TouchListenerWrapper.TouchDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouch(final TouchListenerWrapper wrapper, final View view, MotionEvent event) {
        // The event is recycled once dispatched, so the listener gets a copy
        final MotionEvent copy = MotionEvent.obtain(event);
        ThreadRunner.runOrPostToBackground(new MainThreadTask() {
            @Override
            public void execute() {
                listener.dispatchTouch(wrapper, view, copy);
                // The copy is recycled once the listener returns, so the listener must not keep
                // the event.
                copy.recycle();
            }
        });
        // False lets the touch go on to the view, whatever the listener does with it.
        return false;
    }
}
