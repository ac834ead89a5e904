// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK interface VideoContentListener: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener extends InneractiveContentController.EventsListener {
}
