/*
 * Plain stand-in for the HyprMX SDK's class PlacementType (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.hyprmx.android.sdk.placement;

public class PlacementType {
}
