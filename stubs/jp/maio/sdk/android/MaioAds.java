// Plain stand-in for maio's SDK class MaioAds: only what the ad-quality bridge calls.
package jp.maio.sdk.android;

public class MaioAds {
    private static MaioAdsListenerInterface maioAdsListener;

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        MaioAds.maioAdsListener = maioAdsListener;
    }

    /**
     * Always null here; maio returns its version.
     */
    public static String getSdkVersion() {
        return null;
    }
}
