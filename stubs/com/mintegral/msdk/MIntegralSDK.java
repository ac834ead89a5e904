/*
 * Plain stand-in for the Mintegral SDK's class MIntegralSDK (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.mintegral.msdk;

public class MIntegralSDK {
}
