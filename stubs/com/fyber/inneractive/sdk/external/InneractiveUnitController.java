// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveUnitController: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    public InneractiveContentController getSelectedContentController() {
        return null;
    }

    public interface EventsListener {
    }

    public static class EventsListenerAdapter implements EventsListener {
    }
}
