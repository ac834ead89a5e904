// Plain stand-in for Tapjoy's SDK interface TJAwardCurrencyListener: only what the ad-quality bridge calls.
package com.tapjoy;

public interface TJAwardCurrencyListener {
}
