/*
 * Plain stand-in for the Chartboost SDK's class Chartboost (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package com.chartboost.sdk;

public class Chartboost {
}
