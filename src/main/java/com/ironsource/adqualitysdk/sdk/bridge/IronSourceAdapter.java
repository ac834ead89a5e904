package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the IronSource mediation descriptor creates. */
final class IronSourceAdapter extends BareSdkAdapter {

    IronSourceAdapter(String key) {
        super(key);
    }
}
