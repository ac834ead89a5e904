package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client put on a WebView in front of the one it had: it passes the page's progress and
 * title on to that client and to the bridge's client.
 */
final class WrappedChromeClient extends WebChromeClient implements AdCache.Callback {
    private final WebChromeClient baseClient;
    private final WebChromeClient client;

    WrappedChromeClient(WebChromeClient baseClient, WebChromeClient client) {
        this.baseClient = baseClient;
        this.client = client;
    }

    /**
     * baseClient must not be null here, unlike in WrappedWebViewClient. Only progress and title
     * are passed on; every other callback gets WebChromeClient's default behaviour, not
     * baseClient's.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        baseClient.onProgressChanged(view, newProgress);
        client.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        baseClient.onReceivedTitle(view, title);
        client.onReceivedTitle(view, title);
    }
}
