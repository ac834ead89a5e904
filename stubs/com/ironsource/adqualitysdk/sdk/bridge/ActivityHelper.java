/*
 * Plain stand-in for the ad-quality SDK's helper that follows the app's activities and adds the
 * app's, device's and system's details to its reports (its device-information service, not rebuilt
 * here). It follows nothing and adds nothing in this build.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void trackActivity(Activity activity) {
    }

    public static void trackApplication(Application application) {
    }

    public static void handleActivityStart(Activity activity) {
    }

    public static Object getActivityInfo() {
        return null;
    }

    public static void addContextInfo(Context context, JSONObject info) {
    }

    public static void addDeviceInfo(Context context, JSONObject info, boolean detailed) {
    }

    public static void addSystemInfo(JSONObject info) {
    }

    public static void addRuntimeInfo(JSONObject info) {
    }

    public static void addAppInfo(Context context, JSONObject info) {
    }

    public static void addEnvironmentInfo(JSONObject info) {
    }
}
