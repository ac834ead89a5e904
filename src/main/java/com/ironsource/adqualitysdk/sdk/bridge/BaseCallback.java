package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Marks the objects the bridge puts in place of an ad's own callbacks (its wrapped clients).
 */
interface BaseCallback {
}
