// Plain stand-in for Ogury's SDK class OguryReward: only what the ad-quality bridge calls.
package com.ogury.ad;

public class OguryReward {
}
