package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity a view is shown in, through the contexts its context wraps.
 */
final class ActivityResolver {
    private ActivityResolver() {
    }

    /**
     * Walks base contexts until one is an Activity; null once it reaches a context that is not a
     * ContextWrapper, as with the application context.
     */
    static Activity resolveActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
