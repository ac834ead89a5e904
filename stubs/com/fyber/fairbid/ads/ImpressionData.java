// Plain stand-in for Fyber FairBid's SDK class ImpressionData: only what the ad-quality bridge calls.
package com.fyber.fairbid.ads;

public class ImpressionData {
    public String getCampaignId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public String getAdvertiserDomain() {
        return null;
    }

    public String getRenderingSdkVersion() {
        return null;
    }

    public String getRenderingSdk() {
        return null;
    }

    public String getDemandSource() {
        return null;
    }

    public String getVariantId() {
        return null;
    }

    /**
     * All getters give null or 0, unlike FairBid's impression data.
     */
    public double getNetPayout() {
        return 0;
    }

    public PlacementType getPlacementType() {
        return null;
    }
}
