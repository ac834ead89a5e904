package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Records a touch that went down as LayoutTouchMonitor's last touch, off the main thread, and
 * frees the copy of the event it was given.
 */
final class TouchEventTask extends MainThreadTask {
    private final LayoutTouchMonitor monitor;
    private final MotionEvent event;

    TouchEventTask(LayoutTouchMonitor monitor, MotionEvent event) {
        this.monitor = monitor;
        this.event = event;
    }

    @Override
    public final void execute() {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Turns the event's uptime into wall-clock time. For example, now 1,000,000 ms, uptime
            // 5,000 and event time 4,800 give 999,800.
            long timestamp = System.currentTimeMillis() - (SystemClock.uptimeMillis() - event.getEventTime());
            monitor.setLastTouch(new TouchStats((int) event.getRawX(), (int) event.getRawY(), event.getEventTime(), timestamp));
        }
        // Recycled for every action, not only ACTION_DOWN, because this task owns the copy it was
        // given.
        event.recycle();
    }
}
