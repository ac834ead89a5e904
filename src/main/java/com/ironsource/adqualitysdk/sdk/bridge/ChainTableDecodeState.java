package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the chained-table decoders of hidden strings.
 */
final class ChainTableDecodeState {
    /**
     * Decoders hold this lock so concurrent decodes do not share the fields.
     */
    static final Object lock = new Object();
    static int xorKey;
    static int position;
    static char current;
    static char previous;
    static int count;
}
