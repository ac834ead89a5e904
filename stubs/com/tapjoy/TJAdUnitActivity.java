// Plain stand-in for Tapjoy's SDK class TJAdUnitActivity: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJAdUnitActivity {
}
