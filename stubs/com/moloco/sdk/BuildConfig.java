// Plain stand-in for Moloco's SDK class BuildConfig: only what the ad-quality bridge calls.
package com.moloco.sdk;

public class BuildConfig {
}
