package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base of the lookup settings the script builds (ClassFilter, ClassRegistry): a flag with its
 * options and two sets of bits, each set by one command of the settings' builder.
 */
public abstract class ConfigBase {
    boolean enabledFlag;
    int options = -1;
    int flags;
    int mask;

    /**
     * This restores the initial values, and options returns to -1 rather than 0, matching its
     * initializer.
     */
    protected void reset() {
        enabledFlag = false;
        options = -1;
        flags = 0;
        mask = 0;
    }

    // Base of the builders the script drives to make the settings.
    public abstract static class ConfigBuilderBase {
    }
}
