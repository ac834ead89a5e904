/* Stand-in for the IronSource mediation SDK's interstitial listener (an ad service, not rebuilt here). */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayInterstitialListener {
    void onAdShowFailed(IronSourceError error, AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);
}
