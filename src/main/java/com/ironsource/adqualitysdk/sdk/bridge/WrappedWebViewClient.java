package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The client WebViewClientHolder puts on a WebView: it passes the page events on to the client the
 * WebView had and to the bridge's client. A URL the bridge's client takes (a message of the
 * injected script) does not reach the WebView's own client.
 */
final class WrappedWebViewClient extends WebViewClient implements AdCache.Callback {
    /**
     * baseClient may be null when the WebView had no client of its own. client must not be null.
     */
    private final WebViewClient baseClient;
    private final WebViewClient client;

    WrappedWebViewClient(WebViewClient baseClient, WebViewClient client) {
        this.baseClient = baseClient;
        this.client = client;
    }

    /**
     * The WebView's own client hears each page event first, then the bridge's client.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (baseClient != null) {
            baseClient.onPageStarted(view, url, favicon);
        }
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (baseClient != null) {
            baseClient.onPageFinished(view, url);
        }
        client.onPageFinished(view, url);
    }

    /**
     * The bridge's client is asked first, and a URL it takes never reaches the WebView's own
     * client. Otherwise the own client decides; with no own client the result is false, so the
     * WebView loads the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (client.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        return baseClient != null && baseClient.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (client.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return baseClient != null && baseClient.shouldOverrideUrlLoading(view, url);
    }
}
