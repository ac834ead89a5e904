// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class IAMraidKit: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.mraid;

public class IAMraidKit {
}
