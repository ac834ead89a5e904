package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the TEA-style string decoders working on pairs of chars. */
final class TeaCipherState {
    /**
     * Decoders hold this lock while they use the shared index below.
     */
    static final Object lock = new Object();
    static int index;
}
