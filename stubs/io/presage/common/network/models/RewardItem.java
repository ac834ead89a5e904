// Plain stand-in for Presage (Ogury)'s SDK class RewardItem: only what the ad-quality bridge calls.
package io.presage.common.network.models;

public class RewardItem {
}
