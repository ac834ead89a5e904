package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends BridgeBase {
    private static char blockKey1 = '\u37bd';
    private static int flowState = 1;
    private static char blockKey0 = '\u0a44';
    private static int flowCounter;
    private static char blockKey2 = '\u7629';
    private static char blockKey3 = '\uf68b';
    private static int streamMaskInt;
    private static long streamMaskLong;
    private static char streamMaskChar = '\ud92f';

    public FairBidBridge(String str) {
        super(str);
    }

    private static String getCampaignId(ImpressionData data) {
        flowState = (flowCounter + 65) % 128;
        String campaignId = data.getCampaignId();
        flowCounter = (flowState + 1) % 128;
        return campaignId;
    }

    private static String getCreativeId(ImpressionData data) {
        flowState = (flowCounter + 83) % 128;
        String creativeId = data.getCreativeId();
        int i = flowState + 3;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 80 / 0;
        }
        return creativeId;
    }

    private static String getAdvertiserDomain(ImpressionData data) {
        flowCounter = (flowState + 69) % 128;
        String advertiserDomain = data.getAdvertiserDomain();
        int i = flowState + 79;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return advertiserDomain;
    }

    private static String getRenderingSdkVersion(ImpressionData data) {
        int i = flowState + 17;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            data.getRenderingSdkVersion();
            throw null;
        }
        String renderingSdkVersion = data.getRenderingSdkVersion();
        flowState = (flowCounter + 71) % 128;
        return renderingSdkVersion;
    }

    private static String getRenderingSdk(ImpressionData data) {
        flowState = (flowCounter + 11) % 128;
        String renderingSdk = data.getRenderingSdk();
        int i = flowState + 49;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return renderingSdk;
    }

    private static MediationManager getMediationManager() {
        flowCounter = (flowState + 17) % 128;
        MediationManager instance = MediationManager.Companion.getInstance();
        flowState = (flowCounter + 119) % 128;
        return instance;
    }

    private static String getDemandSource(ImpressionData data) {
        int i = flowState + 121;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            data.getDemandSource();
            throw null;
        }
        return data.getDemandSource();
    }

    private static String getVariantId(ImpressionData data) {
        int i = flowState + 123;
        flowCounter = i % 128;
        int i1 = i % 2;
        String variantId = data.getVariantId();
        if (i1 != 0) {
            int i2 = 23 / 0;
        }
        return variantId;
    }

    static String accessCampaignId(ImpressionData data) {
        flowState = (flowCounter + 73) % 128;
        String s = getCampaignId(data);
        int i = flowCounter + 63;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 46 / 0;
        }
        return s;
    }

    static double accessNetPayout(ImpressionData data) {
        flowCounter = (flowState + 125) % 128;
        double d = getNetPayout(data);
        flowCounter = (flowState + 95) % 128;
        return d;
    }

    static String accessCreativeId(ImpressionData data) {
        int i = flowState + 5;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            getCreativeId(data);
            throw null;
        }
        String s = getCreativeId(data);
        flowState = (flowCounter + 85) % 128;
        return s;
    }

    static String accessAdvertiserDomain(ImpressionData data) {
        flowCounter = (flowState + 73) % 128;
        String s = getAdvertiserDomain(data);
        int i = flowCounter + 21;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 82 / 0;
        }
        return s;
    }

    static MediationManager accessMediationManager() {
        int i = flowCounter + 91;
        flowState = i % 128;
        if (i % 2 == 0) {
            getMediationManager();
            throw null;
        }
        MediationManager manager = getMediationManager();
        flowState = (flowCounter + 125) % 128;
        return manager;
    }

    static PlacementType accessImpressionPlacementType(ImpressionData data) {
        flowCounter = (flowState + 97) % 128;
        PlacementType type = getImpressionPlacementType(data);
        flowCounter = (flowState + 91) % 128;
        return type;
    }

    static PlacementType accessToPlacementType(Constants.AdType type) {
        flowCounter = (flowState + 39) % 128;
        PlacementType placementType = toPlacementType(type);
        int i = flowState + 23;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return placementType;
    }

    static String accessVariantId(ImpressionData data) {
        int i = flowState + 37;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            getVariantId(data);
            throw null;
        }
        String s = getVariantId(data);
        int i1 = flowState + 31;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return s;
    }

    static Constants.AdType accessPlacementAdType(Placement placement) {
        flowState = (flowCounter + 49) % 128;
        Constants.AdType type = getPlacementAdType(placement);
        int i = flowState + 53;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return type;
    }

    static Constants.AdType accessParseAdType(String s) {
        int i = flowState + 69;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            parseAdType(s);
            throw null;
        }
        Constants.AdType type = parseAdType(s);
        flowCounter = (flowState + 11) % 128;
        return type;
    }

    private static boolean assertStarted() {
        int i = flowState + 29;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            FairBid.assertStarted();
            throw null;
        }
        return FairBid.assertStarted();
    }

    private static double getNetPayout(ImpressionData data) {
        int i = flowState + 105;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            data.getNetPayout();
            throw null;
        }
        double netPayout = data.getNetPayout();
        int i1 = flowCounter + 113;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return netPayout;
    }

    static boolean accessAssertStarted() {
        flowCounter = (flowState + 93) % 128;
        boolean started = assertStarted();
        flowCounter = (flowState + 19) % 128;
        return started;
    }

    private static Constants.AdType parseAdType(String s) {
        int hashCode = s.hashCode();
        int typeIndex = 0;
        switch (hashCode) {
            case -1372958932:
                if (!s.equals(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        "",
                        ExpandableListView.getPackedPositionType(0L), "").intern())) {
                    typeIndex = -1;
                    break;
                }
                flowCounter = (flowState + 81) % 128;
                typeIndex = 2;
                break;
            case 433141802:
                if (s.equals(decryptStream("\0\0\0\0", (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        "", (KeyEvent.getMaxKeyCode() >> 16) - 1262678424,
                        "").intern())) {
                    flowState = (flowCounter + 61) % 128;
                    break;
                }
                typeIndex = -1;
                break;
            case 543046670:
                if (s.equals(decryptStream("\0\0\0\0", (char) KeyEvent.keyCodeFromString(""),
                        "", android.os.Process.myPid() >> 22,
                        "").intern())) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            case 1951953708:
                if (s.equals(decryptStream("\0\0\0\0", (char) (TextUtils.getOffsetBefore("", 0) + 57768),
                        "", TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                        "").intern())) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        return null;
                    }
                    Constants.AdType type = Constants.AdType.REWARDED;
                    flowCounter = (flowState + 55) % 128;
                    return type;
                }
                return Constants.AdType.INTERSTITIAL;
            }
            return Constants.AdType.BANNER;
        }
        Constants.AdType type = Constants.AdType.UNKNOWN;
        flowCounter = (flowState + 91) % 128;
        return type;
    }

    private static PlacementType getImpressionPlacementType(ImpressionData data) {
        int i = flowCounter + 11;
        flowState = i % 128;
        if (i % 2 == 0) {
            data.getPlacementType();
            throw null;
        }
        return data.getPlacementType();
    }

    static String accessAppId(FairBid.AdsConfig config) {
        int i = flowCounter + 121;
        flowState = i % 128;
        if (i % 2 == 0) {
            getAppId(config);
            throw null;
        }
        return getAppId(config);
    }

    static PlacementsHandler accessPlacementsHandler(MediationManager manager) {
        flowState = (flowCounter + 63) % 128;
        PlacementsHandler handler = getPlacementsHandler(manager);
        int i = flowState + 125;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 59 / 0;
        }
        return handler;
    }

    static String accessRenderingSdk(ImpressionData data) {
        int i = flowCounter + 53;
        flowState = i % 128;
        if (i % 2 == 0) {
            getRenderingSdk(data);
            throw null;
        }
        String s = getRenderingSdk(data);
        flowState = (flowCounter + 47) % 128;
        return s;
    }

    static String accessStore(FairBid.AdsConfig config) {
        int i = flowState + 3;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            getStore(config);
            throw null;
        }
        String s = getStore(config);
        int i1 = flowState + 41;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return s;
    }

    @Override
    public final Class findClassByName(String str) {
        flowState = (flowCounter + 109) % 128;
        int classIndex;
        switch (str.hashCode()) {
            case -2041833493:
                if (str.equals(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        "",
                        TextUtils.indexOf("", '0', 0, 0) + 1220851084, "").intern())) {
                    flowState = (flowCounter + 27) % 128;
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case -1598046662:
                if (str.equals(decryptStream("\0\0\0\0", (char) (Color.argb(0, 0, 0, 0) + 50313),
                        "",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1339788670, "")
                        .intern())) {
                    flowCounter = (flowState + 53) % 128;
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case -1115843213:
                if (str.equals(decryptStream("\0\0\0\0", (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36550),
                        "",
                        MotionEvent.axisFromString("") + 1, "").intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case -847426041:
                if (str.equals(decryptBlocks("",
                        Color.green(0) + 20).intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            case -498060603:
                {
                    if (!str.equals(decryptBlocks("",
                            8 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        classIndex = -1;
                        break;
                    }
                    int i1 = flowCounter + 99;
                    flowState = i1 % 128;
                    if (i1 % 2 == 0) {
                        classIndex = 9;
                        break;
                    }
                    classIndex = 6;
                    break;
                }
            case -368841467:
                {
                    char c = (char) (android.os.Process.myTid() >> 22);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(decryptStream("\0\0\0\0", c, "",
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                            "").intern())) {
                        classIndex = 14;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -174936018:
                if (!str.equals(decryptBlocks("", 7 - TextUtils.indexOf("", '0', 0))
                        .intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 12;
                break;
            case 99044255:
                if (str.equals(decryptBlocks("",
                        View.resolveSize(0, 0) + 13).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 438795617:
                if (str.equals(decryptStream("\0\0\0\0", (char) (View.resolveSize(0, 0) + 31561),
                        "",
                        ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 578208537:
                {
                    char c = (char) TextUtils.getOffsetAfter("", 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decryptStream("\0\0\0\0", c, "",
                            -355496937 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "").intern())) {
                        classIndex = 0;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 769047372:
                if (str.equals(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        "",
                        View.combineMeasuredStates(0, 0), "").intern())) {
                    int i1 = flowState + 47;
                    flowCounter = i1 % 128;
                    classIndex = i1 % 2 != 0 ? 106 : 10;
                    break;
                }
                classIndex = -1;
                break;
            case 806552769:
                if (str.equals(decryptBlocks("",
                        Color.red(0) + 11).intern())) {
                    int i1 = flowState + 3;
                    flowCounter = i1 % 128;
                    classIndex = i1 % 2 != 0 ? 113 : 13;
                    break;
                }
                classIndex = -1;
                break;
            case 1062384924:
                if (str.equals(decryptBlocks("",
                        View.combineMeasuredStates(0, 0) + 17).intern())) {
                    int i1 = flowCounter + 117;
                    flowState = i1 % 128;
                    if (i1 % 2 == 0) {
                        classIndex = 2;
                        break;
                    }
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case 1212533506:
                if (str.equals(decryptStream("\0\0\0\0", (char) (51203 - ExpandableListView.getPackedPositionGroup(0L)),
                        "",
                        Color.argb(0, 0, 0, 0), "").intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 1297340448:
                if (str.equals(decryptBlocks("",
                        20 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case 1775008410:
                if (str.equals(decryptBlocks("",
                        11 - Color.blue(0)).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case 1884304309:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (str.equals(decryptBlocks("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16).intern())) {
                        classIndex = 1;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 1955869213:
                if (str.equals(decryptStream("\0\0\0\0", (char) (ExpandableListView.getPackedPositionChild(0L) + 49503),
                        "", -1 - MotionEvent.axisFromString(""),
                        "").intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 1969669106:
                if (str.equals(decryptStream("\0\0\0\0", (char) View.MeasureSpec.getSize(0),
                        "",
                        TextUtils.getTrimmedLength("") + 22519105, "").intern())) {
                    int i1 = flowState + 87;
                    flowCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        classIndex = 5;
                        break;
                    }
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            default:
                classIndex = -1;
                break;
        }
        switch (classIndex) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                {
                    Class<EventStream> cls = EventStream.class;
                    flowState = (flowCounter + 63) % 128;
                    return cls;
                }
            default:
                return null;
        }
    }

    static String accessPlacementName(Placement placement) {
        int i = flowState + 103;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            getPlacementName(placement);
            throw null;
        }
        String s = getPlacementName(placement);
        int i1 = flowCounter + 91;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 27 / 0;
        }
        return s;
    }

    static String accessRenderingSdkVersion(ImpressionData data) {
        flowState = (flowCounter + 7) % 128;
        String s = getRenderingSdkVersion(data);
        flowCounter = (flowState + 7) % 128;
        return s;
    }

    static void accessSetInterstitialListener(InterstitialListener listener) {
        int i = flowState + 45;
        flowCounter = i % 128;
        int i1 = i % 2;
        setInterstitialListener(listener);
        if (i1 != 0) {
            throw null;
        }
    }

    static String accessDemandSource(ImpressionData data) {
        flowCounter = (flowState + 31) % 128;
        String s = getDemandSource(data);
        int i = flowCounter + 69;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    private static String getStore(FairBid.AdsConfig config) {
        int i = flowCounter + 95;
        flowState = i % 128;
        int i1 = i % 2;
        String store = config.store;
        if (i1 == 0) {
            int i2 = 14 / 0;
        }
        int i2 = flowState + 63;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 46 / 0;
        }
        return store;
    }

    private static String getAppId(FairBid.AdsConfig config) {
        flowCounter = (flowState + 85) % 128;
        String appId = config.appId;
        int i = flowState + 89;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return appId;
    }

    static List accessAdapterConfigurations(MediationConfig config) {
        flowState = (flowCounter + 109) % 128;
        List<AdapterConfiguration> list = getAdapterConfigurations(config);
        int i = flowCounter + 85;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 35 / 0;
        }
        return list;
    }

    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        Map<String, BridgeBase.MethodHandler> map = new HashMap<>();
        FairBidBridge bridge = this;
        map.put(decryptBlocks("",
                27 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessMediationManager();
            }
        });
        map.put(decryptBlocks("",
                22 - Color.green(0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessToPlacementType((Constants.AdType) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (38723 - Color.blue(0)),
                "",
                View.resolveSizeAndState(0, 0, 0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessImpressionPlacementType((ImpressionData) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (56947 - KeyEvent.getDeadChar(0, 0)),
                "",
                TextUtils.getOffsetAfter("", 0) + 197256855, "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessRenderingSdk((ImpressionData) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (android.os.Process.myTid() >> 22),
                "",
                Color.blue(0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessRenderingSdkVersion((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                28 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessDemandSource((ImpressionData) list.get(0));
            }
        });
        char c = (char) (TextUtils.indexOf("", '0') + 65152);
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decryptStream("\0\0\0\0", c,
                "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, "").intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessVariantId((ImpressionData) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (25314 - TextUtils.getOffsetBefore("", 0)),
                "",
                KeyEvent.keyCodeFromString(""), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessNetPayout((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                27 - Color.red(0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessCreativeId((ImpressionData) list.get(0));
            }
        });
        long uptimeMillis1 = SystemClock.uptimeMillis();
        map.put(decryptStream("\0\0\0\0", (char) ((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) - 1),
                "",
                1389406026 - Color.alpha(0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                26 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessCampaignId((ImpressionData) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                "", View.MeasureSpec.getSize(0),
                "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decryptBlocks("", TextUtils.indexOf("", '0') + 9).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessStore((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                View.resolveSize(0, 0) + 24).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        char c1 = (char) (-16740138 - Color.rgb(0, 0, 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decryptStream("\0\0\0\0", c1,
                "",
                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessPlacementAdType((Placement) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                15 - TextUtils.indexOf("", '0')).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessPlacementName((Placement) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptStream("\0\0\0\0", (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                "",
                TextUtils.getOffsetBefore("", 0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessPlacementsHandler((MediationManager) list.get(0));
            }
        });
        char c2 = (char) (24629 - (android.os.Process.myTid() >> 22));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decryptStream("\0\0\0\0", c2, "",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 2092264326, "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessParseAdType((String) list.get(0));
            }
        });
        char c3 = (char) (-1 - android.os.Process.getGidForName(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptStream("\0\0\0\0", c3,
                "",
                -1317913221 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FairBidBridge.accessSetInterstitialListener((InterstitialListener) list.get(0));
                return null;
            }
        });
        char c4 = (char) (4711 - (ViewConfiguration.getTouchSlop() >> 8));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decryptStream("\0\0\0\0", c4,
                "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 101009185, "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FairBidBridge.accessSetRewardedListener((RewardedListener) list.get(0));
                return null;
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (View.MeasureSpec.getMode(0) + 33540),
                "",
                (ViewConfiguration.getLongPressTimeout() >> 16) + 410923464, "").intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.accessAssertStarted();
            }
        });
        int i = flowCounter + 19;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return map;
    }

    private static String getPlacementName(Placement placement) {
        int i = flowState + 77;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            placement.getName();
            throw null;
        }
        String name = placement.getName();
        flowState = (flowCounter + 17) % 128;
        return name;
    }

    private static PlacementsHandler getPlacementsHandler(MediationManager manager) {
        int i = flowCounter + 59;
        flowState = i % 128;
        if (i % 2 == 0) {
            manager.getPlacementsHandler();
            throw null;
        }
        return manager.getPlacementsHandler();
    }

    static void accessSetRewardedListener(RewardedListener listener) {
        int i = flowState + 89;
        flowCounter = i % 128;
        int i1 = i % 2;
        setRewardedListener(listener);
        if (i1 != 0) {
            int i2 = 62 / 0;
        }
    }

    // Decodes an obfuscated string with a keystream derived from the seed and key.
    private static String decryptStream(String seed, char keyMask, String data, int seedOffset, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (keyMask ^ keyState[0]);
            seedState[2] += (char) seedOffset;
            int length = dataChars.length;
            char[] out = new char[length];
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= length) {
                    return new String(out);
                }
                int i1 = (index + 2) % 4;
                int i2 = (index + 3) % 4;
                int i3 = keyState[index % 4] * 32718;
                char c1 = seedState[i1];
                char c2 = (char) ((i3 + c1) % 65535);
                CipherState.lastChar = c2;
                seedState[i2] = (char) ((keyState[i2] * 32718 + c1) / 65535);
                keyState[i2] = c2;
                int current = CipherState.index;
                out[current] = (char) (c2 ^ dataChars[current] ^ streamMaskLong ^ streamMaskInt ^ streamMaskChar);
                CipherState.index = current + 1;
            }
        }
    }

    private static void setRewardedListener(RewardedListener listener) {
        int i = flowCounter + 79;
        flowState = i % 128;
        int i1 = i % 2;
        Rewarded.setRewardedListener(listener);
        if (i1 == 0) {
            throw null;
        }
        int i2 = flowCounter + 35;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private static Constants.AdType getPlacementAdType(Placement placement) {
        int i = flowState + 113;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            placement.getAdType();
            throw null;
        }
        return placement.getAdType();
    }

    private static void setInterstitialListener(InterstitialListener listener) {
        flowState = (flowCounter + 75) % 128;
        Interstitial.setInterstitialListener(listener);
        flowState = (flowCounter + 67) % 128;
    }

    @Override
    public final String getSdkVersion() {
        flowCounter = (flowState + 87) % 128;
        String fallbackVersion = null;
        String version;
        try {
            version = (String) FairBid.class
                    .getDeclaredField(decryptBlocks("",
                    11 - View.combineMeasuredStates(0, 0)).intern()).get(null);
        } catch (Exception e) {
            // Fall back to the SDK's own field reader.
            try {
                fallbackVersion = ReflectionHelper.getInstance().fieldReader()
                        .getStringField(FairBid.class,
                        decryptStream("\0\0\0\0", (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        "",
                        910160042 - Color.green(0), "").intern());
            } catch (Exception ignored) {}
            return fallbackVersion;
        }
        flowState = (flowCounter + 85) % 128;
        return version;
    }

    private static PlacementType toPlacementType(Constants.AdType type) {
        int i = flowState + 43;
        flowCounter = i % 128;
        int i1 = i % 2;
        PlacementType placementType = type.getPlacementType();
        if (i1 != 0) {
            int i2 = 49 / 0;
        }
        return placementType;
    }

    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig config) {
        int i = flowCounter + 79;
        flowState = i % 128;
        if (i % 2 == 0) {
            config.getAdapterConfigurations();
            throw null;
        }
        return config.getAdapterConfigurations();
    }

    // Decodes an obfuscated string two characters at a time with a 16-round block cipher.
    private static String decryptBlocks(String data, int length) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        synchronized (BlockCipherState.lock) {
            char[] out = new char[dataChars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockCipherState.index;
                if (position >= dataChars.length) {
                    return new String(out, 0, length);
                }
                block[0] = dataChars[position];
                position++;
                block[1] = dataChars[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char newHigh = (char) (high - (low + sum ^ (low << 4) + blockKey0 ^ (low >>> 5) + blockKey1));
                    block[1] = newHigh;
                    int mixed = newHigh + sum ^ (newHigh << 4) + blockKey2;
                    block[0] = (char) (low - ((newHigh >>> 5) + blockKey3 ^ mixed));
                    sum -= 40503;
                }
                int current = BlockCipherState.index;
                out[current] = block[0];
                out[current + 1] = block[1];
                BlockCipherState.index = current + 2;
            }
        }
    }
}
