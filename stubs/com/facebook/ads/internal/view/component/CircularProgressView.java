// Plain stand-in for Facebook Audience Network's SDK class CircularProgressView: only what the ad-quality bridge calls.
package com.facebook.ads.internal.view.component;

public class CircularProgressView {
}
