// Plain stand-in for Facebook Audience Network's SDK class DisplayAdController: only what the ad-quality bridge calls.
package com.facebook.ads.internal;

public class DisplayAdController {
}
