// Plain stand-in for maio's SDK interface MaioAdsListenerInterface: only what the ad-quality bridge calls.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
