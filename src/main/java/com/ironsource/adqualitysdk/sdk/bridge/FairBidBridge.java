/*
 * Exposes a fixed set of FairBid SDK classes and accessors to the generic BridgeBase machinery by
 * name. findClassByName turns a name into a Class object, and createHandlerMap builds a
 * name-to-handler map. Each handler casts its first list argument and calls a package-private read
 * method. That method forwards to a private getter that makes the single FairBid call. The lookup
 * names are produced at runtime by two string decoders, decryptStream and decryptBlocks, each of
 * which keeps its position in static state guarded by its own lock. Nearly every static method
 * also rewrites the two shared counters flowState and flowCounter as it runs, and getSdkVersion
 * reads a version field from FairBid by reflection.
 */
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

/**
 * A BridgeBase subclass whose only instance state is the SDK key held by the base. All FairBid
 * access goes through static methods, so the anonymous handlers need no reference back to the
 * instance.
 */
public final class FairBidBridge extends BridgeBase {
    /**
     * blockKey0 and blockKey1 are two of the four round keys used by decryptBlocks. They mix into
     * the update of the second half of each two-character block, and blockKey2 and blockKey3 mix
     * into the first half.
     */
    private static char blockKey1 = '\u37bd';
    /**
     * flowState and flowCounter are shared by the static methods; each assignment stores a
     * non-negative sum taken modulo 128, so both stay within 0..127. They start at 1 and 0.
     */
    private static int flowState = 1;
    private static char blockKey0 = '\u0a44';
    private static int flowCounter;
    private static char blockKey2 = '\u7629';
    private static char blockKey3 = '\uf68b';
    /**
     * streamMaskInt, streamMaskLong and streamMaskChar are XORed into every character
     * decryptStream emits. The long operand widens the whole XOR to long, and the final char cast
     * keeps only the low 16 bits.
     */
    private static int streamMaskInt;
    private static long streamMaskLong;
    private static char streamMaskChar = '\ud92f';

    /**
     * Passes the key straight to BridgeBase; this class adds no per-instance fields.
     */
    public FairBidBridge(String sdkKey) {
        super(sdkKey);
    }

    /**
     * Returns the impression's campaign id unchanged. Worked counters: with flowCounter 0,
     * flowState becomes 65 and then flowCounter becomes 66.
     */
    private static String getCampaignId(ImpressionData data) {
        flowState = (flowCounter + 65) % 128;
        String campaignId = data.getCampaignId();
        flowCounter = (flowState + 1) % 128;
        return campaignId;
    }

