package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reads an entry of a SectionConfig, a function of the script, for the call of the given name. An
 * entry is the script's encoded source: decoding it is hidden, and the compiler of the script is
 * not part of this build.
 */
final class SectionConfig$5 implements JsonUtils.Converter<BridgeFunction> {
    private final String name;

    SectionConfig$5(String name) {
        this.name = name;
    }

    @Override
    public BridgeFunction convert(Object value) {
        ConfigTextDecoder.decode((String) value);
        throw new UnsupportedOperationException("the script compiler is not part of this build: " + name);
    }
}
