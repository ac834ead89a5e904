// Plain stand-in for Fyber FairBid's SDK class MediationManager: only what the ad-quality bridge calls.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.sdk.placements.PlacementsHandler;

public class MediationManager {
    private static final MediationManager INSTANCE = new MediationManager();

    public static final Companion Companion = new Companion();

    public PlacementsHandler getPlacementsHandler() {
        return null;
    }

    public static final class Companion {
        public MediationManager getInstance() {
            return INSTANCE;
        }
    }
}
