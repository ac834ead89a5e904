package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the keyed xor decoders of hidden strings.
 */
final class KeyedXorDecodeState {
    /**
     * key and index are shared, so hold lock for a whole decode.
     */
    static final Object lock = new Object();
    static int key;
    static int index;
}
