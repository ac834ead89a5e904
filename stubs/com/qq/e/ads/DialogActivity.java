// Plain stand-in for GDT (Tencent Ads)'s SDK class DialogActivity: only what the ad-quality bridge calls.
package com.qq.e.ads;

public class DialogActivity {
}
