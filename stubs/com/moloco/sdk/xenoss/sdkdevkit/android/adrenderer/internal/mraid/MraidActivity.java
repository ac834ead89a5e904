// Plain stand-in for Moloco's SDK class MraidActivity: only what the ad-quality bridge calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public class MraidActivity {
}
