// Plain stand-in for GDT (Tencent Ads)'s SDK class SDKStatus: only what the ad-quality bridge calls.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /**
     * Always null here; the SDK returns its version.
     */
    public static String getIntegrationSDKVersion() {
        return null;
    }
}
