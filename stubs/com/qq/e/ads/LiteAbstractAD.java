// Plain stand-in for GDT (Tencent Ads)'s SDK class LiteAbstractAD: only what the ad-quality bridge calls.
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    public Map<String, Object> getExtraInfo() {
        return null;
    }
}
