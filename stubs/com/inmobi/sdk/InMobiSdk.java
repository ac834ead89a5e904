/*
 * Plain stand-in for the InMobi SDK's class InMobiSdk (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.inmobi.sdk;

public class InMobiSdk {
}
