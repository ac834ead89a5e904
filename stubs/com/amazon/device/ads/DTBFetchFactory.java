// Plain stand-in for Amazon DTB (Amazon Publisher Services)'s SDK class DTBFetchFactory: only what the ad-quality bridge calls.
package com.amazon.device.ads;

public class DTBFetchFactory {
    private static final DTBFetchFactory INSTANCE = new DTBFetchFactory();

    public static DTBFetchFactory getInstance() {
        return INSTANCE;
    }
}
