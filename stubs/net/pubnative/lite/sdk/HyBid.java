/*
 * Plain stand-in for the HyBid (Verve) SDK's class HyBid (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package net.pubnative.lite.sdk;

public class HyBid {
}
