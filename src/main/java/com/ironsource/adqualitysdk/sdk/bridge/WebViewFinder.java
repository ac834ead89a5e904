package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

/**
 * Finds the WebViews of an object (an ad's view or controller) for the bridge.
 */
interface WebViewFinder {
    /**
     * Returns the WebViews that the bridge finds for target.
     */
    List<WebView> findWebViews(Object target);
}
