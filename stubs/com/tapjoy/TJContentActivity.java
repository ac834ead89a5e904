// Plain stand-in for Tapjoy's SDK class TJContentActivity: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJContentActivity {
}
