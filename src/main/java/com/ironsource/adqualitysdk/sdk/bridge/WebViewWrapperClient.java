/*
 * Forwards a WebView's page-start, page-finish and navigation callbacks to a WebViewSession. URLs
 * that start with the session's bridge prefix are intercepted as bridge messages and not loaded.
 * Loading and finished flags, plus the first original URL seen, decide whether a navigation counts
 * as leaving the initial page.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewWrapperClient extends WebViewClient {
    private boolean loading = false;
    private boolean finished = false;
    /**
     * Captured at the first finished page or first navigation, and overwritten on each bridge
     * message.
     */
    private String initialUrl = null;
    private WebViewSession session;

    WebViewWrapperClient(WebViewSession session) {
        this.session = session;
    }

    /**
     * Example: page A finishes (finished=true, loading=false), then B starts (loading=true), so
     * the result is true. A changed original URL also counts.
     */
    private boolean hasNavigated(WebView webView) {
        return loading && finished || webView.getOriginalUrl() != null && initialUrl != null &&
                !webView.getOriginalUrl().equals(initialUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        session.onPageEvent(view);
        loading = false;
        finished = true;
        if (initialUrl == null) {
            initialUrl = view.getOriginalUrl();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        session.onPageEvent(view);
        loading = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView webView, WebResourceRequest webResourceRequest) {
        // The request overload delegates here, so both callback versions share one path.
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Bridge URLs are consumed; returning true stops the WebView from loading them.
        if (handleBridgeUrl(webView, url)) {
            return true;
        }
        if (initialUrl == null) {
            initialUrl = webView.getOriginalUrl();
        }
        session.onNavigation(webView, url, hasNavigated(webView));
        // After reporting, the flags are reset so the next start and finish pair marks a
        // navigation again.
        finished = true;
        loading = false;
        // Returning false lets the WebView load the URL itself.
        return false;
    }

    private boolean handleBridgeUrl(WebView webView, String url) {
        if (url.startsWith(session.bridgePrefix)) {
            initialUrl = webView.getOriginalUrl();
            String operation = url.substring(session.bridgePrefix.length());
            session.onBridgeMessage(webView, session.bridgePrefix, operation);
            return true;
        }
        return false;
    }

}
