// Plain stand-in for maio's SDK class AdFullscreenActivity: only what the ad-quality bridge calls.
package jp.maio.sdk.android;

public class AdFullscreenActivity {
}
