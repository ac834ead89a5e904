// Plain stand-in for Tapjoy's SDK class TJWebView: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJWebView {
}
