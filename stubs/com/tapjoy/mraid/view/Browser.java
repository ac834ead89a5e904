// Plain stand-in for Tapjoy's SDK class Browser: only what the ad-quality bridge calls.
package com.tapjoy.mraid.view;

public class Browser {
}
