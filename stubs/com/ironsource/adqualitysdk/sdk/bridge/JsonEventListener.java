/*
 * Plain stand-in for the ad-quality SDK's listener of the events its report sender sends (part of
 * its reporting service, not rebuilt here).
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonEventListener {
    void onEventReceived(JSONObject event);
}
