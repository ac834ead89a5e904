// Plain stand-in for Facebook Audience Network's SDK class AdError: only what the ad-quality bridge calls.
package com.facebook.ads;

public class AdError {
}
