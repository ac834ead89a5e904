// Plain stand-in for Fyber FairBid's SDK class MediationConfig: only what the ad-quality bridge calls.
package com.fyber.fairbid.mediation.config;

import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import java.util.List;

public class MediationConfig {
    public List<AdapterConfiguration> getAdapterConfigurations() {
        return null;
    }
}
