// Plain stand-in for maio's SDK interface MaioAdsListener: only what the ad-quality bridge calls.
package jp.maio.sdk.android;

public interface MaioAdsListener {
}
