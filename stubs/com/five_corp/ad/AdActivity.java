// Plain stand-in for FIVE's SDK class AdActivity: only what the ad-quality bridge calls.
package com.five_corp.ad;

public class AdActivity {
}
