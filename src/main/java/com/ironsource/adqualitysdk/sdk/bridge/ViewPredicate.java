package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Tells whether the bridge looks at a view.
 */
interface ViewPredicate {
    /**
     * True when the bridge may look at this view.
     */
    boolean isViewAllowed(View view);
}
