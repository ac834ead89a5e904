package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What a RequestSettings is made for (a FunctionRef of the script).
 */
public interface Source {
}
