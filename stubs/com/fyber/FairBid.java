// Plain stand-in for Fyber FairBid's SDK class FairBid: only what the ad-quality bridge calls.
package com.fyber;

public class FairBid {
    public static boolean assertStarted() {
        return false;
    }

    public static class AdsConfig {
        public String appId;
        public String store;
    }
}
