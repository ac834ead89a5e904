// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveInternalBrowserActivity: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity {
    public interface InternalBrowserListener {
    }
}
