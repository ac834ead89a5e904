// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveFullscreenAdActivity: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.activities;

public class InneractiveFullscreenAdActivity {
    public Object getLayout() {
        return null;
    }
}
