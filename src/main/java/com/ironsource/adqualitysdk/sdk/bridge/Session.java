package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The owner an OwnedEventPayload is reported for, known by its number.
 */
final class Session {
    private final int value;

    private Session(int value) {
        this.value = value;
    }

    /**
     * Always a new instance; compare sessions by getValue, not by identity.
     */
    static Session fromValue(int value) {
        return new Session(value);
    }

    int getValue() {
        return value;
    }
}
