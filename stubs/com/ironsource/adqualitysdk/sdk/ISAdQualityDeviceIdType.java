/*
 * Plain stand-in for the ad-quality SDK's device id types (part of its public API, not rebuilt
 * here). The bridge only stores and reports the type it is given.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
}
