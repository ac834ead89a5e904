// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK interface InneractiveFullscreenAdEventsListener: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener {
}
