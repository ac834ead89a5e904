package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Called by ViewObserver when the app's tree of windows and views has changed.
 */
public interface ViewTreeCallback {
    /**
     * Called after an activity resumes or is destroyed.
     */
    void onTreeChanged();
}
