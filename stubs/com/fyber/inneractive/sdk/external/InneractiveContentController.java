// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveContentController: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    private EventsListener eventsListener;

    public void setEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public interface EventsListener {
    }
}
