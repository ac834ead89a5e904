/*
 * Plain stand-in for the ad-quality SDK's WebView message channel (how a message reaches an ad's
 * page, its server or the SDK's handlers), which is not in the project. Messages are taken and go
 * no further.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

public abstract class BaseWebViewBridge {
    public abstract String getBaseUrl(Object target);

    public void send(JSONObject message, Object view, Object target) {
    }

    public void receive(JSONObject message, Object view, Object target) {
    }

    protected void dispatch(JSONObject message, WebView view, AdCache.Callback data, Object target) {
    }

    protected void dispatchWithListener(JSONObject message, WebView view, SessionListener listener, Object target) {
    }
}
