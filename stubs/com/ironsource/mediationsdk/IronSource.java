/*
 * Stand-in for the IronSource mediation SDK (an ad service, not rebuilt here). It keeps the
 * listeners it is handed, never has an interstitial ready, and its banners are plain views.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static LevelPlayInterstitialListener interstitialListener;
    private static final Map<String, String> metaData = new HashMap<>();

    /**
     * Starts nothing, unlike the SDK, which initializes these ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void loadInterstitial() {
    }

    /** No ad network answers here, so no interstitial is ever ready. */
    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placementName) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        // Clears the listener alone; the SDK destroys the banner.
        banner.setLevelPlayBannerListener(null);
    }
}
