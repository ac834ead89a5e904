// Plain stand-in for Tapjoy's SDK class TJSplitWebView: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJSplitWebView {
    public String getLastUrl() {
        return null;
    }
}
