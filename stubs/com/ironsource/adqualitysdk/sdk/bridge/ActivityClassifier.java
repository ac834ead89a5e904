/*
 * Plain stand-in for the ad-quality SDK's classing of activities (primary: a touch layer goes over
 * them; secondary: their views' touch listeners are hooked), which its configuration fills and
 * which is not rebuilt here. Nothing configures it, so no activity is classed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityClassifier {
    private static final ActivityClassifier INSTANCE = new ActivityClassifier();

    public static ActivityClassifier getInstance() {
        return INSTANCE;
    }

    public boolean isPrimary(Activity activity) {
        return false;
    }

    public boolean isSecondary(Activity activity) {
        return false;
    }
}
