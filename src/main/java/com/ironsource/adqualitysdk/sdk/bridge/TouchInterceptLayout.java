/*
 * Acts as an invisible full overlay that reports every touch it intercepts to LayoutTouchMonitor,
 * then returns the default interception result, so it does not consume the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

// An empty layout to intercept touch events
final class TouchInterceptLayout extends RelativeLayout {
    private LayoutTouchMonitor monitor;
    TouchInterceptLayout(LayoutTouchMonitor monitor, Context context) {
        super(context);
        this.monitor = monitor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        monitor.handleTouchEvent(e);

        return super.onInterceptTouchEvent(e);
    }

}
