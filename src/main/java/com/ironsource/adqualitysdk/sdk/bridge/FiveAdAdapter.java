/*
 * Exposes selected classes and accessor calls of the FiveAd SDK to the BridgeBase layer, looked up
 * by string name. findClassByName maps a class name to an SDK class, and createHandlerMap binds
 * call names to handlers that cast positional arguments and call one getter or setter. Every
 * lookup name is built at runtime by unscrambleChars or decryptString and then interned. Each of
 * those two routines keeps its loop state in static fields of a shared holder, so each runs under
 * that holder's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.Map;

public final class FiveAdAdapter extends BridgeBase {
    /**
     * Grid width used by decryptString: a char c sits at row c / MASK and column c % MASK, so with
     * 6 the char 15 is at row 2, column 3.
     */
    private static final char MASK = 6;
    /**
     * Substitution grid read by decryptString at index row * MASK + column.
     */
    private static final char[] TABLE = new char[0];
    /**
     * Subtracted from every char after the per-call baseShift is added in unscrambleChars.
     */
    private static final int KEY = 9;

    public FiveAdAdapter(final String key) {
        super(key);
    }

    @Override
    public final String getSdkVersion() {
        // Reports the version string that the linked FiveAd library returns, not a value stored in
        // this adapter.
        return FiveAd.getSdkSemanticVersion();
    }

    @Override
    final Class findClassByName(final String className) {
        // Names are matched by hash first, then against their decoded form
        switch (className.hashCode()) {
            // Arrow cases do not fall through, so a hash hit whose equals check fails leaves the
            // switch and reaches the final return null.
            case 2104624789 -> {
                if (className.equals(decryptString(6, (byte) 16, "").intern())) {
                    return FiveAd.class;
                }
            }
            case -939888073 -> {
                if (className.equals(unscrambleChars(true, 12, "", 2, 105).intern())) {
                    return FiveAdConfig.class;
                }
            }
            case -624329424 -> {
                if (className.equals(decryptString(18, (byte) 108, "").intern())) {
                    return FiveAdCustomLayout.class;
                }
            }
            // A second name also resolves to FiveAdCustomLayout.
            case 890103511 -> {
                if (className.equals(decryptString(35, (byte) 120, "").intern())) {
                    return FiveAdCustomLayout.class;
                }
            }
            case -853874964 -> {
                if (className.equals(decryptString(12, (byte) 66, "").intern())) {
                    return FiveAdFormat.class;
                }
            }
            case -6611420 -> {
                if (className.equals(unscrambleChars(false, 15, "", 6, 107).intern())) {
                    return FiveAdInterface.class;
                }
            }
            case -189625759 -> {
                if (className.equals(unscrambleChars(true, 18, "", 15, 110).intern())) {
                    return FiveAdInterstitial.class;
                }
            }
            case 636996201 -> {
                if (className.equals(decryptString(14, (byte) 33, "").intern())) {
                    return FiveAdListener.class;
                }
            }
            case 1252059573 -> {
                if (className.equals(decryptString(17, (byte) 94, "").intern())) {
                    return FiveAdVideoReward.class;
                }
            }
            case 1508614908 -> {
                if (className.equals(unscrambleChars(false, 11, "", 1, 106).intern())) {
                    return FiveAdState.class;
                }
            }
            case 1835584239 -> {
                if (className.equals(unscrambleChars(true, 18, "", 13, 107).intern())) {
                    return FiveAdLoadListener.class;
                }
            }
            case -962125644 -> {
                if (className.equals(decryptString(23, (byte) 96, "").intern())) {
                    return FiveAdViewEventListener.class;
                }
            }
            case -1836618638 -> {
                if (className.equals(decryptString(10, (byte) 33, "").intern())) {
                    return AdActivity.class;
                }
            }
            // A second name also resolves to AdActivity.
            case -735613671 -> {
                if (className.equals(unscrambleChars(true, 27, "", 19, 106).intern())) {
                    return AdActivity.class;
                }
            }
            case -295916403 -> {
                if (className.equals(unscrambleChars(false, 31, "", 24, 111).intern())) {
                    return FiveAdInterstitialEventListener.class;
                }
            }
            case -1782131271 -> {
                if (className.equals(decryptString(30, (byte) 84, "").intern())) {
                    return FiveAdVideoRewardEventListener.class;
                }
            }
            case 1942443945 -> {
                if (className.equals(decryptString(12, (byte) 8, "").intern())) {
                    return CreativeType.class;
                }
            }
            default -> {
            }
        }
        // Unknown names and hash collisions with a different name both end here, so callers must
        // handle null.
        return null;
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        // A new map is built on each call, so entries added here are not shared between calls.
        final Map<String, MethodHandler> mapping = new HashMap<>();

        // Each handler casts args.get(0) to the SDK type it expects, so passing a different type
        // throws ClassCastException instead of returning a value.
        mapping.put(decryptString(30, (byte) 123, "").intern(),
                (args, ctx) -> readCreativeType((FiveAdInterface) args.get(0)));
        mapping.put(decryptString(29, (byte) 16, "").intern(),
                (args, ctx) -> readAdParameter((FiveAdInterface) args.get(0)));
        mapping.put(unscrambleChars(true, 21, "", 6, 107).intern(),
                (args, ctx) -> readFiveAdTag((FiveAdInterface) args.get(0)));
        mapping.put(decryptString(24, (byte) 87, "").intern(),
                (args, ctx) -> readSlotId((FiveAdInterface) args.get(0)));


        mapping.put(unscrambleChars(true, 26, "", 26, 110).intern(),
                (args, ctx) -> readListener((FiveAdInterface) args.get(0)));
        // Setter handlers still return null because every entry has to produce a result.
        mapping.put(decryptString(26, (byte) 85, "").intern(),
                (args, ctx) -> {
                    assignListener((FiveAdInterface) args.get(0),
                            (FiveAdListener) args.get(1));
                    return null;
                });


        // These two handlers take a config object and a custom layout instead of a
        // FiveAdInterface.
        mapping.put(decryptString(20, (byte) 60, "").intern(),
                (args, ctx) -> readAppId((FiveAdConfig) args.get(0)));
        mapping.put(unscrambleChars(false, 35, "", 15, 111).intern(),
                (args, ctx) -> readAdvertiserName((FiveAdCustomLayout) args.get(0)));


        // Ignores its arguments and returns the SDK's shared instance.
        mapping.put(unscrambleChars(true, 18, "", 12, 110).intern(),
                (args, ctx) -> FiveAd.getSingleton());


        // The load and view-event listener setters follow the same pattern: argument 0 is the ad
        // and argument 1 is the listener.
        mapping.put(decryptString(15, (byte) 98, "").intern(),
                (args, ctx) -> {
                    assignLoadListener((FiveAdInterface) args.get(0),
                            (FiveAdLoadListener) args.get(1));
                    return null;
                });
        mapping.put(decryptString(20, (byte) 114, "").intern(),
                (args, ctx) -> {
                    assignViewEventListener((FiveAdInterface) args.get(0),
                            (FiveAdViewEventListener) args.get(1));
                    return null;
                });

        return mapping;
    }

    private static FiveAdListener readListener(final FiveAdInterface ad) {
        return ad.getListener();
    }

    private static void assignListener(final FiveAdInterface ad, final FiveAdListener listener) {
        ad.setListener(listener);
    }

    private static CreativeType readCreativeType(final FiveAdInterface ad) {
        return ad.getCreativeType();
    }

    private static String readAdParameter(final FiveAdInterface ad) {
        return ad.getAdParameter();
    }

    private static String readFiveAdTag(final FiveAdInterface ad) {
        return ad.getFiveAdTag();
    }

    private static String readSlotId(final FiveAdInterface ad) {
        return ad.getSlotId();
    }

    private static String readAppId(final FiveAdConfig config) {
        // Reads the public appId field directly because the config exposes it as a field, not
        // through a getter.
        return config.appId;
    }

    private static String readAdvertiserName(final FiveAdCustomLayout layout) {
        return layout.getAdvertiserName();
    }

    private static void assignLoadListener(final FiveAdInterface ad, final FiveAdLoadListener listener) {
        ad.setLoadListener(listener);
    }

    private static void assignViewEventListener(final FiveAdInterface ad, final FiveAdViewEventListener listener) {
        ad.setViewEventListener(listener);
    }

    // Shifts every char, then optionally rotates and reverses the result
    private static String unscrambleChars(boolean reverse, int length, String input, int rotation, int baseShift) {
        // The loop counter and the current char live in static ScrambleState fields, so the lock
        // stops two callers from overwriting each other's progress.
        synchronized (ScrambleState.lock) {
            char[] data = input != null ? input.toCharArray() : null;
            char[] buffer = new char[length];

            // Only the first length chars of input are read, so input must hold at least length
            // chars.
            ScrambleState.index = 0;
            while (ScrambleState.index < length) {
                ScrambleState.current = data[ScrambleState.index];

                // Each output char is input + baseShift - KEY; with baseShift 105 and KEY 9, the
                // input char 10 becomes 106.
                buffer[ScrambleState.index] = (char) (ScrambleState.current + baseShift);
                buffer[ScrambleState.index] -= KEY;
                ScrambleState.index++;
            }

            // Rotating left by rotation moves the first rotation chars to the end: with length 5
            // and rotation 2, "abcde" becomes "cdeab". A rotation of 0 skips this step.
            if (rotation > 0) {
                ScrambleState.rotation = rotation;
                char[] temp = new char[length];
                System.arraycopy(buffer, 0, temp, 0, length);
                // Both copies read from temp, because copying within buffer would overwrite chars
                // that have not been moved yet.
                System.arraycopy(temp, 0, buffer, length - ScrambleState.rotation, ScrambleState.rotation);
                System.arraycopy(temp, ScrambleState.rotation, buffer, 0, length - ScrambleState.rotation);
            }

            // Reversal runs after the rotation, so with reverse set, "cdeab" from the example
            // above comes out as "baedc".
            if (reverse) {
                char[] temp = new char[length];
                ScrambleState.index = 0;
                while (ScrambleState.index < length) {
                    temp[ScrambleState.index] = buffer[length - ScrambleState.index - 1];
                    ScrambleState.index++;
                }
                buffer = temp;
            }
            return new String(buffer);
        }
    }

    // Decodes char pairs by substitution over TABLE, laid out as a grid MASK columns wide
    private static String decryptString(int length, byte baseShift, String input) {
        // Its pair state is kept in static ArrayDecoder fields, so calls are serialized on
        // ArrayDecoder.lock.
        synchronized (ArrayDecoder.lock) {
            char[] data = input != null ? input.toCharArray() : null;
            char[] table = TABLE;
            char mask = MASK;
            char[] decrypted = new char[length];

            // With an odd length the last char is decoded alone by subtracting baseShift, and only
            // the even-length prefix goes through pair decoding.
            if (length % 2 != 0) {
                length--;
                decrypted[length] = (char) (data[length] - baseShift);
            }

            // A length of 1 has become 0 here, so the result is just the single shifted char; a
            // length of 0 returns an empty string.
            if (length <= 1) {
                return new String(decrypted);
            }

            ArrayDecoder.index = 0;
            while (ArrayDecoder.index < length) {
                ArrayDecoder.first = data[ArrayDecoder.index];
                ArrayDecoder.second = data[ArrayDecoder.index + 1];

                // A pair of identical chars bypasses the grid, and each char is only shifted down
                // by baseShift.
                if (ArrayDecoder.first == ArrayDecoder.second) {
                    decrypted[ArrayDecoder.index] = (char) (ArrayDecoder.first - baseShift);
                    decrypted[ArrayDecoder.index + 1] = (char) (ArrayDecoder.second - baseShift);
                    ArrayDecoder.index += 2;
                    continue;
                }

                // A char's grid cell comes from its value: 8 with MASK 6 is row 1, column 2.
                ArrayDecoder.firstRow = ArrayDecoder.first / mask;
                ArrayDecoder.firstCol = ArrayDecoder.first % mask;
                ArrayDecoder.secondRow = ArrayDecoder.second / mask;
                ArrayDecoder.secondCol = ArrayDecoder.second % mask;

                int firstPos;
                int secondPos;
                if (ArrayDecoder.firstCol == ArrayDecoder.secondCol) {
                    // In the same column, each row moves up one and row 0 wraps to row MASK - 1:
                    // chars 8 and 20 (rows 1 and 3, column 2) read table[2] and table[14].
                    ArrayDecoder.firstRow = (ArrayDecoder.firstRow + mask - 1) % mask;
                    ArrayDecoder.secondRow = (ArrayDecoder.secondRow + mask - 1) % mask;
                    firstPos = ArrayDecoder.firstRow * mask + ArrayDecoder.firstCol;
                    secondPos = ArrayDecoder.secondRow * mask + ArrayDecoder.secondCol;
                    decrypted[ArrayDecoder.index] = table[firstPos];
                    decrypted[ArrayDecoder.index + 1] = table[secondPos];

                } else if (ArrayDecoder.firstRow == ArrayDecoder.secondRow) {
                    // In the same row, each column moves left one and column 0 wraps to MASK - 1:
                    // chars 13 and 15 (row 2, columns 1 and 3) read table[12] and table[14].
                    ArrayDecoder.firstCol = (ArrayDecoder.firstCol + mask - 1) % mask;
                    ArrayDecoder.secondCol = (ArrayDecoder.secondCol + mask - 1) % mask;
                    firstPos = ArrayDecoder.firstRow * mask + ArrayDecoder.firstCol;
                    secondPos = ArrayDecoder.secondRow * mask + ArrayDecoder.secondCol;
                    decrypted[ArrayDecoder.index] = table[firstPos];
                    decrypted[ArrayDecoder.index + 1] = table[secondPos];

                } else {
                    // In different rows and columns, the chars swap columns: 7 (row 1, column 1)
                    // and 16 (row 2, column 4) read table[10] and table[13].
                    firstPos = ArrayDecoder.firstRow * mask + ArrayDecoder.secondCol;
                    secondPos = ArrayDecoder.secondRow * mask + ArrayDecoder.firstCol;
                    decrypted[ArrayDecoder.index] = table[firstPos];
                    decrypted[ArrayDecoder.index + 1] = table[secondPos];
                }

                // The index always advances by two, so every pair is decoded once and the odd tail
                // set above is left as it is.
                ArrayDecoder.index += 2;
            }
            return new String(decrypted);
        }
    }
}
