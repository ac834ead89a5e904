// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveAdViewUnitController: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    public InneractiveAdSpot getAdSpot() {
        return null;
    }
}
