// Plain stand-in for GDT (Tencent Ads)'s SDK class APPStatus: only what the ad-quality bridge calls.
package com.qq.e.comm.managers.status;

public class APPStatus {
    public String getAPPID() {
        return null;
    }
}
