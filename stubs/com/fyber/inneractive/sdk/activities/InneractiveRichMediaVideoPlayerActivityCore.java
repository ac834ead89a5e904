// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveRichMediaVideoPlayerActivityCore: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.activities;

public class InneractiveRichMediaVideoPlayerActivityCore {
}
