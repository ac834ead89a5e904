/*
 * Resolves incoming name strings to classes from the Moloco SDK, reads the SDK version from its
 * build config, and registers three handlers that return the Moloco singleton and get or set a
 * banner's show listener. findClassByName compares the given name with strings rebuilt at run time
 * by decodeName or decryptBlocks, turns the match into a case index, and maps that index to a
 * class. Both decoders hold a lock for the whole decode because they loop over static fields of
 * ReverseCharTableState and BlockCipher. The static counters stateA and stateB are advanced in
 * many of the calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge plugin for the Moloco SDK.
 * Resolves encoded names to Moloco SDK classes, reports the SDK version and
 * exposes the Moloco instance and the banner show listener accessors as handlers.
 */
public final class MolocoBridge extends BridgeBase {

    /**
     * Hands the key to BridgeBase unchanged.
     */
    public MolocoBridge(String key) {
        super(key);
    }

    @Override
    final Class findClassByName(String name) {
        // Starts at 6, which maps to Banner; every first-switch branch assigns a new index except
        // a match in the -1473265726 case whose counter is odd, which keeps this 6.
        int index = 6;
        // The hash code is a cheap first filter and equals confirms the match, since different
        // strings can share a hash; a known hash whose equals fails, or an unknown hash, sets -1,
        // which the second switch turns into null.
        switch (name.hashCode()) {
            case -1984684559:
                // The third argument to decodeName is an offset built from a platform call and a
                // constant, and it shifts every table lookup in that decoder.
                if (name.equals(decodeName(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1940439161:
                // For decryptBlocks the second argument is not a key but the length of the
                // returned string.
                if (name.equals(decryptBlocks(new int[]{}, View.getDefaultSize(0, 0) + 16).intern())) {
                    stateA = (stateB + 15) % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1921270373:
                if (name.equals(decodeName(null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, "").intern())) {
                    int counter = stateB + 29;
                    stateA = counter % 128;
                    index = counter % 2 != 0 ? 102 : 18;
                    break;
                }
                index = -1;
                break;
            case -1483746188:
                if (name.equals(decryptBlocks(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 12).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1473265726:
                {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeName(null, null,
                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 127, "").intern())) {
                        int counter = stateA + 71;
                        stateB = counter % 128;
                        if (counter % 2 == 0) {
                            index = 68;
                        }
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1435839138:
                if (name.equals(decodeName(null, null, 127 - View.resolveSize(0, 0), "").intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1413560652:
                {
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeName(null, null,
                            128 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1), "").intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1323289850:
                if (name.equals(decodeName(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -789262976:
                if (name.equals(decodeName(null, null, 126 - ExpandableListView.getPackedPositionChild(0L), "").intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -671875674:
                if (name.equals(decodeName(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -556413696:
                if (name.equals(decodeName(null, null, TextUtils.getOffsetBefore("", 0) + 127, "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -543102915:
                {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decodeName(null, null,
                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 126, "").intern())) {
                        int counter = stateB + 95;
                        stateA = counter % 128;
                        index = counter % 2 != 0 ? 96 : 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -517600968:
                if (name.equals(decodeName(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern())) {
                    stateB = (stateA + 121) % 128;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -316379660:
                if (name.equals(decodeName(null, null, android.os.Process.getGidForName("") + 128, "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (name.equals(decryptBlocks(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 14).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 664452134:
                if (name.equals(decryptBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 77).intern())) {
                    int counter = stateB + 63;
                    stateA = counter % 128;
                    index = counter % 2 != 0 ? 66 : 19;
                    break;
                }
                index = -1;
                break;
            case 704479150:
                if (name.equals(decodeName(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1395486086:
                if (name.equals(decodeName(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1928690944:
                if (name.equals(decodeName(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1982491468:
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeName(null, null,
                            128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), "").intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // Several indices share one class (5 and 6, 14 and 15, 16 and 17, 18 and 19), so more than
        // one name can resolve to the same class.
        switch (index) {
            case 0:
                // Initialization parameters object for Moloco SDK
                return MolocoInitParams.class;
            case 1:
                // Public Moloco SDK entry point (singleton)
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                {
                    Class<BannerAdShowListener> listenerClass = BannerAdShowListener.class;
                    stateB = (stateA + 121) % 128;
                    return listenerClass;
                }
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            // Any index without a case, including -1, yields null.
            default:
                return null;
        }
    }

    /**
     * Reads a static String field of Moloco's BuildConfig through ReflectionHelper's field reader,
     * with the field name produced by decodeName.
     */
    @Override
    public final String getSdkVersion() {
        stateA = (stateB + 83) % 128;
        String version;
        try {
            version = ReflectionHelper.getInstance()
                    .fieldReader().getStringField(
                            BuildConfig.class,
                            decodeName(null, null, 127 - Color.alpha(0), "").intern());
        } catch (Throwable ignored) {
            // Any Throwable from decoding the name or from the reflective read ends here as null
            // and skips the second counter update.
            return null;
        }
        stateA = (stateB + 39) % 128;
        return version;
    }

    /**
     * Registers the handlers for the Moloco instance and the banner
     * show listener getter and setter.
     */
    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        // A new map is built on each call; its keys are decoded strings, so two keys that decode
        // to the same text would leave only the later handler.
        final Map<String, MethodHandler> handlerMap = new HashMap<>();

        handlerMap
                .put(decryptBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20).intern(),
                        new MethodHandler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Ignores its arguments and context; the value comes from
                        // accessMolocoInstance.
                        return accessMolocoInstance();
                    }
                });
        handlerMap
                .put(decodeName(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern(),
                        new MethodHandler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Expects a Banner as the first argument; an empty list throws
                        // IndexOutOfBoundsException and another type throws ClassCastException.
                        return accessBannerShowListener((Banner) args.get(0));
                    }
                });
        handlerMap
                .put(decryptBlocks(new int[]{}, 23 - Color.argb(0, 0, 0, 0)).intern(),
                        new MethodHandler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Expects the Banner first and the listener second; the handler returns
                        // null because the setter has no result.
                        accessSetBannerShowListener((Banner) args.get(0),
                           (BannerAdShowListener) args.get(1));
                        return null;
                    }
                });

        stateB = (stateA + 7) % 128;
        return handlerMap;
    }

    /**
     * Returns the singleton instance of {@code com.moloco.sdk.publisher.Moloco}.
     */
    private static Object getMolocoInstance() {
        // Runs as the inner step of accessMolocoInstance, which is the only caller shown.
        stateA = (stateB + 125) % 128;
        // Reads the SDK's static INSTANCE field directly, so no lookup or construction happens
        // here.
        Moloco moloco = Moloco.INSTANCE;
        stateA = (stateB + 113) % 128;
        return moloco;
    }

    /**
     * Package-level entry used by the first handler in createHandlerMap; it delegates to the
     * private getMolocoInstance.
     */
    static Object accessMolocoInstance() {
        stateB = (stateA + 33) % 128;
        Object instance = getMolocoInstance();
        int counter = stateB + 55;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Entry used by the second handler; the listener itself comes from getBannerShowListener.
     */
    static BannerAdShowListener accessBannerShowListener(Banner banner) {
        int counter = stateB + 49;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            getBannerShowListener(banner);
            throw null;
        }
        BannerAdShowListener listener = getBannerShowListener(banner);
        int nextCounter = stateA + 67;
        stateB = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Entry used by the third handler; stateA is updated before and after the delegate call, and
     * an exception from the setter skips the second update.
     */
    static void accessSetBannerShowListener(Banner banner, BannerAdShowListener listener) {
        stateA = (stateB + 47) % 128;
        setBannerShowListener(banner, listener);
        stateA = (stateB + 63) % 128;
    }

    /**
     * Returns the show listener currently attached to a {@link Banner}.
     */
    private static BannerAdShowListener getBannerShowListener(Banner banner) {
        int counter = stateA + 7;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            banner.getAdShowListener();
            throw null;
        }
        // A null banner throws NullPointerException here, as any instance call on null does.
        BannerAdShowListener listener = banner.getAdShowListener();
        int nextCounter = stateB + 57;
        stateA = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Sets the show listener on a {@link Banner}.
     */
    private static void setBannerShowListener(Banner banner, BannerAdShowListener listener) {
        int counter = stateA + 101;
        stateB = counter % 128;
        int parity = counter % 2;
        // The parity is taken from the counter before the listener is attached.
        banner.setAdShowListener(listener);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Source of the round-key array in decryptBlocks; it is cloned per call, so whatever
     * BlockCipher.expandKey does to its argument never reaches this field.
     */
    private static int[] intTable = new int[0];
    /**
     * Together with useBytesSource, selects which input decodeName reads: bytes are checked first,
     * then chars, and the int array is used only when both flags are false.
     */
    private static boolean useCharSource = true;
    private static boolean useBytesSource = true;

    /**
     * Lookup table indexed by decodeName; each looked-up char has decodeKey subtracted from it.
     */
    private static char[] charTable = new char[] {};

    /**
     * Copied into a local inside the lock by decodeName and subtracted from every output char.
     */
    private static int decodeKey = 117;

    // counters updated along the calls of this class
    private static int stateA, stateB = 1;

    /**
     * Decodes a string through the character table, from the bytes, chars or ints given.
     */
    private static String decodeName(String charEncode, int[] intEncode, int charByteKey, String byteEncode) {
        // Exceptions from getBytes, which declares the checked UnsupportedEncodingException, and
        // from table indexing are caught below and rethrown unchecked.
        try {
            byte[] byteSource = byteEncode != null ? byteEncode.getBytes("") : null;
            char[] charSource = charEncode != null ? charEncode.toCharArray() : null;
            // ReverseCharTableState.length and index are static fields used as loop variables, so
            // without this lock two threads decoding at once would overwrite each other's
            // position.
            synchronized (ReverseCharTableState.lock) {
                char[] table = charTable;

                int key = decodeKey;
                char[] decode;
                if (useBytesSource) {
                    // Output is the source reversed: with length 3, decode[0] comes from
                    // byteSource[2] and decode[2] from byteSource[0]; the table index is the
                    // offset plus the byte, and Java bytes are signed, so a negative byte lowers
                    // the index.
                    ReverseCharTableState.length = byteSource.length;
                    decode = new char[ReverseCharTableState.length];
                    for (ReverseCharTableState.index = 0; ReverseCharTableState.index < ReverseCharTableState.length; ReverseCharTableState.index++) {
                        decode[ReverseCharTableState.index] =
                                (char) (table[charByteKey + byteSource[ReverseCharTableState.length - 1 - ReverseCharTableState.index]] - key);
                    }
                    return new String(decode);
                }
                if (useCharSource) {
                    // In the char and int paths the offset is subtracted from each element instead
                    // of added, then decodeKey is subtracted from the looked-up char.
                    ReverseCharTableState.length = charSource.length;
                    decode = new char[ReverseCharTableState.length];
                    for (ReverseCharTableState.index = 0; ReverseCharTableState.index < ReverseCharTableState.length; ReverseCharTableState.index++) {
                        decode[ReverseCharTableState.index] =
                                (char) (table[charSource[ReverseCharTableState.length - 1 - ReverseCharTableState.index] - charByteKey] - key);
                    }
                    return new String(decode);
                }

                ReverseCharTableState.length = intEncode.length;
                decode = new char[ReverseCharTableState.length];
                for (ReverseCharTableState.index = 0; ReverseCharTableState.index < ReverseCharTableState.length; ReverseCharTableState.index++) {
                    decode[ReverseCharTableState.index] =
                            (char) (table[intEncode[ReverseCharTableState.length - 1 - ReverseCharTableState.index] - charByteKey] - key);
                }
                return new String(decode);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler
            // that this method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a string from 64-bit blocks with a 16-round Feistel cipher.
     */
    private static String decryptBlocks(int[] encoded, int byteLength) {
        // BlockCipher.left, right and index are static, so the lock keeps concurrent decodes from
        // mixing their block state.
        synchronized (BlockCipher.lock) {
            char[] buf = new char[4];
            // Each pair of ints yields four chars, so the buffer holds encoded.length * 2 chars;
            // the loop reads index + 1, so an odd-length array throws
            // ArrayIndexOutOfBoundsException on its last element.
            char[] out = new char[encoded.length * 2];

            // The rounds read sbox[0] to sbox[15] and the final step reads sbox[16] and sbox[17],
            // so the copy needs at least 18 entries whenever a block is processed.
            int[] sbox = intTable.clone();
            for (BlockCipher.index = 0; BlockCipher.index < encoded.length; BlockCipher.index += 2) {
                // Each int is split into its high and low 16 bits; for example 0x00010002 gives
                // buf[0] = 0x0001 and buf[1] = 0x0002.
                buf[0] = (char) (encoded[BlockCipher.index] >> 16);
                buf[1] = (char) encoded[BlockCipher.index];
                buf[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                buf[3] = (char) encoded[BlockCipher.index + 1];

                // Rejoining the halves rebuilds the original int, so left and right hold the
                // block's first and second int.
                BlockCipher.left = ((buf[0] << 16) + buf[1]);
                BlockCipher.right = ((buf[2] << 16) + buf[3]);

                // expandKey runs before the rounds and again after them, and sbox persists across
                // loop passes, so each block sees the copy as the previous block's second call
                // left it.
                BlockCipher.expandKey(sbox);

                // Each of the 16 rounds XORs left with that round's entry, mixes
                // roundFunction(left) into right, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left ^= sbox[i];
                    BlockCipher.right ^= BlockCipher.roundFunction(BlockCipher.left);
                    int tmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tmp;
                }

                // Undoes the last round's swap and XORs the halves with entries 17 and 16.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right ^ sbox[17];
                BlockCipher.right = swap ^ sbox[16];

                // The unsigned shift keeps the high half from being sign-extended before the cast
                // to char.
                buf[0] = (char) (BlockCipher.left >>> 16);
                buf[1] = (char) BlockCipher.left;
                buf[2] = (char) (BlockCipher.right >>> 16);
                buf[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(sbox);

                // Block n fills out[4n/2 ...]: at index 2 the chars go to positions 4 to 7.
                out[BlockCipher.index * 2] = buf[0];
                out[BlockCipher.index * 2 + 1] = buf[1];
                out[BlockCipher.index * 2 + 2] = buf[2];
                out[BlockCipher.index * 2 + 3] = buf[3];
            }
            // byteLength must lie between 0 and encoded.length * 2, or the String constructor
            // throws IndexOutOfBoundsException; any chars beyond it are dropped.
            return new String(out, 0, byteLength);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required
        // there; the cast is unchecked and erased, so the original Throwable propagates unchanged.
        throw (T) thrown;
    }
}
