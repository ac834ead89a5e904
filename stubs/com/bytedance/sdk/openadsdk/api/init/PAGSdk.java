/*
 * Plain stand-in for the Pangle (ByteDance) SDK's class PAGSdk (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGSdk {
}
