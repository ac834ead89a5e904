// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveFullscreenVideoContentController: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController extends InneractiveContentController {
    public InneractiveContentController.EventsListener getEventsListener() {
        return null;
    }
}
