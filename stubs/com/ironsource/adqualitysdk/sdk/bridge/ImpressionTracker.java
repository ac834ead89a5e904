/*
 * Plain stand-in for the ad-quality SDK's tracker of ad impressions (its reporting service, not
 * rebuilt here).
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ImpressionTracker {
    public ImpressionTracker(ReportSender reportSender) {
    }
}
