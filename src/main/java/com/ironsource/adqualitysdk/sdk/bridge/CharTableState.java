package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the character-table decoders of hidden strings.
 */
final class CharTableState {
    /**
     * Hold LOCK while using index and length, which every table decode shares.
     */
    static final Object LOCK = new Object();
    static int index;
    static int length;
}
