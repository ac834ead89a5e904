package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Decodes the encoded names and texts the SDK receives (script names, configuration texts). Its
 * key is not part of this build, so decoding throws: the strings stay hidden.
 */
final class ConfigTextDecoder {
    /**
     * It throws for every input, including null or empty, so callers never get decoded text.
     */
    static String decode(String encoded) {
        throw new UnsupportedOperationException("hidden string: its decoding is not part of this build");
    }
}
