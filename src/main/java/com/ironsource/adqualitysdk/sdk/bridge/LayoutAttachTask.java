package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts LayoutTouchMonitor's touch layer over a view group, filling it, on the main thread, and
 * has the group's layout changes checked again.
 */
final class LayoutAttachTask extends MainThreadTask {
    private final ViewGroup parent;
    private final View layer;
    private final View.OnLayoutChangeListener listener;

    LayoutAttachTask(ViewGroup parent, View layer, View.OnLayoutChangeListener listener) {
        this.parent = parent;
        this.layer = layer;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // MATCH_PARENT in both directions makes the layer cover the whole group.
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing first leaves a single registration, so repeated runs never make the listener
        // fire twice per change.
        parent.removeOnLayoutChangeListener(listener);
        parent.addOnLayoutChangeListener(listener);
    }
}
