/*
 * Plain stand-in for the AppLovin SDK's class AppLovinSdk (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.applovin.sdk;

public class AppLovinSdk {
}
