// Plain stand-in for Tapjoy's SDK interface TJPlacementListener: only what the ad-quality bridge calls.
package com.tapjoy;

public interface TJPlacementListener {
}
