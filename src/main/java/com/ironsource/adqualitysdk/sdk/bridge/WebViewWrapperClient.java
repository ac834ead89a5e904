package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewWrapperClient extends WebViewClient {
    private boolean loading = false;
    private boolean finished = false;
    private String initialUrl = null;
    private WebViewSession wrapper;

    WebViewWrapperClient(WebViewSession wrapper) {
        this.wrapper = wrapper;
    }

    private boolean hasNavigated(WebView webView) {
        return loading && finished || webView.getOriginalUrl() != null && initialUrl != null &&
                !webView.getOriginalUrl().equals(initialUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        wrapper.onPageEvent(view);
        loading = false;
        finished = true;
        if (initialUrl == null) {
            initialUrl = view.getOriginalUrl();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        wrapper.onPageEvent(view);
        loading = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (handleBridgeUrl(webView, url)) {
            return true;
        }
        if (initialUrl == null) {
            initialUrl = webView.getOriginalUrl();
        }
        wrapper.onNavigation(webView, url, hasNavigated(webView));
        finished = true;
        loading = false;
        return false;
    }

    private boolean handleBridgeUrl(WebView webView, String url) {
        if (url.startsWith(wrapper.bridgePrefix)) {
            initialUrl = webView.getOriginalUrl();
            String operation = url.substring(wrapper.bridgePrefix.length());
            wrapper.onBridgeMessage(webView, wrapper.bridgePrefix, operation);
            return true;
        }
        return false;
    }

}
