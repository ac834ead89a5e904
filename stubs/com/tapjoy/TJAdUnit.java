// Plain stand-in for Tapjoy's SDK class TJAdUnit: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitVideoListener {
    }

    public interface TJAdUnitWebViewListener {
    }
}
