// Plain stand-in for Presage (Ogury)'s SDK interface PresageOptinVideoCallback: only what the ad-quality bridge calls.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
