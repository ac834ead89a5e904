// Plain stand-in for Tapjoy's SDK class TJActionRequest: only what the ad-quality bridge calls.
package com.tapjoy;

public class TJActionRequest {
}
