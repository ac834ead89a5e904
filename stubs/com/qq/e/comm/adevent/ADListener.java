// Plain stand-in for GDT (Tencent Ads)'s SDK interface ADListener: only what the ad-quality bridge calls.
package com.qq.e.comm.adevent;

public interface ADListener {
}
