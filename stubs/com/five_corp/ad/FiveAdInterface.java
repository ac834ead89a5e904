// Plain stand-in for FIVE's SDK interface FiveAdInterface: only what the ad-quality bridge calls.
package com.five_corp.ad;

public interface FiveAdInterface {
    FiveAdListener getListener();

    void setListener(FiveAdListener listener);

    CreativeType getCreativeType();

    String getAdParameter();

    String getFiveAdTag();

    String getSlotId();

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
