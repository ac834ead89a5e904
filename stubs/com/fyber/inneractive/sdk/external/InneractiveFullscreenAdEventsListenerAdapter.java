// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveFullscreenAdEventsListenerAdapter: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenAdEventsListenerAdapter {
}
