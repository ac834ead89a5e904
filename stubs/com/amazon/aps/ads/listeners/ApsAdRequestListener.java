// Plain stand-in for Amazon APS's SDK class ApsAdRequestListener: only what the ad-quality bridge calls.
package com.amazon.aps.ads.listeners;

public interface ApsAdRequestListener {
}
