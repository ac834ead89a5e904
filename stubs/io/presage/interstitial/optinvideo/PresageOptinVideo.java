// Plain stand-in for Presage (Ogury)'s SDK class PresageOptinVideo: only what the ad-quality bridge calls.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    private PresageOptinVideoCallback optinVideoCallback;

    public void setOptinVideoCallback(PresageOptinVideoCallback optinVideoCallback) {
        this.optinVideoCallback = optinVideoCallback;
    }
}
