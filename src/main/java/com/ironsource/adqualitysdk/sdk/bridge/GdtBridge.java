/*
 * Lets a generic bridge call into the GDT ad SDK: createHandlerMap registers handlers under string
 * keys built by decodeBlocks or decodeChars, and each handler forwards its first list argument to
 * a dispatch method that calls a private getter on the SDK object. findClassByName turns a key
 * into a GDT SDK class by switching first on the key's hash and then confirming with equals
 * against a decoded string. Most methods read and rewrite the shared static fields guardCounter
 * and guardValue, and the parity of their sums picks which branch runs. Both decoders hold their
 * working state in static fields of BlockCipherState or CharCipherState, so each runs under that
 * helper's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BridgeBase subclass whose per-instance behaviour comes from the handler map, the class lookup
 * and the SDK version; all SDK access goes through static helpers.
 */
public final class GdtBridge extends BridgeBase {
    /**
     * Shared branch selectors. Each update takes a sum modulo 128, and all the constants added are
     * positive, so both stay in 0..127. The parity of the next sum decides which branch a method
     * takes.
     */
    private static int guardCounter = 1;
    private static int guardValue;
    /**
     * Subkey table for decodeBlocks; the decoder clones it on each call, so reversing the copy
     * never changes this shared array.
     */
    private static int[] blockKeys = {};
    /**
     * These three masks are XORed into every character decodeChars produces, on top of the
     * keystream.
     */
    private static long longMask = 0L;
    private static int intMask = 25315254;
    private static char charMask = '\0';

    /**
     * The key is passed unchanged to BridgeBase.
     */
    public GdtBridge(String key) {
        super(key);
    }

    /**
     * Returns the ad manager only when guardCounter + 41 is even. For example, with the initial
     * guardCounter of 1 the sum is 42, so the call falls through to the return; an odd sum takes
     * the branch that throws instead of returning.
     */
    static IGDTAdManager dispatchGetAdManager() {
        int next = guardCounter + 41;
        guardValue = next % 128;
        if (next % 2 != 0) {
            getAdManager();
            throw null;
        }
        return getAdManager();
    }

    /**
     * Reads the manager from GDTAdSdk.getGDTAdManger(); both branches make the same call and
     * differ only in what follows it.
     */
    private static IGDTAdManager getAdManager() {
        int next = guardCounter + 33;
        guardValue = next % 128;
        IGDTAdManager adManager;
        if (next % 2 != 0) {
            adManager = GDTAdSdk.getGDTAdManger();
            int unused = 62 / 0;
        } else {
            adManager = GDTAdSdk.getGDTAdManger();
        }
        // Advances guardCounter from the guardValue set above, so the next guarded call sees a
        // different parity.
        guardCounter = (guardValue + 51) % 128;
        return adManager;
    }

