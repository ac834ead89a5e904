package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Reads a flag of a SectionConfig from its JSON.
 */
final class SectionConfig$2 implements JsonUtils.Converter<FlagConfig> {
    @Override
    public FlagConfig convert(Object value) {
        return new FlagConfig((JSONObject) value);
    }
}
