package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

// An empty layout to intercept touch events
final class TouchInterceptLayout extends RelativeLayout {
    private LayoutTouchMonitor monitor;
    TouchInterceptLayout(LayoutTouchMonitor m, Context c) {
        super(c);
        monitor = m;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        monitor.handleTouchEvent(e);

        return super.onInterceptTouchEvent(e);
    }

}
