package com.ironsource.adqualitysdk.sdk.bridge;

/** The adapter the Smaato descriptor creates. */
final class SmaatoAdapter extends BareSdkAdapter {

    /**
     * The key goes unchanged to BareSdkAdapter; this adapter adds nothing else.
     */
    SmaatoAdapter(String key) {
        super(key);
    }
}
