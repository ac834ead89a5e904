// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveFullscreenAdEventsListenerWithImpressionData: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenAdEventsListenerWithImpressionData {
}
