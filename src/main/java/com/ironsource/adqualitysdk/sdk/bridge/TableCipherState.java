package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the table-lookup string decoders that read their source back to front. */
final class TableCipherState {
    /**
     * The fields are static and shared, so a decoder must hold this lock while using them.
     */
    static final Object lock = new Object();
    static int index;
    static int length;
}
