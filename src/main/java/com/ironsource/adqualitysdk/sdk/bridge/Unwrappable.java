package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A wrapper a bridge puts in place of a network's object; unwrap gives the object it stands for.
 */
public interface Unwrappable {
    /**
     * Returns the network's object that this wrapper was put in place of.
     */
    Object unwrap();
}
