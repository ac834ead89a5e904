/*
 * Plain stand-in for the ad-quality SDK's provider of the app's id (its device-information service,
 * not rebuilt here): the id is the package name of the last context it was asked with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

public final class ApplicationIdProvider {
    private static String applicationId;

    private ApplicationIdProvider() {
    }

    public static synchronized String getApplicationId(Context context) {
        applicationId = context.getPackageName();
        return applicationId;
    }

    public static synchronized String getApplicationId() {
        return applicationId;
    }

    public static void addApplicationInfo(Context context, JSONObject info) {
    }
}
