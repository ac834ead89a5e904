package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the Smaato descriptor creates. */
final class SmaatoAdapter extends SdkAdapters {

    SmaatoAdapter(String key) {
        super(key);
    }
}
