package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reads the clients a WebView has, and whether the bridge's client is in place on it. A WebView
 * tells its clients from Android 8 on; before that, none is read.
 */
final class WebViewUtils {
    private WebViewUtils() {
    }

    /**
     * Null before Android 8, where WebView has no getter for its client.
     */
    static WebViewClient getWebViewClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebViewClient();
        }
        return null;
    }

    static WebChromeClient getChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebChromeClient();
        }
        return null;
    }

    /**
     * False for a null WebView. Always false before Android 8, since no client is read there.
     */
    static boolean hasWrappedClient(WebView webView) {
        return webView != null && getWebViewClient(webView) instanceof WrappedWebViewClient;
    }
}
