package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Reads an ad type's configuration of a SectionConfig from its JSON.
 */
final class SectionConfig$4 implements JsonUtils.Converter<AdTypeConfig> {
    @Override
    public AdTypeConfig convert(Object value) {
        return new AdTypeConfig((JSONObject) value);
    }
}
