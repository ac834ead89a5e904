// Plain stand-in for GDT (Tencent Ads)'s SDK class LandscapeADActivity: only what the ad-quality bridge calls.
package com.qq.e.ads;

public class LandscapeADActivity {
}
