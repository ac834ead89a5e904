package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * Checks the strings the SDK is given by the app.
 */
final class StringValidator {
    private StringValidator() {
    }

    // Valid: not empty and at most maxLength characters long
    static boolean isValid(String value, int maxLength) {
        // A null value is invalid too, and a maxLength below 1 rejects every string.
        return !TextUtils.isEmpty(value) && value.length() <= maxLength;
    }
}
