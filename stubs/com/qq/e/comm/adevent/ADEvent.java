// Plain stand-in for GDT (Tencent Ads)'s SDK class ADEvent: only what the ad-quality bridge calls.
package com.qq.e.comm.adevent;

public class ADEvent {
}
