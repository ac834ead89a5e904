// Plain stand-in for Yandex Mobile Ads's SDK class RewardData: only what the ad-quality bridge calls.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
