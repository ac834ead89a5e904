// Plain stand-in for Tapjoy's SDK class TJCurrency: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJCurrency {
}
