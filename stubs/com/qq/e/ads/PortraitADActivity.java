// Plain stand-in for GDT (Tencent Ads)'s SDK class PortraitADActivity: only what the ad-quality bridge calls.
package com.qq.e.ads;

public class PortraitADActivity {
}
