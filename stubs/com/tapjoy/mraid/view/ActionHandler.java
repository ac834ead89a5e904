// Plain stand-in for Tapjoy's SDK class ActionHandler: only what the ad-quality bridge calls.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
