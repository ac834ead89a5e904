// Plain stand-in for GDT (Tencent Ads)'s SDK class ADActivity: only what the ad-quality bridge calls.
package com.qq.e.ads;

public class ADActivity {
}
