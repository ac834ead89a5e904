// Plain stand-in for Amazon APS's SDK class ApsAdActivity: only what the ad-quality bridge calls.
package com.amazon.aps.ads.activity;

public class ApsAdActivity {
}
