/*
 * Plain stand-in for the ad-quality SDK's ad controller (its service that loads ads and reports
 * their events to its server, not rebuilt here). No ad service runs in this build: nothing loads,
 * events go nowhere and an ad has no data.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.List;

import org.json.JSONObject;

public class AdController {
    private ISAdQualityAdListener listener;

    public AdController(ApiClient apiClient, ReportSender reportSender, String appId, AdCache adCache,
            ISAdQualityInitListener initListener) {
    }

    public void setListener(ISAdQualityAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adKey, MainThreadTask onLoaded) {
    }

    public void notify(String eventName, List<Object> args) {
    }

    public void dispatch(String eventName, List<Object> args) {
    }

    public void send(String eventName) {
    }

    public JSONObject getAdData() {
        return new JSONObject();
    }

    public JSONObject getExtraData() {
        return new JSONObject();
    }
}
