/*
 * Plain stand-in for the Smaato SDK's class SmaatoSdk (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.smaato.sdk.core;

public class SmaatoSdk {
}
