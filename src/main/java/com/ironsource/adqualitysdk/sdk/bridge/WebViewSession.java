package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bridge's hold on one WebView. Its WebViewWrapperClient, put beside the WebView's own client
 * through a WebViewClientHolder, reports the page's events and the injected script's messages
 * (URLs that start with the session's prefix), which the session passes on to its listeners while
 * it is active.
 */
public final class WebViewSession {
    final String bridgePrefix;
    private final WebViewClientHolder holder;
    /**
     * Copy-on-write, so listeners can add or remove themselves while an event is being passed on.
     */
    private final List<SessionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, because stop and start may run on a different thread from the WebView callbacks
     * that read this flag.
     */
    private volatile boolean active = true;

    private WebViewSession(WebView webView, String bridgePrefix) {
        this.holder = new WebViewClientHolder(webView);
        this.bridgePrefix = bridgePrefix;
    }

    public static WebViewSession create(WebView webView, String bridgePrefix) {
        return new WebViewSession(webView, bridgePrefix);
    }

    public WebView getView() {
        return holder.getWebView();
    }

    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public boolean isActive() {
        return active;
    }

    public AdCache.Callback getData() {
        return holder.getCallback();
    }

    // Puts the session's client in front of the WebView's current client
    public void refresh() {
        holder.setWebViewClient(new WebViewWrapperClient(this));
    }

    /**
     * Wraps again only when the WebView's client is not already a WrappedWebViewClient. Before
     * Android 8 that check is always false, so it wraps again on every start.
     */
    public void start() {
        active = true;
        if (!WebViewUtils.hasWrappedClient(getView())) {
            refresh();
        }
    }

    /**
     * Only mutes the listeners; the wrapper client stays on the WebView.
     */
    public void stop() {
        active = false;
    }

    /**
     * Events that arrive while stopped are dropped, not queued.
     */
    void onPageEvent(WebView view) {
        if (active) {
            for (SessionListener listener : listeners) {
                listener.onPageReset(view);
            }
        }
    }

    void onNavigation(WebView view, String url, boolean navigated) {
        if (active) {
            for (SessionListener listener : listeners) {
                listener.onPageLoaded(view, url, navigated);
            }
        }
    }

    void onBridgeMessage(WebView view, String protocol, String command) {
        if (active) {
            for (SessionListener listener : listeners) {
                listener.onJsMessage(view, protocol, command);
            }
        }
    }
}
