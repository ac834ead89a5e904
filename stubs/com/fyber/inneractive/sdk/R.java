// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class R: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk;

public class R {
    public static final class id {
        public static int inneractive_webview_mraid;
    }
}
