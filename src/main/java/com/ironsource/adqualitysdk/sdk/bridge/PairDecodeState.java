package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the pair-table decoders of hidden strings.
 */
final class PairDecodeState {
    /**
     * Every field is shared static state; use it only while holding lock.
     */
    static final Object lock = new Object();
    static int index;
    static char charA;
    static char charB;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
}
