package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Describes one ad network's SDK: the class that shows it is present, its name, the key its
 * adapter is created with, and the adapter (a BridgeBase) itself.
 */
public abstract class SdkProvider {

    public abstract Class getSdkClass();

    public abstract String getSdkName();

    public abstract String getSdkKey();

    /**
     * Implementations decide whether each call builds a new adapter or returns a shared one.
     */
    public abstract BridgeBase createAdapter();
}
