// Plain stand-in for maio's SDK class MaioAdsInstance: only what the ad-quality bridge calls.
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
