package com.ironsource.adqualitysdk.sdk.i;

/**
 * Shared state of the two-char block decoder of hidden strings.
 */
final class DecodeState {
    static final Object LOCK = new Object();
    /**
     * YandexSdkProvider resets this single cursor to 0 and moves it only while holding its lock.
     */
    static int index;
}
