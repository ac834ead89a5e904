// Plain stand-in for Amazon APS's SDK class ApsAdFormat: only what the ad-quality bridge calls.
package com.amazon.aps.ads.model;

public class ApsAdFormat {
}
