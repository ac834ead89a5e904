package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the decoders that XOR a hidden string out of a character table.
 */
final class ArrayXorCipher {
    /**
     * Decoders must hold this while they move the shared index, as all decodes write it.
     */
    static final Object LOCK = new Object();
    static int index;
}
