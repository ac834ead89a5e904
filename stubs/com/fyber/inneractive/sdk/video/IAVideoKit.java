// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class IAVideoKit: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.video;

public class IAVideoKit {
}
