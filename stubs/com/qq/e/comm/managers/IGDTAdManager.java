// Plain stand-in for GDT (Tencent Ads)'s SDK interface IGDTAdManager: only what the ad-quality bridge calls.
package com.qq.e.comm.managers;

public interface IGDTAdManager {
}
