// Plain stand-in for Tapjoy's SDK interface TJPlacementVideoListener: only what the ad-quality bridge calls.
package com.tapjoy;

public interface TJPlacementVideoListener {
}
