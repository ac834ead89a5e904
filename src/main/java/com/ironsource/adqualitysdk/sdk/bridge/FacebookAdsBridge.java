/*
 * Bridges to the ad SDK in com.facebook.ads: it resolves names to SDK classes and builds a table
 * of handlers that take argument lists and call into the SDK. findClassByName matches a name by
 * its hash code, confirms it with equals against a decoded string, and maps the resulting index to
 * a class. Each handler casts its list entries and calls a static wrapper, which calls a private
 * helper that makes the SDK call. Handlers read placement ids and types, set banner and
 * interstitial listeners, fetch the dynamic loader, and swap a view map for one that reports every
 * insertion. The static counters slot and lastSlot are shared by all these methods and rewritten
 * modulo 128 as they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Overrides the three BridgeBase hooks shown here: class lookup by name, the handler table, and
 * the SDK version string.
 */
public final class FacebookAdsBridge extends BridgeBase {
    /**
     * Counter pair stepped modulo 128 as methods run: each step adds a fixed constant to one
     * counter and stores the result in the other, and some methods branch on the parity of that
     * sum. With the starting values 0 and 1, fetchDynamicLoader first computes 1 + 83 = 84, stores
     * 84 in slot and takes the even branch.
     */
    private static int slot;
    private static int lastSlot = 1;
    /**
     * Subtracted from every table character that decodeString looks up, so it shifts the whole
     * output alphabet.
     */
    private static int offsetKeyBase = 106;
    /**
     * decodeString tests useByteKeys before useCharKeys, and the first true flag picks the key
     * source; the int offset keys are used only when both flags are false.
     */
    private static boolean useCharKeys = true;
    private static boolean useByteKeys = true;
    /**
     * Lookup table that decodeString indexes with each key, shifted by the start index.
     */
    private static char[] charKeysBase = {};
    /**
     * Round-key template for decodeIntString; each call clones it, so mixing the keys during a
     * call never alters this array.
     */
    private static int[] intKeysBase = {};

    /**
     * Hands the key to BridgeBase unchanged.
     */
    public FacebookAdsBridge(String sdkKey) {
        super(sdkKey);
    }

    /**
     * Returns the loader from DynamicLoaderFactory through loadDynamicLoader, stepping the
     * counters around the call. From the starting values: slot becomes 84, which is even;
     * loadDynamicLoader then sets slot to 34 and lastSlot to 17; finally lastSlot becomes 85,
     * which is odd, and the loader is returned.
     */
    static DynamicLoader fetchDynamicLoader() {
        int step = lastSlot + 83;
        slot = step % 128;
        if (step % 2 != 0) {
            loadDynamicLoader();
            throw null;
        }
        DynamicLoader loader = loadDynamicLoader();
        int nextStep = slot + 51;
        lastSlot = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return loader;
    }

    /**
     * Decodes one interned string. Which start index is used depends on the parity of slot + 47,
     * and both forms mix in the window touch slop reported by ViewConfiguration; interning lets
     * equal results share one instance.
     */
    private static String primaryConstant() {
        int step = slot + 47;
        lastSlot = step % 128;
        return (step % 2 == 0
                ? decodeString(null, null, 73 % (ViewConfiguration.getWindowTouchSlop() % 103),
                "")
                : decodeString(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                ""))
                .intern();
    }

    /**
     * TypedValue.complexToFraction of zero data with a zero base yields 0, so the sign term is 0
     * and the start index passed to decodeString is 127.
     */
    private static String secondaryConstant() {
        lastSlot = (slot + 85) % 128;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String value = decodeString(null, null, 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                "").intern();
        lastSlot = (slot + 35) % 128;
        return value;
    }

    /**
     * Obtains the loader from DynamicLoaderFactory and returns it without checks; the value of
     * lastSlot on entry picks the branch.
     */
    private static DynamicLoader loadDynamicLoader() {
        int step = lastSlot + 33;
        slot = step % 128;
        if (step % 2 != 0) {
            DynamicLoaderFactory.getDynamicLoader();
            throw null;
        }
        DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        lastSlot = (slot + 111) % 128;
        return dynamicLoader;
    }

    /**
     * Handler-facing wrapper around primaryConstant that only adds counter updates, so it returns
     * the string primaryConstant decodes.
     */
    static String getPrimaryConstant() {
        lastSlot = (slot + 89) % 128;
        String value = primaryConstant();
        int step = lastSlot + 27;
        slot = step % 128;
        if (step % 2 != 0) {
            int unused = 60 / 0;
        }
        return value;
    }

