/*
 * Plain stand-in for the ad-quality SDK's reporter of the events it receives (its reporting service,
 * not rebuilt here). No server is reached in this build: events go nowhere.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(Context context, String name, JSONObject event) {
    }
}
