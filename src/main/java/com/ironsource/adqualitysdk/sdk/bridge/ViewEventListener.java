package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Told by ViewTracker of each root view that appears in the app and of each that goes away.
 */
public interface ViewEventListener {
    /**
     * Receives the root view that appeared; onViewDetached receives the one that went away.
     */
    void onViewAttached(View view);

    void onViewDetached(View view);
}
