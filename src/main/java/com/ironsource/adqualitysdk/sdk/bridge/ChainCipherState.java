package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders where each char is the previous one plus a table delta. */
final class ChainCipherState {
    /**
     * Decoders must hold this lock while reading or writing these static fields.
     */
    static final Object lock = new Object();
    static int position;
    static int xorKey;
    static int count;
    static char current;
    static char previous;
}
