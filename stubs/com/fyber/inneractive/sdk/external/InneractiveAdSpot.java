// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveAdSpot: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    public com.fyber.inneractive.sdk.c.f_2 getAdContent() {
        return null;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return null;
    }

    public InneractiveAdRequest getCurrentProcessedRequest() {
        return null;
    }
}
