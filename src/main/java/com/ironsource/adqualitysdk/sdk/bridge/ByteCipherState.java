package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the chained-table decoders of hidden strings.
 */
final class ByteCipherState {
    /**
     * Any decoder using these shared static fields must hold this lock first.
     */
    static final Object lock = new Object();
    static int position;
    static int xorKey;
    static char current;
    static char previous;
    static int count;
}
