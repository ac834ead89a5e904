// Plain stand-in for FIVE's SDK class FiveAdConfig: only what the ad-quality bridge calls.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
