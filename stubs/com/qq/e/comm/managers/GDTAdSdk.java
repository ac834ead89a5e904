// Plain stand-in for GDT (Tencent Ads)'s SDK class GDTAdSdk: only what the ad-quality bridge calls.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    /**
     * Always null here, unlike the SDK.
     */
    public static IGDTAdManager getGDTAdManger() {
        return null;
    }
}
