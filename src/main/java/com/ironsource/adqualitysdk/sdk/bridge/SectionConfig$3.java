package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reads a tag of a SectionConfig from its JSON.
 */
final class SectionConfig$3 implements JsonUtils.Converter<String> {
    @Override
    public String convert(Object value) {
        return (String) value;
    }
}
