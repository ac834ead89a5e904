package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A block of information an EventPayload asks for (device or session), known by its number.
 */
final class InfoBlock {
    private final int value;

    private InfoBlock(int value) {
        this.value = value;
    }

    /**
     * Every call makes a new block, and equals is not overridden, so compare blocks by toJson.
     */
    static InfoBlock fromValue(int value) {
        return new InfoBlock(value);
    }

    // The block as it is written in the payload's JSON
    int toJson() {
        return value;
    }
}
