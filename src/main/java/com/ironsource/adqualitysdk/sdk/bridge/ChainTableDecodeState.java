package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the chained-table decoders of hidden strings.
 */
final class ChainTableDecodeState {
    static final Object lock = new Object();
    static int count;
    static int count1;
    static char count2;
    static char func;
    static int func2;
}
