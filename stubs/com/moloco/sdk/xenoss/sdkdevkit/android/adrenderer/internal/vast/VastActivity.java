// Plain stand-in for Moloco's SDK class VastActivity: only what the ad-quality bridge calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class VastActivity {
}
