package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Finds the key a script name is held under in a call's scopes.
 */
final class PropertyLookup {
    // The name behind its prefix
    static String lookup(String name, String prefix) {
        // A null prefix makes the key begin with "null".
        return prefix + name;
    }
}
