// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class IArichMediaVideoView: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.ui;

public class IArichMediaVideoView {
    public interface BaseVideoViewListener {
    }
}
