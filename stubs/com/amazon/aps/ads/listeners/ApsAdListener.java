// Plain stand-in for Amazon APS's SDK class ApsAdListener: only what the ad-quality bridge calls.
package com.amazon.aps.ads.listeners;

public interface ApsAdListener {
}
