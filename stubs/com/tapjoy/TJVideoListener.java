// Plain stand-in for Tapjoy's SDK interface TJVideoListener: only what the ad-quality bridge calls.
package com.tapjoy;

public interface TJVideoListener {
}
