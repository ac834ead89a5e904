// Plain stand-in for Tapjoy's SDK class MraidView: only what the ad-quality bridge calls.
package com.tapjoy.mraid.view;

public class MraidView {
}