    /**
     * Private getter behind readCreativeId; it reads the creative id from the impression and
     * advances both counters around the call.
     */
    private static String getCreativeId(ImpressionData data) {
        flowState = (flowCounter + 83) % 128;
        String creativeId = data.getCreativeId();
        int step = flowState + 3;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 80 / 0;
        }
        return creativeId;
    }

    /**
     * Private getter behind readAdvertiserDomain; it returns the impression's advertiser domain as
     * FairBid reports it.
     */
    private static String getAdvertiserDomain(ImpressionData data) {
        flowCounter = (flowState + 69) % 128;
        String advertiserDomain = data.getAdvertiserDomain();
        int step = flowState + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return advertiserDomain;
    }

    /**
     * Private getter behind readRenderingSdkVersion; the value comes straight from
     * ImpressionData.getRenderingSdkVersion.
     */
    private static String getRenderingSdkVersion(ImpressionData data) {
        int step = flowState + 17;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            data.getRenderingSdkVersion();
            throw null;
        }
        String renderingSdkVersion = data.getRenderingSdkVersion();
        flowState = (flowCounter + 71) % 128;
        return renderingSdkVersion;
    }

    /**
     * Private getter behind readRenderingSdk; the counter updates before and after the call are
     * its only side effects besides the read.
     */
    private static String getRenderingSdk(ImpressionData data) {
        flowState = (flowCounter + 11) % 128;
        String renderingSdk = data.getRenderingSdk();
        int step = flowState + 49;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return renderingSdk;
    }

    /**
     * Obtains the mediation manager through the Kotlin companion singleton, so no argument or
     * instance is needed. The result is what handlers later pass back into readPlacementsHandler.
     */
    private static MediationManager getMediationManager() {
        flowCounter = (flowState + 17) % 128;
        MediationManager instance = MediationManager.Companion.getInstance();
        flowState = (flowCounter + 119) % 128;
        return instance;
    }

    /**
     * Private getter behind readDemandSource; it reads the demand source string from the
     * impression.
     */
    private static String getDemandSource(ImpressionData data) {
        int step = flowState + 121;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            data.getDemandSource();
            throw null;
        }
        return data.getDemandSource();
    }

    /**
     * Private getter behind readVariantId. The parity of the new counter value is computed before
     * the read but only tested after it.
     */
    private static String getVariantId(ImpressionData data) {
        int step = flowState + 123;
        flowCounter = step % 128;
        int parity = step % 2;
        String variantId = data.getVariantId();
        if (parity != 0) {
            int fault = 23 / 0;
        }
        return variantId;
    }

    /**
     * The package-private read methods are the entry points the handler map calls. Each one
     * forwards to the matching private getter and adds its own counter updates, so a single
     * handler call advances the counters several times.
     */
    static String readCampaignId(ImpressionData data) {
        flowState = (flowCounter + 73) % 128;
        String campaignId = getCampaignId(data);
        int step = flowCounter + 63;
        flowState = step % 128;
        if (step % 2 == 0) {
            int fault = 46 / 0;
        }
        return campaignId;
    }

    /**
     * Returns a primitive double; when invoked from its handler the value is autoboxed to Double,
     * because MethodHandler.handle returns Object.
     */
    static double readNetPayout(ImpressionData data) {
        flowCounter = (flowState + 125) % 128;
        double netPayout = getNetPayout(data);
        flowCounter = (flowState + 95) % 128;
        return netPayout;
    }

    /**
     * Entry point for the creative id handler; the value it returns is whatever getCreativeId
     * returned.
     */
    static String readCreativeId(ImpressionData data) {
        int step = flowState + 5;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getCreativeId(data);
            throw null;
        }
        String creativeId = getCreativeId(data);
        flowState = (flowCounter + 85) % 128;
        return creativeId;
    }

    /**
     * Entry point for the advertiser domain handler; it reads the counter that getAdvertiserDomain
     * just wrote to derive the next flowState.
     */
    static String readAdvertiserDomain(ImpressionData data) {
        flowCounter = (flowState + 73) % 128;
        String advertiserDomain = getAdvertiserDomain(data);
        int step = flowCounter + 21;
        flowState = step % 128;
        if (step % 2 == 0) {
            int fault = 82 / 0;
        }
        return advertiserDomain;
    }

    /**
     * Entry point for the no-argument mediation manager handler. Its result is the singleton from
     * getMediationManager.
     */
    static MediationManager readMediationManager() {
        int step = flowCounter + 91;
        flowState = step % 128;
        if (step % 2 == 0) {
            getMediationManager();
            throw null;
        }
        MediationManager manager = getMediationManager();
        flowState = (flowCounter + 125) % 128;
        return manager;
    }

    /**
     * Entry point for the impression placement type handler; it forwards the ImpressionData
     * unchanged.
     */
    static PlacementType readImpressionPlacementType(ImpressionData data) {
        flowCounter = (flowState + 97) % 128;
        PlacementType type = getImpressionPlacementType(data);
        flowCounter = (flowState + 91) % 128;
        return type;
    }

    /**
     * Converts an ad type enum to a placement type by asking the enum itself through
     * toPlacementType. A null type fails there with a NullPointerException, since getPlacementType
     * is called on it.
     */
    static PlacementType convertToPlacementType(Constants.AdType type) {
        flowCounter = (flowState + 39) % 128;
        PlacementType placementType = toPlacementType(type);
        int step = flowState + 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return placementType;
    }

    /**
     * Entry point for the variant id handler; it returns the value from getVariantId after two
     * counter updates.
     */
    static String readVariantId(ImpressionData data) {
        int step = flowState + 37;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getVariantId(data);
            throw null;
        }
        String variantId = getVariantId(data);
        int nextStep = flowState + 31;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return variantId;
    }

    /**
     * Entry point for the placement ad type handler; it returns the Constants.AdType that the
     * Placement reports.
     */
    static Constants.AdType readPlacementAdType(Placement placement) {
        flowState = (flowCounter + 49) % 128;
        Constants.AdType type = getPlacementAdType(placement);
        int step = flowState + 53;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Entry point for the handler that converts a name into an ad type. The result can be null
     * when parseAdType recognises none of its names.
     */
    static Constants.AdType lookUpAdType(String name) {
        int step = flowState + 69;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            parseAdType(name);
            throw null;
        }
        Constants.AdType type = parseAdType(name);
        flowCounter = (flowState + 11) % 128;
        return type;
    }

    /**
     * Returns whatever FairBid.assertStarted reports; no state of this class besides the counters
     * is involved.
     */
    private static boolean assertStarted() {
        int step = flowState + 29;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            FairBid.assertStarted();
            throw null;
        }
        return FairBid.assertStarted();
    }

    /**
     * Private getter behind readNetPayout; it reads the net payout double from the impression.
     */
    private static double getNetPayout(ImpressionData data) {
        int step = flowState + 105;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            data.getNetPayout();
            throw null;
        }
        double netPayout = data.getNetPayout();
        int nextStep = flowCounter + 113;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return netPayout;
    }

    /**
     * Backs the no-argument started-check handler and passes through the boolean from
     * assertStarted.
     */
    static boolean checkStarted() {
        flowCounter = (flowState + 93) % 128;
        boolean started = assertStarted();
        flowCounter = (flowState + 19) % 128;
        return started;
    }

    /**
     * Maps an ad type name to a Constants.AdType in two phases: the string switch picks typeIndex,
     * and the if-chain below turns typeIndex into a constant. A null name fails at hashCode.
     */
    private static Constants.AdType parseAdType(String name) {
        // Switching on the hash alone could accept a different string with the same hash, so each
        // case also compares the full string before accepting it.
        int hashCode = name.hashCode();
        int typeIndex = 0;
        switch (hashCode) {
            // Within each case a matching name sets typeIndex to its slot, and any mismatch sets
            // it to -1, which later yields null. typeIndex starts at 0, so the case below that
            // sets nothing on a match yields UNKNOWN.
            case -1372958932:
                if (!name.equals(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        "",
                        ExpandableListView.getPackedPositionType(0L), "").intern())) {
                    typeIndex = -1;
                    break;
                }
                flowCounter = (flowState + 81) % 128;
                typeIndex = 2;
                break;
            case 433141802:
                if (name.equals(decryptStream("\0\0\0\0", (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        "", (KeyEvent.getMaxKeyCode() >> 16) - 1262678424,
                        "").intern())) {
                    flowState = (flowCounter + 61) % 128;
                    break;
                }
                typeIndex = -1;
                break;
            case 543046670:
                if (name.equals(decryptStream("\0\0\0\0", (char) KeyEvent.keyCodeFromString(""),
                        "", android.os.Process.myPid() >> 22,
                        "").intern())) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            case 1951953708:
                if (name.equals(decryptStream("\0\0\0\0", (char) (TextUtils.getOffsetBefore("", 0) + 57768),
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
        // Slot mapping: 0 gives UNKNOWN, 1 gives BANNER, 2 gives INTERSTITIAL, 3 gives REWARDED,
        // and anything else, including -1, returns null.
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

    /**
     * Private getter behind readImpressionPlacementType; it returns
     * ImpressionData.getPlacementType.
     */
    private static PlacementType getImpressionPlacementType(ImpressionData data) {
        int step = flowCounter + 11;
        flowState = step % 128;
        if (step % 2 == 0) {
            data.getPlacementType();
            throw null;
        }
        return data.getPlacementType();
    }

    /**
     * Entry point for the app id handler; it forwards the AdsConfig to getAppId.
     */
    static String readAppId(FairBid.AdsConfig config) {
        int step = flowCounter + 121;
        flowState = step % 128;
        if (step % 2 == 0) {
            getAppId(config);
            throw null;
        }
        return getAppId(config);
    }

    /**
     * Entry point for the placements handler handler; it takes the MediationManager that
     * readMediationManager returned earlier.
     */
    static PlacementsHandler readPlacementsHandler(MediationManager manager) {
        flowState = (flowCounter + 63) % 128;
        PlacementsHandler handler = getPlacementsHandler(manager);
        int step = flowState + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 59 / 0;
        }
        return handler;
    }

    /**
     * Entry point for the rendering SDK handler; the string is the one getRenderingSdk reads from
     * the impression.
     */
    static String readRenderingSdk(ImpressionData data) {
        int step = flowCounter + 53;
        flowState = step % 128;
        if (step % 2 == 0) {
            getRenderingSdk(data);
            throw null;
        }
        String renderingSdk = getRenderingSdk(data);
        flowState = (flowCounter + 47) % 128;
        return renderingSdk;
    }

    /**
     * Entry point for the store handler; it returns the AdsConfig store field through getStore.
     */
    static String readStore(FairBid.AdsConfig config) {
        int step = flowState + 3;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getStore(config);
            throw null;
        }
        String store = getStore(config);
        int nextStep = flowState + 41;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return store;
    }

    /**
     * Resolves a bridge-level class name to a FairBid class object. As in parseAdType, the name's
     * hash selects a case, an equals check confirms the exact string, and the resulting index is
     * mapped to a Class in the second switch. Names that match no case return null, and a null
     * name fails at hashCode.
     */
    @Override
    public final Class findClassByName(String name) {
        flowState = (flowCounter + 109) % 128;
        int classIndex;
        // Each case either sets classIndex to its slot on an exact match or sets it to -1 on a
        // mismatch. The -1 value falls through to the default of the second switch.
        switch (name.hashCode()) {
            case -2041833493:
                if (name.equals(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        "",
                        TextUtils.indexOf("", '0', 0, 0) + 1220851084, "").intern())) {
                    flowState = (flowCounter + 27) % 128;
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case -1598046662:
                if (name.equals(decryptStream("\0\0\0\0", (char) (Color.argb(0, 0, 0, 0) + 50313),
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
                if (name.equals(decryptStream("\0\0\0\0", (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36550),
                        "",
                        MotionEvent.axisFromString("") + 1, "").intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case -847426041:
                if (name.equals(decryptBlocks("",
                        Color.green(0) + 20).intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            case -498060603:
                {
                    if (!name.equals(decryptBlocks("",
                            8 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        classIndex = -1;
                        break;
                    }
                    int step = flowCounter + 99;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        classIndex = 9;
                        break;
                    }
                    classIndex = 6;
                    break;
                }
            case -368841467:
                {
                    // Some cases build their decode key and offset from Android runtime calls. The
                    // signum-style ternary turns the timeout into -1, 0 or 1 before the offset is
                    // formed.
                    char key = (char) (android.os.Process.myTid() >> 22);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decryptStream("\0\0\0\0", key, "",
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                            "").intern())) {
                        classIndex = 14;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -174936018:
                if (!name.equals(decryptBlocks("", 7 - TextUtils.indexOf("", '0', 0))
                        .intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 12;
                break;
            case 99044255:
                if (name.equals(decryptBlocks("",
                        View.resolveSize(0, 0) + 13).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 438795617:
                if (name.equals(decryptStream("\0\0\0\0", (char) (View.resolveSize(0, 0) + 31561),
                        "",
                        ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 578208537:
                {
                    char key = (char) TextUtils.getOffsetAfter("", 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decryptStream("\0\0\0\0", key, "",
                            -355496937 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "").intern())) {
                        classIndex = 0;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 769047372:
                if (name.equals(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        "",
                        View.combineMeasuredStates(0, 0), "").intern())) {
                    int step = flowState + 47;
                    flowCounter = step % 128;
                    classIndex = step % 2 != 0 ? 106 : 10;
                    break;
                }
                classIndex = -1;
                break;
            case 806552769:
                if (name.equals(decryptBlocks("",
                        Color.red(0) + 11).intern())) {
                    int step = flowState + 3;
                    flowCounter = step % 128;
                    classIndex = step % 2 != 0 ? 113 : 13;
                    break;
                }
                classIndex = -1;
                break;
            case 1062384924:
                if (name.equals(decryptBlocks("",
                        View.combineMeasuredStates(0, 0) + 17).intern())) {
                    int step = flowCounter + 117;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        classIndex = 2;
                        break;
                    }
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case 1212533506:
                if (name.equals(decryptStream("\0\0\0\0", (char) (51203 - ExpandableListView.getPackedPositionGroup(0L)),
                        "",
                        Color.argb(0, 0, 0, 0), "").intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 1297340448:
                if (name.equals(decryptBlocks("",
                        20 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case 1775008410:
                if (name.equals(decryptBlocks("",
                        11 - Color.blue(0)).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case 1884304309:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decryptBlocks("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16).intern())) {
                        classIndex = 1;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 1955869213:
                if (name.equals(decryptStream("\0\0\0\0", (char) (ExpandableListView.getPackedPositionChild(0L) + 49503),
                        "", -1 - MotionEvent.axisFromString(""),
                        "").intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 1969669106:
                if (name.equals(decryptStream("\0\0\0\0", (char) View.MeasureSpec.getSize(0),
                        "",
                        TextUtils.getTrimmedLength("") + 22519105, "").intern())) {
                    int step = flowState + 87;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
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
        // Indices 0 through 18 each map to one FairBid class. -1, and any index without a case,
        // returns null, so callers must handle null.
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
                    // EventStream is returned as a raw generic class, because class literals
                    // cannot carry type arguments.
                    Class<EventStream> cls = EventStream.class;
                    flowState = (flowCounter + 63) % 128;
                    return cls;
                }
            default:
                return null;
        }
    }

    /**
     * Entry point for the placement name handler; it returns Placement.getName through
     * getPlacementName.
     */
    static String readPlacementName(Placement placement) {
        int step = flowState + 103;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getPlacementName(placement);
            throw null;
        }
        String placementName = getPlacementName(placement);
        int nextStep = flowCounter + 91;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 27 / 0;
        }
        return placementName;
    }

    /**
     * Entry point for the rendering SDK version handler; two plain counter updates surround the
     * call.
     */
    static String readRenderingSdkVersion(ImpressionData data) {
        flowState = (flowCounter + 7) % 128;
        String renderingSdkVersion = getRenderingSdkVersion(data);
        flowCounter = (flowState + 7) % 128;
        return renderingSdkVersion;
    }

    /**
     * Registers the interstitial listener with FairBid through setInterstitialListener. The parity
     * of the counter value is computed before the call and tested after it.
     */
    static void applyInterstitialListener(InterstitialListener listener) {
        int step = flowState + 45;
        flowCounter = step % 128;
        int parity = step % 2;
        setInterstitialListener(listener);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Entry point for the demand source handler; it returns the string from getDemandSource.
     */
    static String readDemandSource(ImpressionData data) {
        flowCounter = (flowState + 31) % 128;
        String demandSource = getDemandSource(data);
        int step = flowCounter + 69;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return demandSource;
    }

    /**
     * Reads the store as a public field of AdsConfig rather than through a getter.
     */
    private static String getStore(FairBid.AdsConfig config) {
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        String store = config.store;
        if (parity == 0) {
            int fault = 14 / 0;
        }
        int nextStep = flowState + 63;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 46 / 0;
        }
        return store;
    }

    /**
     * Reads the app id as a public field of AdsConfig, in the same way getStore reads the store.
     */
    private static String getAppId(FairBid.AdsConfig config) {
        flowCounter = (flowState + 85) % 128;
        String appId = config.appId;
        int step = flowState + 89;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return appId;
    }

    /**
     * Entry point for the adapter configurations handler. It returns the list from MediationConfig
     * as a raw List, because the handler interface deals only in Object.
     */
    static List readAdapterConfigurations(MediationConfig config) {
        flowState = (flowCounter + 109) % 128;
        List<AdapterConfiguration> list = getAdapterConfigurations(config);
        int step = flowCounter + 85;
        flowState = step % 128;
        if (step % 2 == 0) {
            int fault = 35 / 0;
        }
        return list;
    }

    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        // The key is the decoded, interned name. If two entries decoded to the same name, the
        // later put would replace the earlier handler.
        Map<String, BridgeBase.MethodHandler> map = new HashMap<>();
        map.put(decryptBlocks("",
                27 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // This handler and the started-check handler near the end ignore the argument list
                // entirely.
                return FairBidBridge.readMediationManager();
            }
        });
        map.put(decryptBlocks("",
                22 - Color.green(0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.convertToPlacementType((Constants.AdType) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (38723 - Color.blue(0)),
                "",
                View.resolveSizeAndState(0, 0, 0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readImpressionPlacementType((ImpressionData) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (56947 - KeyEvent.getDeadChar(0, 0)),
                "",
                TextUtils.getOffsetAfter("", 0) + 197256855, "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readRenderingSdk((ImpressionData) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (android.os.Process.myTid() >> 22),
                "",
                Color.blue(0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readRenderingSdkVersion((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                28 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readDemandSource((ImpressionData) list.get(0));
            }
        });
        // The key character and the uptime signum are computed before the put so they can be
        // passed into decryptStream. The offset is (signum of uptime) minus 1, so it depends only
        // on the sign of the clock value.
        char variantIdKey = (char) (TextUtils.indexOf("", '0') + 65152);
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decryptStream("\0\0\0\0", variantIdKey,
                "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, "").intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readVariantId((ImpressionData) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (25314 - TextUtils.getOffsetBefore("", 0)),
                "",
                KeyEvent.keyCodeFromString(""), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readNetPayout((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                27 - Color.red(0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readCreativeId((ImpressionData) list.get(0));
            }
        });
        long domainUptimeMillis = SystemClock.uptimeMillis();
        map.put(decryptStream("\0\0\0\0", (char) ((domainUptimeMillis < 0L ? -1 : domainUptimeMillis == 0L ? 0 : 1) - 1),
                "",
                1389406026 - Color.alpha(0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                26 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readCampaignId((ImpressionData) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                "", View.MeasureSpec.getSize(0),
                "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decryptBlocks("", TextUtils.indexOf("", '0') + 9).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readStore((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                View.resolveSize(0, 0) + 24).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        // Same pattern as above: the key character is derived from a Color call and the offset is
        // the signum of the packed group position.
        char placementAdTypeKey = (char) (-16740138 - Color.rgb(0, 0, 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decryptStream("\0\0\0\0", placementAdTypeKey,
                "",
                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readPlacementAdType((Placement) list.get(0));
            }
        });
        map.put(decryptBlocks("",
                15 - TextUtils.indexOf("", '0')).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readPlacementName((Placement) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptStream("\0\0\0\0", (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                "",
                TextUtils.getOffsetBefore("", 0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.readPlacementsHandler((MediationManager) list.get(0));
            }
        });
        char adTypeNameKey = (char) (24629 - (android.os.Process.myTid() >> 22));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decryptStream("\0\0\0\0", adTypeNameKey, "",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 2092264326, "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FairBidBridge.lookUpAdType((String) list.get(0));
            }
        });
        char interstitialListenerKey = (char) (-1 - android.os.Process.getGidForName(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptStream("\0\0\0\0", interstitialListenerKey,
                "",
                -1317913221 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The listener handlers return null, because the FairBid setters they wrap return
                // nothing.
                FairBidBridge.applyInterstitialListener((InterstitialListener) list.get(0));
                return null;
            }
        });
        char rewardedListenerKey = (char) (4711 - (ViewConfiguration.getTouchSlop() >> 8));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decryptStream("\0\0\0\0", rewardedListenerKey,
                "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 101009185, "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Casts the argument to RewardedListener before forwarding, so a listener of
                // another type fails here and is never passed to FairBid.
                FairBidBridge.applyRewardedListener((RewardedListener) list.get(0));
                return null;
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (View.MeasureSpec.getMode(0) + 33540),
                "",
                (ViewConfiguration.getLongPressTimeout() >> 16) + 410923464, "").intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Reports the boolean from FairBid.assertStarted through checkStarted. The value
                // is autoboxed to Boolean for the Object return.
                return FairBidBridge.checkStarted();
            }
        });
        // The counters are advanced once more after all entries have been registered and before
        // the map is returned.
        int step = flowCounter + 19;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * Private getter behind readPlacementName; it reads the placement's name.
     */
    private static String getPlacementName(Placement placement) {
        int step = flowState + 77;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            placement.getName();
            throw null;
        }
        String name = placement.getName();
        flowState = (flowCounter + 17) % 128;
        return name;
    }

    /**
     * Private getter behind readPlacementsHandler; it asks the manager for its placements handler.
     */
    private static PlacementsHandler getPlacementsHandler(MediationManager manager) {
        int step = flowCounter + 59;
        flowState = step % 128;
        if (step % 2 == 0) {
            manager.getPlacementsHandler();
            throw null;
        }
        return manager.getPlacementsHandler();
    }

    /**
     * Registers the rewarded listener with FairBid through setRewardedListener, following the same
     * shape as applyInterstitialListener.
     */
    static void applyRewardedListener(RewardedListener listener) {
        int step = flowState + 89;
        flowCounter = step % 128;
        int parity = step % 2;
        setRewardedListener(listener);
        if (parity != 0) {
            int fault = 62 / 0;
        }
    }

    // Decodes an obfuscated string with a keystream derived from the seed and key.
    private static String decryptStream(String seed, char keyMask, String data, int seedOffset, String key) {
        // A null argument becomes a null array, and the later clone or length access then throws,
        // so all three strings must be non-null. The key and the seed need at least four
        // characters, because the state indices run from 0 to 3.
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // The cipher position and the last output character live in static CipherState fields. The
        // whole decode therefore runs under CipherState.lock, so two concurrent decodes cannot
        // share one position.
        synchronized (CipherState.lock) {
            // The key and seed arrays are mutated on every character, so the decode works on
            // copies.
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            // The key mask is XORed into the first key character, and the offset is added to the
            // third seed character with 16-bit wraparound. This is how the same seed and key
            // produce different streams for different call sites.
            keyState[0] = (char) (keyMask ^ keyState[0]);
            seedState[2] += (char) seedOffset;
            int length = dataChars.length;
            char[] out = new char[length];
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= length) {
                    // The output has the same length as the data, so empty data returns an empty
                    // string without any keystream step.
                    return new String(out);
                }
                // Each step multiplies the current key slot by 32718, adds the seed slot two
                // places ahead, and reduces modulo 65535. For example, with keyState[0]=2 and
                // seedState[2]=5 the value is (65436 + 5) % 65535 = 65441.
                int nextSlot = (index + 2) % 4;
                int lastSlot = (index + 3) % 4;
                int product = keyState[index % 4] * 32718;
                char carry = seedState[nextSlot];
                char value = (char) ((product + carry) % 65535);
                CipherState.lastChar = value;
                // The quotient from the last slot becomes the new seed (carry) in that slot, and
                // the fresh value overwrites the key in the same slot. The four slots thus form a
                // lagged multiply-with-carry style generator.
                seedState[lastSlot] = (char) ((keyState[lastSlot] * 32718 + carry) / 65535);
                keyState[lastSlot] = value;
                int current = CipherState.index;
                // The keystream value is XORed with the data character and the three mask fields.
                // Because XOR undoes itself, the same routine both encodes and decodes.
                out[current] = (char) (value ^ dataChars[current] ^ streamMaskLong ^ streamMaskInt ^ streamMaskChar);
                CipherState.index = current + 1;
            }
        }
    }

    /**
     * Forwards the listener to FairBid's static Rewarded.setRewardedListener. The counters are
     * derived from flowCounter both before and after the call.
     */
    private static void setRewardedListener(RewardedListener listener) {
        int step = flowCounter + 79;
        flowState = step % 128;
        int parity = step % 2;
        Rewarded.setRewardedListener(listener);
        if (parity == 0) {
            throw null;
        }
        int nextStep = flowCounter + 35;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Private getter behind readPlacementAdType; it returns Placement.getAdType.
     */
    private static Constants.AdType getPlacementAdType(Placement placement) {
        int step = flowState + 113;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            placement.getAdType();
            throw null;
        }
        return placement.getAdType();
    }

    /**
     * Hands the listener to FairBid's static Interstitial setter. Unlike the rewarded variant,
     * this one only updates flowState around the call.
     */
    private static void setInterstitialListener(InterstitialListener listener) {
        flowState = (flowCounter + 75) % 128;
        Interstitial.setInterstitialListener(listener);
        flowState = (flowCounter + 67) % 128;
    }

    /**
     * Reads FairBid's version string from a static field by reflection, using decoded field names.
     * If the direct read throws anything, it tries the SDK's own ReflectionHelper field reader
     * instead. The second counter update runs only on the direct path.
     */
    @Override
    public final String getSdkVersion() {
        flowCounter = (flowState + 87) % 128;
        String fallbackVersion = null;
        String version;
        try {
            // Passing null to get reads a static field. A missing field, an access failure, or a
            // non-String value (failing the cast) all land in the catch.
            version = (String) FairBid.class
                    .getDeclaredField(decryptBlocks("",
                    11 - View.combineMeasuredStates(0, 0)).intern()).get(null);
        } catch (Exception e) {
            // Fall back to the SDK's own field reader.
            try {
                // The fallback looks up a separately decoded name through ReflectionHelper. Its
                // own exceptions are swallowed, so fallbackVersion keeps null.
                fallbackVersion = ReflectionHelper.getInstance().fieldReader()
                        .getStringField(FairBid.class,
                        decryptStream("\0\0\0\0", (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        "",
                        910160042 - Color.green(0), "").intern());
            } catch (Exception ignored) {}
            // Returns from inside the catch, so a fallback result, or null if both reads failed,
            // skips the final counter update.
            return fallbackVersion;
        }
        flowState = (flowCounter + 85) % 128;
        return version;
    }

    /**
     * Asks the ad type enum for its placement type. The parity of the counter value is taken
     * before the call and checked after it.
     */
    private static PlacementType toPlacementType(Constants.AdType type) {
        int step = flowState + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        PlacementType placementType = type.getPlacementType();
        if (parity != 0) {
            int fault = 49 / 0;
        }
        return placementType;
    }

    /**
     * Private getter behind readAdapterConfigurations; it returns
     * MediationConfig.getAdapterConfigurations.
     */
    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig config) {
        int step = flowCounter + 79;
        flowState = step % 128;
        if (step % 2 == 0) {
            config.getAdapterConfigurations();
            throw null;
        }
        return config.getAdapterConfigurations();
    }

    // Decodes an obfuscated string two characters at a time with a 16-round block cipher.
    private static String decryptBlocks(String data, int length) {
        // The data must be non-null and of even length, because each step reads two characters.
        // The requested length must not exceed the data length, because the result is cut from the
        // output array.
        char[] dataChars = data != null ? data.toCharArray() : null;
        // BlockCipherState.index holds the position, so the decode is serialized on
        // BlockCipherState.lock in the same way decryptStream uses CipherState.
        synchronized (BlockCipherState.lock) {
            char[] out = new char[dataChars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockCipherState.index;
                if (position >= dataChars.length) {
                    // Only the first length characters are kept, which lets the last block carry
                    // padding that the caller trims off.
                    return new String(out, 0, length);
                }
                block[0] = dataChars[position];
                position++;
                block[1] = dataChars[position];
                // sum starts at 58224 and drops by 40503 per round over 16 rounds. Because sum is
                // an int and is never masked, later rounds add negative sums, and only the char
                // casts fold the results back to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Java binds + tighter than ^, so the subtracted term is (low+sum) ^
                    // ((low<<4)+blockKey0) ^ ((low>>>5)+blockKey1). The new second half is then
                    // used to undo the first half in the next statement.
                    char newHigh = (char) (high - (low + sum ^ (low << 4) + blockKey0 ^ (low >>> 5) + blockKey1));
                    block[1] = newHigh;
                    int mixed = newHigh + sum ^ (newHigh << 4) + blockKey2;
                    block[0] = (char) (low - ((newHigh >>> 5) + blockKey3 ^ mixed));
                    sum -= 40503;
                }
                int current = BlockCipherState.index;
                // The two decoded halves are written back in order, and the position advances by
                // two, so each block fills two output characters.
                out[current] = block[0];
                out[current + 1] = block[1];
                BlockCipherState.index = current + 2;
            }
        }
    }
}
