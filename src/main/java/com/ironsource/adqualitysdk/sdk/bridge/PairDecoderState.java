package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the pair-table decoders of hidden strings.
 */
final class PairDecoderState {
    /**
     * Every field is shared static state; use it only while holding lock.
     */
    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
