// Plain stand-in for GDT (Tencent Ads)'s SDK interface ACTD: only what the ad-quality bridge calls.
package com.qq.e.comm.pi;

public interface ACTD {
}
