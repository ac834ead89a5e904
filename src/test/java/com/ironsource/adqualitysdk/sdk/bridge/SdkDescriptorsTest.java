/*
 * Checks that each SdkProvider implementation reports the class whose presence marks its
 * third-party SDK. The descriptors and the expected classes are two parallel arrays matched by
 * index, so a new descriptor needs its class at the same position in the second array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertSame;

import com.amazon.device.ads.DTBAdRequest;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AdSettings;
import com.five_corp.ad.FiveAd;
import com.google.android.gms.ads.MobileAds;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;
import com.moloco.sdk.publisher.Moloco;
import com.ogury.ad.OguryReward;
import com.qq.e.comm.managers.GDTAdSdk;
import com.smaato.sdk.core.SmaatoSdk;
import com.tapjoy.Tapjoy;

import io.bidmachine.BidMachine;
import io.presage.Presage;
import net.pubnative.lite.sdk.HyBid;
import tv.superawesome.sdk.publisher.AwesomeAds;

import org.junit.Test;

/**
 * The SDK descriptors. Each one's name and key (and so the adapter it creates with the key) are
 * hidden strings; what runs without one is the class that tells its SDK is present.
 */
public class SdkDescriptorsTest {

    @Test
    public void eachDescriptorReportsItsSdkClass() {
        // The order here must line up one for one with the class array below.
        SdkProvider[] descriptors = {
                new PangleSdkProvider.TtSdkProvider(), new PangleSdkProvider.PagSdkProvider(),
                new SdkProviders.MBridgeProvider(), new SdkProviders.MIntegralProvider(),
                new AdMobClassLookup(), new AdQualityClassLookup(), new AdQualityClassLookupAlt(),
                new AdQualityIntArrayLookup(), new AdQualityProvider(), new YandexSdkProvider(),
                new AmazonClassLookup(), new AppLovinClassLookup(), new AwesomeAdsProbe(),
                new BidMachineSdkProvider(), new ChartboostInfo(), new FacebookSdkProvider(),
                new FiveAdInfo(), new GdtProbe(), new HyBidProvider(), new HyprMxInfo(),
                new InMobiInfo(), new IronSourceProvider(), new MolocoProvider(), new PresageProbe(),
                new PresageProbe.OguryRewardProbe(), new SmaatoProvider(), new TapjoyProbe()};
        // Four AdQuality lookups all expect IronSourceAdQuality. Yandex's MobileAds is written out
        // in full because the simple name MobileAds is taken by the imported Google class.
        Class<?>[] sdkClasses = {
                TTAdSdk.class, PAGSdk.class,
                MBridgeSDK.class, MIntegralSDK.class,
                MobileAds.class, IronSourceAdQuality.class, IronSourceAdQuality.class,
                IronSourceAdQuality.class, IronSourceAdQuality.class,
                com.yandex.mobile.ads.common.MobileAds.class,
                DTBAdRequest.class, AppLovinSdk.class, AwesomeAds.class,
                BidMachine.class, Chartboost.class, AdSettings.class,
                FiveAd.class, GDTAdSdk.class, HyBid.class, PlacementType.class,
                InMobiSdk.class, IronSource.class, Moloco.class, Presage.class,
                OguryReward.class, SmaatoSdk.class, Tapjoy.class};
        for (int i = 0; i < descriptors.length; i++) {
            // assertSame compares Class identity, and the descriptor's class name serves as the
            // failure message, so a failure names the descriptor at fault.
            assertSame(descriptors[i].getClass().getName(), sdkClasses[i], descriptors[i].getSdkClass());
        }
    }
}
