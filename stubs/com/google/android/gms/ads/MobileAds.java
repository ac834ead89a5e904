/*
 * Plain stand-in for the Google AdMob SDK's class MobileAds (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.google.android.gms.ads;

public class MobileAds {
}