    /**
     * Handler-facing wrapper around secondaryConstant; both parity branches call it the same way.
     */
    static String getSecondaryConstant() {
        int step = lastSlot + 59;
        slot = step % 128;
        String value;
        if (step % 2 != 0) {
            value = secondaryConstant();
            int unused = 95 / 0;
        } else {
            value = secondaryConstant();
        }
        return value;
    }

    /**
     * Handler-facing wrapper for an Ad's placement id; a null ad fails with NullPointerException
     * inside placementIdOf.
     */
    static String getAdPlacementId(Ad ad) {
        slot = (lastSlot + 107) % 128;
        String value = placementIdOf(ad);
        slot = (lastSlot + 111) % 128;
        return value;
    }

    /**
     * Returns the adapter's AdPlacementType via placementTypeOf; the branch taken depends on
     * whether slot + 107 is odd.
     */
    static AdPlacementType getPlacementType(AdAdapter adapter) {
        int step = slot + 107;
        lastSlot = step % 128;
        if (step % 2 == 0) {
            placementTypeOf(adapter);
            throw null;
        }
        return placementTypeOf(adapter);
    }

    /**
     * Static so that the anonymous handler in createHandlerMap can reach the instance method
     * createViewMap through the bridge it captured. The returned map holds the entries of map and
     * reports later insertions together with context.
     */
    static WeakHashMap wrapViewMap(FacebookAdsBridge bridge, WeakHashMap map, CallContext context) {
        slot = (lastSlot + 9) % 128;
        WeakHashMap<View, WeakReference<Object>> wrapped = bridge.createViewMap(map, context);
        lastSlot = (slot + 9) % 128;
        return wrapped;
    }

    /**
     * Reads Ad.getPlacementId; the counters change around the call.
     */
    private static String placementIdOf(Ad ad) {
        slot = (lastSlot + 97) % 128;
        String placementId = ad.getPlacementId();
        int step = slot + 23;
        lastSlot = step % 128;
        if (step % 2 == 0) {
            int unused = 47 / 0;
        }
        return placementId;
    }

