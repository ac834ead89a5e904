// Plain stand-in for GDT (Tencent Ads)'s SDK class LoadAdParams: only what the ad-quality bridge calls.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
