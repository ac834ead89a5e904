package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the xor decoders of hidden strings.
 */
final class CharDecodeState {
    /**
     * index and position are shared, so read and write them only under this lock.
     */
    static final Object lock = new Object();
    static int index;
    static int position;
}