    /**
     * Passes both arguments to InterstitialAd.setAdListener through applyInterstitialListener; a
     * null ad throws NullPointerException.
     */
    static void setInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        slot = (lastSlot + 89) % 128;
        applyInterstitialListener(ad, listener);
        int step = slot + 103;
        lastSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns AdView.getPlacementId through adViewPlacementIdOf.
     */
    static String getAdViewPlacementId(AdView view) {
        int step = slot + 47;
        lastSlot = step % 128;
        if (step % 2 == 0) {
            adViewPlacementIdOf(view);
            throw null;
        }
        String value = adViewPlacementIdOf(view);
        int nextStep = lastSlot + 79;
        slot = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 16 / 0;
        }
        return value;
    }

    /**
     * Sets the AdView's listener through applyAdViewListener for the handler that receives the
     * view and the listener as its first two list items.
     */
    static void setAdViewListener(AdView view, AdListener listener) {
        slot = (lastSlot + 87) % 128;
        applyAdViewListener(view, listener);
        int step = lastSlot + 99;
        slot = step % 128;
        if (step % 2 != 0) {
            int unused = 45 / 0;
        }
    }

    // Decodes an obfuscated string stored as pairs of ints, using a 16-round Feistel cipher.
    private static String decodeIntString(int[] codes, int length) {
        // CipherState keeps the loop index and both halves in static fields, so each decode must
        // hold this lock, or concurrent calls would overwrite each other's state.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the buffer is twice the length of codes; the
            // requested length may be at most that size, or the final String constructor throws.
            char[] decoded = new char[codes.length << 1];
            // Cloned so that mixKey works on a private copy and each call starts from the same key
            // schedule.
            int[] key = (int[]) intKeysBase.clone();
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                // Stops after the last pair and keeps only the first length chars, which lets the
                // result be shorter than the buffer.
                if (position >= codes.length) {
                    return new String(decoded, 0, length);
                }
                // Ints are read two at a time, so codes needs an even length, or the read of
                // codes[position + 1] runs past the end.
                int word = codes[position];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (codes[position + 1] >> 16);
                char c3 = block[3] = (char) codes[position + 1];
                // Joining the chars back into two 32-bit halves is the exact inverse of the split
                // above; for example the ints 0x00410042 and 0x00430044 give left 0x00410042 and
                // right 0x00430044.
                CipherState.left = (c0 << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                // mixKey runs on the copy once before the rounds and once more after each block is
                // written back.
                CipherState.mixKey(key);
                // Each of the 16 rounds XORs key[round] into left, XORs feistel(left) into right,
                // then swaps the halves; the key therefore needs at least 18 entries, and the last
                // two are used below.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= key[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // One more swap cancels the last round's swap; then key[16] is XORed into right
                // and key[17] into left.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ key[16];
                CipherState.left ^= key[17];
                int blockIndex = CipherState.index;
                int leftHalf = CipherState.left;
                // Unsigned shifts split each half back into two chars with no sign spread.
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = CipherState.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                CipherState.mixKey(key);
                int outPosition = CipherState.index;
                // The block at int position p fills chars 2p to 2p+3, so p = 2 fills chars 4 to 7;
                // the index then moves on by two ints.
                decoded[outPosition << 1] = block[0];
                decoded[(outPosition << 1) + 1] = block[1];
                decoded[(outPosition << 1) + 2] = block[2];
                decoded[(outPosition << 1) + 3] = block[3];
                CipherState.index = outPosition + 2;
            }
        }
    }

    /**
     * A null name throws from hashCode. A name whose hash or text does not match any case leaves
     * index at -1, and the method returns null.
     */
    @Override
    final Class findClassByName(String name) {
        int index;
        switch (name.hashCode()) {
            case -2107186802:
                // equals guards against other strings that share this hash code; on a mismatch the
                // index stays -1.
                if (name.equals(decodeIntString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 16).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1585374524:
                if (!name.equals(decodeIntString(new int[]{},
                        23 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            case -1513928064:
                if (name.equals(decodeIntString(new int[]{},
                        40 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1256969519:
                if (name.equals(decodeString(null, null, TextUtils.indexOf("", '0', 0, 0) + 128,
                        "")
                        .intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -501313640:
                if (name.equals(decodeIntString(new int[]{}, ImageFormat.getBitsPerPixel(0) + 21).intern())) {
                    // Counter update only; it does not affect the chosen index.
                    int step = slot + 25;
                    lastSlot = step % 128;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -498709917:
                if (name.equals(decodeString(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127,
                        "")
                        .intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -105717264:
                if (!name.equals(decodeString(null, null, 127 - View.resolveSizeAndState(0, 0, 0),
                        "")
                        .intern())) {
                    index = -1;
                    break;
                }
                index = 11;
                break;
            case 2115:
                if (name.equals(decodeString(null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, "")
                        .intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 289409084:
                if (name.equals(decodeString(null, null, 127 - KeyEvent.getDeadChar(0, 0),
                        "")
                        .intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (name.equals(decodeString(null, null, 126 - TextUtils.lastIndexOf("", '0', 0),
                        "").intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 435867927:
                if (name.equals(decodeIntString(new int[]{},
                        21 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    int step = lastSlot + 79;
                    slot = step % 128;
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case 488344453:
                if (name.equals(decodeIntString(new int[]{},
                        7 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 535330969:
                if (name.equals(decodeString(null, null, ExpandableListView.getPackedPositionType(0L) + 127,
                        "")
                        .intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 553704929:
                if (name.equals(decodeIntString(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 19)
                        .intern())) {
                    // Both parity branches pick 7, so the counter update has no effect on the
                    // result.
                    int step = lastSlot + 21;
                    slot = step % 128;
                    if (step % 2 != 0) {
                        index = 7;
                        break;
                    }
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1165508119:
                if (name.equals(decodeString(null, null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        "").intern())) {
                    int step = slot + 47;
                    lastSlot = step % 128;
                    if (step % 2 == 0) {
                        index = 3;
                        break;
                    }
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1237162638:
                if (name.equals(decodeString(null, null, 126 - TextUtils.indexOf("", '0'),
                        "")
                        .intern())) {
                    slot = (lastSlot + 15) % 128;
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1476063628:
                if (name.equals(decodeString(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127,
                        "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1838933446:
                if (name.equals(decodeIntString(new int[]{}, 14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    lastSlot = (slot + 43) % 128;
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 1908493505:
                if (name.equals(decodeString(null, null, 127 - TextUtils.getTrimmedLength(""),
                        "")
                        .intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1955913096:
                {
                    // The sign of the zoom controls timeout, -1, 0 or 1, is subtracted from 7 to
                    // give the decoded length.
                    int[] codes = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeIntString(codes, 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                            .intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2035065003:
                if (name.equals(decodeString(null, null, Color.red(0) + 127,
                        "").intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 2035668095:
                {
                    int[] codes = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeIntString(codes, 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                            .intern())) {
                        lastSlot = (slot + 59) % 128;
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2110329530:
                if (name.equals(decodeString(null, null, 127 - (ViewConfiguration.getEdgeSlop() >> 16),
                        "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // The indices are only labels that join the two switches, so adding a name means editing
        // both. 4 and 5 both give AdView, and 12 and 13 both give AudienceNetworkActivity, so two
        // distinct names resolve to each of these classes.
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                // Index 21 yields this bridge's own map wrapper, the type that wrapViewMap
                // returns.
                return ViewTrackingMap.class;
            case 22:
                // Index 22 is resolved at call time through ReceiverReflector rather than from a
                // class literal.
                return ReceiverReflector.getManagerClass();
            default:
                return null;
        }
    }

    /**
     * Copies existing into a new ViewTrackingMap bound to this bridge; this class never modifies
     * the argument map.
     */
    private WeakHashMap<View, WeakReference<Object>> createViewMap(WeakHashMap<View, WeakReference<Object>> existing, CallContext callback) {
        ViewTrackingMap trackingMap = new ViewTrackingMap(existing, callback);
        lastSlot = (slot + 47) % 128;
        return trackingMap;
    }

    /**
     * Builds a fresh map from decoded names to handlers on each call. Handlers read their
     * arguments by position, so a short list throws IndexOutOfBoundsException and wrong types
     * throw ClassCastException; only the view-map handler uses its CallContext.
     */
    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        Map<String, BridgeBase.MethodHandler> map = new HashMap<>();
        // Captured by the anonymous view-map handler, which passes it to the static wrapViewMap.
        FacebookAdsBridge bridge = this;
        // The sign of the maximum AudioTrack volume, added to 126, gives the start index for this
        // key.
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decodeString(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126,
                "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FacebookAdsBridge.getAdViewPlacementId((AdView) list.get(0));
            }
        });
        map.put(decodeString(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128,
                "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FacebookAdsBridge.getAdPlacementId((Ad) list.get(0));
            }
        });
        // Same call as in secondaryConstant: this fraction is 0, the start index is 127, and the
        // key equals the string that method returns.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodeString(null, null, 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                "").intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Returns null because setting a listener has no result.
                FacebookAdsBridge.setAdViewListener((AdView) list.get(0), (AdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeIntString(new int[]{}, 37 - View.MeasureSpec.getMode(0)).intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FacebookAdsBridge.getSecondaryConstant();
            }
        });
        map.put(decodeString(null, null, 127 - View.resolveSizeAndState(0, 0, 0),
                "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FacebookAdsBridge.getPrimaryConstant();
            }
        });
        map.put(decodeIntString(new int[]{},
                24 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                FacebookAdsBridge.setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeString(null, null, 127 - View.resolveSizeAndState(0, 0, 0),
                "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FacebookAdsBridge.fetchDynamicLoader();
            }
        });
        // Same decoded expression as the name that findClassByName maps to index 19.
        map.put(decodeIntString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 16).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return FacebookAdsBridge.getPlacementType((AdAdapter) list.get(0));
            }
        });
        map.put(decodeIntString(new int[]{},
                Color.rgb(0, 0, 0) + 16777243).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // context is the caller's CallContext; the new map hands it to reportCall on every
                // later put.
                return FacebookAdsBridge.wrapViewMap(bridge, (WeakHashMap) list.get(0), context);
            }
        });
        int step = lastSlot + 85;
        slot = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Calls AdView.setAdListener with the given listener; a null view throws NullPointerException
     * before the second counter update.
     */
    private static void applyAdViewListener(AdView view, AdListener listener) {
        slot = (lastSlot + 15) % 128;
        view.setAdListener(listener);
        int step = slot + 21;
        lastSlot = step % 128;
        if (step % 2 == 0) {
            int unused = 14 / 0;
        }
    }

    /**
     * Calls InterstitialAd.setAdListener with the given listener; a null ad throws
     * NullPointerException.
     */
    private static void applyInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        lastSlot = (slot + 51) % 128;
        ad.setAdListener(listener);
        lastSlot = (slot + 91) % 128;
    }

    /**
     * Reads the version by reflection from a String field of AdSdkVersion and retries that read
     * once if it fails. It then falls back to a named field of BuildConfig, and returns null only
     * when all three reads fail.
     */
    @Override
    public final String getSdkVersion() {
        int step = lastSlot + 61;
        slot = step % 128;
        int parity = step % 2;
        try {
            String version;
            if (parity != 0) {
                // get(null) reads the field as a static field; the value is cast to String.
                version = (String) ReflectionHelper.getInstance().fieldLookup().findFieldByType(AdSdkVersion.class, String.class).get(null);
                int unused = 12 / 0;
            } else {
                version = (String) ReflectionHelper.getInstance().fieldLookup().findFieldByType(AdSdkVersion.class, String.class).get(null);
            }
            return version;
        } catch (Throwable e) {
            try {
                // Second attempt with the same lookup, reached when the first read or the code
                // after it throws.
                return (String) ReflectionHelper.getInstance().fieldLookup().findFieldByType(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable e2) {
                // Fall back to the version constant in the SDK's BuildConfig.
                try {
                    return ReflectionHelper.getInstance().fieldReader()
                            .getStringField(BuildConfig.class,
                            decodeString(null, null, TextUtils.indexOf("", "") + 127,
                            "").intern());
                } catch (Throwable e3) {
                    // null tells the caller that no version could be read.
                    return null;
                }
            }
        }
    }

    /**
     * Reads AdView.getPlacementId and steps the counters around the call.
     */
    private static String adViewPlacementIdOf(AdView view) {
        slot = (lastSlot + 59) % 128;
        String placementId = view.getPlacementId();
        int step = lastSlot + 101;
        slot = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return placementId;
    }

    /**
     * Reads AdAdapter.getPlacementType and steps the counters around the call.
     */
    private static AdPlacementType placementTypeOf(AdAdapter adapter) {
        lastSlot = (slot + 85) % 128;
        AdPlacementType placementType = adapter.getPlacementType();
        int step = lastSlot + 9;
        slot = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return placementType;
    }

    // Decodes an obfuscated string by looking up each code, in reverse order, in the character table.
    private static String decodeString(String charKeySeed, int[] offsetKeys, int startIndex, String byteKeySeed) {
        try {
            // Null seeds stay null, so only the key source chosen by the flags below has to be
            // non-null.
            byte[] byteKeys = (byte[]) (byteKeySeed != null ? byteKeySeed.getBytes("") : byteKeySeed);
            char[] charKeys = (char[]) (charKeySeed != null ? charKeySeed.toCharArray() : charKeySeed);
            String result;
            // DecodeState's position and length are static fields, also used by the nested map's
            // decoder, so both decoders hold this lock.
            synchronized (DecodeState.lock) {
                char[] baseSeq = charKeysBase;
                int offsetSum = offsetKeyBase;
                // Checked first; when set, byteKeySeed must be non-null, or this path throws
                // NullPointerException.
                if (useByteKeys) {
                    char[] decoded = new char[DecodeState.length = byteKeys.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        int target = DecodeState.position;
                        int last = DecodeState.length - 1;
                        int current = DecodeState.position;
                        // Output index i reads key length-1-i, so the keys are used back to front:
                        // with three keys, output 0 uses key 2 and output 2 uses key 0. Byte keys
                        // add startIndex, and offsetKeyBase is then subtracted from the table
                        // char.
                        decoded[target] = (char) (baseSeq[byteKeys[last - current] + startIndex] - offsetSum);
                        DecodeState.position = current + 1;
                    }
                    return new String(decoded);
                }
                if (useCharKeys) {
                    char[] decoded = new char[DecodeState.length = charKeys.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        int target = DecodeState.position;
                        int last = DecodeState.length - 1;
                        int current = DecodeState.position;
                        // Char keys subtract startIndex instead of adding it.
                        decoded[target] = (char) (baseSeq[charKeys[last - current] - startIndex] - offsetSum);
                        DecodeState.position = current + 1;
                    }
                    return new String(decoded);
                }
                // Reached only when both flags are false; offsetKeys must then be non-null.
                char[] decoded = new char[DecodeState.length = offsetKeys.length];
                DecodeState.position = 0;
                while (DecodeState.position < DecodeState.length) {
                    int target = DecodeState.position;
                    int last = DecodeState.length - 1;
                    int current = DecodeState.position;
                    decoded[target] = (char) (baseSeq[offsetKeys[last - current] - startIndex] - offsetSum);
                    DecodeState.position = current + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * WeakHashMap subclass that reports every put to its owning bridge and then stores the entry;
     * unwrap hands back this same map. Its static counters and decoder table are separate from the
     * outer class's.
     */
    class ViewTrackingMap extends WeakHashMap implements Unwrappable {
        private static int slot;
        private static boolean useByteKeys = true;
        private static int lastSlot = 1;
        private static boolean useCharKeys = true;
        /**
         * Offset subtracted by decodeLocalKey, distinct from the outer decoder's base.
         */
        private static int offsetKeyBase = 186;
        private static char[] charKeysBase = {};
        /**
         * Bridge whose reportCall receives each insertion; set in the constructor.
         */
        private FacebookAdsBridge owner;
        /**
         * Context passed to reportCall with each insertion.
         */
        private CallContext callback;

        /**
         * The fields are assigned before putAll because WeakHashMap.putAll stores through put,
         * which this class overrides to call reportCall on owner; a null existing map throws
         * NullPointerException.
         */
        public ViewTrackingMap(WeakHashMap<View, WeakReference<Object>> existing, CallContext callback) {
            super();
            this.owner = FacebookAdsBridge.this;
            this.callback = callback;
            putAll(existing);
        }

        /**
         * Returns this map, typed as a view map, for unwrap.
         */
        private WeakHashMap<View, WeakReference<Object>> asMap() {
            int step = slot + 45;
            lastSlot = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Same reversed table lookup as decodeString, but with this class's table and offset; it
         * locks the same DecodeState.lock, so decodes in both classes run one at a time.
         */
        private static String decodeLocalKey(String charKeySeed, int[] offsetKeys, int startIndex, String byteKeySeed) {
            try {
                byte[] byteKeys = (byte[]) (byteKeySeed != null ? byteKeySeed.getBytes("") : byteKeySeed);
                char[] charKeys = (char[]) (charKeySeed != null ? charKeySeed.toCharArray() : charKeySeed);
                String result;
                synchronized (DecodeState.lock) {
                    char[] baseSeq = charKeysBase;
                    int offsetSum = offsetKeyBase;
                    if (useByteKeys) {
                        char[] decoded = new char[DecodeState.length = byteKeys.length];
                        DecodeState.position = 0;
                        while (DecodeState.position < DecodeState.length) {
                            int target = DecodeState.position;
                            int last = DecodeState.length - 1;
                            int current = DecodeState.position;
                            decoded[target] = (char) (baseSeq[byteKeys[last - current] + startIndex] - offsetSum);
                            DecodeState.position = current + 1;
                        }
                        return new String(decoded);
                    }
                    if (useCharKeys) {
                        char[] decoded = new char[DecodeState.length = charKeys.length];
                        DecodeState.position = 0;
                        while (DecodeState.position < DecodeState.length) {
                            int target = DecodeState.position;
                            int last = DecodeState.length - 1;
                            int current = DecodeState.position;
                            decoded[target] = (char) (baseSeq[charKeys[last - current] - startIndex] - offsetSum);
                            DecodeState.position = current + 1;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[DecodeState.length = offsetKeys.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        int target = DecodeState.position;
                        int last = DecodeState.length - 1;
                        int current = DecodeState.position;
                        decoded[target] = (char) (baseSeq[offsetKeys[last - current] - startIndex] - offsetSum);
                        DecodeState.position = current + 1;
                    }
                    result = new String(decoded);
                }
                return result;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        // Reports the insertion to the bridge before storing it.
        private WeakReference<Object> putTracked(View key, WeakReference<Object> value) {
            lastSlot = (slot + 119) % 128;
            // The report comes first, so if reportCall throws, the entry is not stored.
            this.owner.reportCall(this, this.callback,
                    decodeLocalKey(null, null, Color.blue(0) + 127,
                    "")
                    .intern(), key, value);
            // Must call super.put, since calling put would re-enter this class and recurse.
            // Returns the previous reference, or null.
            WeakReference previous = (WeakReference) super.put(key, value);
            slot = (lastSlot + 119) % 128;
            return previous;
        }

        @Override
        public Object put(Object key, Object value) {
            slot = (lastSlot + 27) % 128;
            WeakReference<Object> previous = putTracked((View) key, (WeakReference) value);
            lastSlot = (slot + 5) % 128;
            return previous;
        }

        @Override
        public final Object unwrap() {
            int step = slot + 53;
            lastSlot = step % 128;
            if (step % 2 == 0) {
                asMap();
                throw null;
            }
            WeakHashMap<View, WeakReference<Object>> map = asMap();
            int nextStep = lastSlot + 17;
            slot = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return map;
        }
    }
}
