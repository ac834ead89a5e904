package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * Told by a WebViewSession what happens in its WebView: a page starting, a navigation, a page
 * event after which the injected script must be put in again, and a message from that script.
 */
public interface SessionListener {
    void onPageStarted(WebView view, String url);

    void onPageLoaded(WebView view, String url, boolean navigated);

    void onPageReset(WebView view);

    /**
     * The script's message arrives split into protocol and command, together with the WebView that
     * sent it.
     */
    void onJsMessage(WebView view, String protocol, String command);
}
