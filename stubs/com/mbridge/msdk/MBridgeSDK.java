/*
 * Plain stand-in for the Mintegral (MBridge) SDK's class MBridgeSDK (an ad service, not rebuilt
 * here): the bridge only names the class.
 */
package com.mbridge.msdk;

public class MBridgeSDK {
}