    /**
     * Unlike dispatchGetAdManager, this returns only on an odd sum: with guardValue 0, 0 + 87 = 87
     * is odd, so the APPID read from the status object is returned.
     */
    static String dispatchGetAppId(APPStatus status) {
        int next = guardValue + 87;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            getAppId(status);
            throw null;
        }
        String appId = getAppId(status);
        guardValue = (guardCounter + 23) % 128;
        return appId;
    }

    /**
     * Fetches the reward ad's extension map and returns it only if guardValue + 75 is odd and
     * guardValue + 31 is odd.
     */
    static Map dispatchGetRewardExts(RewardVideoAD ad) {
        int next = guardValue + 75;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            getRewardExts(ad);
            throw null;
        }
        Map<String, String> exts = getRewardExts(ad);
        int after = guardValue + 31;
        guardCounter = after % 128;
        if (after % 2 == 0) {
            int unused = 55 / 0;
        }
        return exts;
    }

    /**
     * Has no parity branch: it always returns the reward ad type. It writes guardCounter with the
     * same formula before and after the call.
     */
    static int dispatchGetRewardAdType(RewardVideoAD ad) {
        guardCounter = (guardValue + 11) % 128;
        int adType = getRewardAdType(ad);
        guardCounter = (guardValue + 11) % 128;
        return adType;
    }

    /**
     * Fetches the interstitial extension map first and then returns it only when guardCounter + 43
     * is even.
     */
    static Map dispatchGetInterstitialExt(UnifiedInterstitialAD ad) {
        guardValue = (guardCounter + 107) % 128;
        Map ext = getInterstitialExt(ad);
        int next = guardCounter + 43;
        guardValue = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return ext;
    }

    /**
     * Reads getRewardAdType from the reward ad. A null ad makes the call throw
     * NullPointerException, as in every getter here that dereferences its argument.
     */
    private static int getRewardAdType(RewardVideoAD ad) {
        guardValue = (guardCounter + 125) % 128;
        int rewardAdType = ad.getRewardAdType();
        guardValue = (guardCounter + 87) % 128;
        return rewardAdType;
    }

    /**
     * Returns the APPID string from the application status object. Unlike most guarded methods, it
     * has no parity branch.
     */
    private static String getAppId(APPStatus status) {
        guardCounter = (guardValue + 75) % 128;
        String appId = status.getAPPID();
        guardCounter = (guardValue + 67) % 128;
        return appId;
    }

    /**
     * Returns the ad's extra-info map when guardCounter + 45 is even.
     */
    static Map dispatchGetExtraInfo(LiteAbstractAD ad) {
        int next = guardCounter + 45;
        guardValue = next % 128;
        if (next % 2 != 0) {
            getExtraInfo(ad);
            throw null;
        }
        Map<String, Object> info = getExtraInfo(ad);
        guardValue = (guardCounter + 97) % 128;
        return info;
    }

    /**
     * Returns the raw getExts map from the reward ad, as a String-to-String map, only when
     * guardCounter + 9 is even.
     */
    private static Map<String, String> getRewardExts(RewardVideoAD ad) {
        guardValue = (guardCounter + 47) % 128;
        Map exts = ad.getExts();
        int next = guardCounter + 9;
        guardValue = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return exts;
    }

    // Decodes a string packed as pairs of 32-bit words through a 16-round Feistel network.
    private static String decodeBlocks(int[] data, int length) {
        // The block state lives in static fields of BlockCipherState, so concurrent decodes would
        // overwrite each other's halves and index without this lock.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each input int holds two 16-bit characters, so the buffer is twice the input length.
            char[] out = new char[data.length << 1];
            int[] keys = blockKeys.clone();
            // Index counts ints consumed and advances by two per block, so it is reset before each
            // decode.
            BlockCipherState.index = 0;
            while (true) {
                int pos = BlockCipherState.index;
                // Once every pair is consumed, only the first length characters are kept, which
                // drops any padding in the last block.
                if (pos >= data.length) {
                    return new String(out, 0, length);
                }
                // A block is two consecutive ints, so the input must have an even length.
                int word = data[pos];
                char high0 = block[0] = (char) (word >> 16);
                char low0 = block[1] = (char) word;
                char high1 = block[2] = (char) (data[pos + 1] >> 16);
                char low1 = block[3] = (char) data[pos + 1];
                // Rebuilds each 32-bit half from its two unsigned 16-bit characters, which gives
                // back the original word.
                BlockCipherState.left = (high0 << 16) + low0;
                BlockCipherState.right = (high1 << 16) + low1;
                // The subkeys are used in reverse order, which is how a Feistel network is run
                // backwards. The second reverse after the block puts them back for the next block.
                BlockCipherState.reverse(keys);
                // Each of the 16 rounds XORs a subkey into the left half, mixes it through feistel
                // into the right half, and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the swap from the final round before the two output keys are applied.
                int last = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = last;
                // Output whitening uses subkeys 16 and 17, so the table needs at least 18 entries.
                BlockCipherState.right = last ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int leftOut = BlockCipherState.left;
                // Splits each 32-bit result back into its high and low characters in the same
                // order they were read.
                block[0] = (char) (leftOut >>> 16);
                block[1] = (char) leftOut;
                int rightOut = BlockCipherState.right;
                block[2] = (char) (rightOut >>> 16);
                block[3] = (char) rightOut;
                BlockCipherState.reverse(keys);
                int outPos = BlockCipherState.index;
                // Output position is twice the int index. For example, index 2 writes out[4]
                // through out[7].
                out[outPos << 1] = block[0];
                out[(outPos << 1) + 1] = block[1];
                out[(outPos << 1) + 2] = block[2];
                out[(outPos << 1) + 3] = block[3];
                BlockCipherState.index = outPos + 2;
            }
        }
    }

    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        // Registers six handlers. Each key is decoded when this runs, with a length or mask taken
        // from runtime platform values, and is interned so lookups see one canonical string per
        // key.
        Map<String, BridgeBase.MethodHandler> map = new HashMap<>();
        map.put(decodeBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 14).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The argument list is ignored because the manager comes from a static SDK call.
                return GdtBridge.dispatchGetAdManager();
            }
        });
        map.put(decodeChars("\0\0\0\0", (char) (android.os.Process.myTid() >> 22),
                "", Color.argb(0, 0, 0, 0), "")
                .intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The first list element must be an APPStatus; any other type throws
                // ClassCastException, and an empty list throws IndexOutOfBoundsException. The same
                // holds for each handler below.
                return GdtBridge.dispatchGetAppId((APPStatus) list.get(0));
            }
        });
        map.put(decodeChars("\0\0\0\0", (char) Color.alpha(0),
                "",
                ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Accepts any LiteAbstractAD subtype and forwards it for its extra-info map.
                return GdtBridge.dispatchGetExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        map.put(decodeBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Expects a RewardVideoAD and boxes the int ad type into the returned Object.
                return GdtBridge.dispatchGetRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        map.put(decodeBlocks(new int[]{}, 14 - ImageFormat.getBitsPerPixel(0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Uses the same RewardVideoAD argument as the ad-type handler, but returns the
                // extensions map instead.
                return GdtBridge.dispatchGetRewardExts((RewardVideoAD) list.get(0));
            }
        });
        map.put(decodeChars("\0\0\0\0", (char) (32529 - TextUtils.getCapsMode("", 0, 0)),
                "",
                -1 - TextUtils.indexOf("", '0'), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Expects a UnifiedInterstitialAD; its getExt map is returned as is.
                return GdtBridge.dispatchGetInterstitialExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // Advances guardValue once per map build, after every handler is in place.
        guardValue = (guardCounter + 107) % 128;
        return map;
    }

    /**
     * Returns getExtraInfo only when guardValue + 105 is odd.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD ad) {
        int next = guardValue + 105;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            ad.getExtraInfo();
            throw null;
        }
        return ad.getExtraInfo();
    }

    @Override
    public final String getSdkVersion() {
        // Returns the integration SDK version only when both checks land on even sums. For
        // example, with guardCounter 1, 1 + 115 = 116 is even, and 1 + 9 = 10 is even, so the
        // version is returned.
        int next = guardCounter + 115;
        guardValue = next % 128;
        String version;
        if (next % 2 != 0) {
            version = SDKStatus.getIntegrationSDKVersion();
            int unused = 4 / 0;
        } else {
            version = SDKStatus.getIntegrationSDKVersion();
        }
        int after = guardCounter + 9;
        guardValue = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return version;
    }

    // Decodes a string by XOR-ing it with a keystream derived from the seed and key characters.
    private static String decodeChars(String seed, char mask, String data, int shift, String key) {
        // Null arguments stay null here. The key and seed arrays are indexed from 0 to 3 below, so
        // both must have at least four characters.
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        synchronized (CharCipherState.lock) {
            // Works on clones, so the mask and shift tweaks and the keystream updates never reach
            // the caller's arrays.
            char[] keyCopy = keyChars.clone();
            char[] seedCopy = seedChars.clone();
            // The mask perturbs the first key character and the shift perturbs the third seed
            // character, so different calls with the same strings yield different keystreams.
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            seedCopy[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            // Index is static state shared under the lock, so it is reset at the start of every
            // call.
            CharCipherState.index = 0;
            while (true) {
                int pos = CharCipherState.index;
                if (pos >= length) {
                    return new String(result);
                }
                // The key slot, carry slot and target slot rotate through 0..3. At position 0 the
                // key index is 0, the carry comes from seed slot 2, and slot 3 is written.
                int carryIndex = (pos + 2) % 4;
                int target = (pos + 3) % 4;
                // Keystream value = (key[i] * 32718 + carry) mod 65535. For example, key char 3
                // and carry 5 give 98154 + 5 = 98159, and 98159 mod 65535 = 32624.
                int product = keyCopy[pos % 4] * 32718;
                char carry = seedCopy[carryIndex];
                char value = (char) ((product + carry) % 65535);
                CharCipherState.value = value;
                // The new carry is computed from the old key[target] before the next line
                // overwrites that slot with the fresh value, so these two lines cannot be swapped.
                seedCopy[target] = (char) ((keyCopy[target] * 32718 + carry) / 65535);
                keyCopy[target] = value;
                int outPos = CharCipherState.index;
                // Because the output is plain XOR with the keystream and masks, running the same
                // inputs over the output gives back the data. The long mask widens the expression,
                // and the casts keep its low 16 bits.
                result[outPos] = (char) (int) (value ^ dataChars[outPos] ^ GdtBridge.longMask ^ intMask ^ charMask);
                CharCipherState.index = outPos + 1;
            }
        }
    }

    // Maps an encoded class key to the GDT SDK class it stands for.
    @Override
    final Class findClassByName(String name) {
        // The lookup proceeds only when guardValue + 87 is odd; an even sum throws before the
        // switch.
        int next = guardValue + 87;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            name.hashCode();
            throw null;
        }
        int caseIndex;
        // The hash picks a candidate, and equals against the decoded string rules out hash
        // collisions. A hash that matches with no equal string gives index -1.
        switch (name.hashCode()) {
            case -1950656211:
                if (name.equals(decodeChars("\0\0\0\0", (char) (TextUtils.getCapsMode("", 0, 0) + 25724),
                        "",
                        -619025471 - ImageFormat.getBitsPerPixel(0), "").intern())) {
                    guardValue = (guardCounter + 113) % 128;
                    caseIndex = 5;
                    break;
                }
                caseIndex = -1;
                break;
            case -1537668511:
                {
                    // The sign of the CPU time is folded to -1, 0 or 1 before it enters the mask;
                    // the other long and float comparisons below use the same pattern.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decodeChars("\0\0\0\0", (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            "",
                            -1250128711 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            "").intern())) {
                        caseIndex = 13;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -1192770783:
                if (name.equals(decodeBlocks(new int[]{}, 30 - (ViewConfiguration.getFadingEdgeLength() >> 16))
                        .intern())) {
                    caseIndex = 9;
                    break;
                }
                caseIndex = -1;
                break;
            case -1125491209:
                {
                    int[] data = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeBlocks(data, 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                            .intern())) {
                        caseIndex = 25;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -1040623465:
                if (name.equals(decodeChars("\0\0\0\0", (char) (29321 - TextUtils.indexOf("", '0', 0)),
                        "",
                        ViewConfiguration.getWindowTouchSlop() >> 8, "").intern())) {
                    guardValue = (guardCounter + 109) % 128;
                    caseIndex = 3;
                    break;
                }
                caseIndex = -1;
                break;
            case -839956733:
                if (name.equals(decodeChars("\0\0\0\0", (char) (View.getDefaultSize(0, 0) + 1708),
                        "",
                        View.resolveSize(0, 0) + 1524181161, "").intern())) {
                    caseIndex = 18;
                    break;
                }
                caseIndex = -1;
                break;
            case -570955421:
                if (name.equals(decodeBlocks(new int[]{},
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21).intern())) {
                    caseIndex = 16;
                    break;
                }
                caseIndex = -1;
                break;
            case -427681737:
                if (name.equals(decodeBlocks(new int[]{},
                        7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    caseIndex = 20;
                    break;
                }
                caseIndex = -1;
                break;
            case -358530385:
                if (name.equals(decodeChars("\0\0\0\0", (char) (-1 - MotionEvent.axisFromString("")),
                        "",
                        -1 - TextUtils.lastIndexOf("", '0', 0), "").intern())) {
                    caseIndex = 17;
                    break;
                }
                caseIndex = -1;
                break;
            case -311779863:
                if (name.equals(decodeChars("\0\0\0\0", (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31226),
                        "",
                        -572911960 - (ViewConfiguration.getFadingEdgeLength() >> 16), "")
                        .intern())) {
                    // After a match, guard parity picks index 41 or 10. Index 41 is not listed in
                    // the second switch, so that path returns null.
                    int step = guardCounter + 33;
                    guardValue = step % 128;
                    if (step % 2 != 0) {
                        caseIndex = 41;
                        break;
                    }
                    caseIndex = 10;
                    break;
                }
                caseIndex = -1;
                break;
            case -301299368:
                if (name.equals(decodeBlocks(new int[]{},
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17).intern())) {
                    caseIndex = 22;
                    break;
                }
                caseIndex = -1;
                break;
            case -287046183:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeChars("\0\0\0\0",
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7009),
                            "",
                            ImageFormat.getBitsPerPixel(0) - 652056112, "").intern())) {
                        caseIndex = 11;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -207731435:
                if (name.equals(decodeChars("\0\0\0\0", (char) (47046 - TextUtils.indexOf("", '0', 0, 0)),
                        "",
                        -1926324771 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    caseIndex = 8;
                    break;
                }
                caseIndex = -1;
                break;
            case 2003474:
                if (name.equals(decodeBlocks(new int[]{}, 4 - TextUtils.getTrimmedLength("")).intern())) {
                    caseIndex = 23;
                    break;
                }
                caseIndex = -1;
                break;
            case 167349330:
                if (name.equals(decodeBlocks(new int[]{},
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 10).intern())) {
                    caseIndex = 1;
                    break;
                }
                caseIndex = -1;
                break;
            case 555831221:
                if (name.equals(decodeBlocks(new int[]{},
                        23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    caseIndex = 19;
                    break;
                }
                caseIndex = -1;
                break;
            case 796884557:
                if (name.equals(decodeChars("\0\0\0\0", (char) (61821 - View.getDefaultSize(0, 0)),
                        "",
                        MotionEvent.axisFromString("") + 1, "").intern())) {
                    // The match yields index 65 on an odd sum and 7 otherwise. Only 7 maps to a
                    // class.
                    int step = guardCounter + 119;
                    guardValue = step % 128;
                    caseIndex = step % 2 != 0 ? 65 : 7;
                    break;
                }
                caseIndex = -1;
                break;
            case 814717722:
                if (name.equals(decodeChars("\0\0\0\0", (char) (ViewConfiguration.getTapTimeout() >> 16),
                        "",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 903645411, "")
                        .intern())) {
                    caseIndex = 2;
                    break;
                }
                caseIndex = -1;
                break;
            case 937653587:
                if (name.equals(decodeBlocks(new int[]{},
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9).intern())) {
                    // Here an even sum gives 41, which resolves to null, and an odd sum gives 21,
                    // which resolves to APPStatus.
                    int step = guardValue + 65;
                    guardCounter = step % 128;
                    if (step % 2 == 0) {
                        caseIndex = 41;
                        break;
                    }
                    caseIndex = 21;
                    break;
                }
                caseIndex = -1;
                break;
            case 1265986405:
                {
                    int[] data = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodeBlocks(data, 33 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        caseIndex = 6;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1305853839:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeChars("\0\0\0\0",
                            (char) (40547 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            "",
                            -1306263113 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            "").intern())) {
                        caseIndex = 15;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1336889139:
                if (name.equals(decodeBlocks(new int[]{}, 14 - View.MeasureSpec.getSize(0)).intern())) {
                    guardCounter = (guardValue + 5) % 128;
                    caseIndex = 24;
                    break;
                }
                caseIndex = -1;
                break;
            case 1773421109:
                if (name.equals(decodeChars("\0\0\0\0", (char) (17142 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        "",
                        1262351008 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
                    caseIndex = 14;
                    break;
                }
                caseIndex = -1;
                break;
            case 1874129984:
                if (name.equals(decodeBlocks(new int[]{},
                        8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    caseIndex = 0;
                    break;
                }
                caseIndex = -1;
                break;
            case 1958130193:
                if (name.equals(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 42).intern())) {
                    guardValue = (guardCounter + 69) % 128;
                    caseIndex = 12;
                    break;
                }
                caseIndex = -1;
                break;
            case 2111488863:
                if (name.equals(decodeBlocks(new int[]{}, Color.green(0) + 27).intern())) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = -1;
                break;
            // Names whose hash is not listed get -1 and end up as null.
            default:
                caseIndex = -1;
                break;
        }
        // Several index pairs, such as 1 and 2, map to the same class, so two distinct keys can
        // resolve to one class. Unlisted indexes, including -1, return null.
        switch (caseIndex) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    /**
     * Returns the interstitial's getExt map unparameterized and without a parity branch, so the
     * caller must cast the entries.
     */
    private static Map getInterstitialExt(UnifiedInterstitialAD ad) {
        guardValue = (guardCounter + 9) % 128;
        Map ext = ad.getExt();
        guardValue = (guardCounter + 93) % 128;
        return ext;
    }
}
