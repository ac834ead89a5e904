// Plain stand-in for Tapjoy's SDK class TJAdUnitJSBridge: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJAdUnitJSBridge {
}
