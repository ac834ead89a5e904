/*
 * Plain stand-in for the Pangle (ByteDance) SDK's class TTAdSdk (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
