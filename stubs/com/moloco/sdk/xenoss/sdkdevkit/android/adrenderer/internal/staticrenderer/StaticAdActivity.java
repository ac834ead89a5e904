// Plain stand-in for Moloco's SDK class StaticAdActivity: only what the ad-quality bridge calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

public class StaticAdActivity {
}
