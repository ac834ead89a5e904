/*
 * Exposes a fixed set of ad SDK operations and classes to the BridgeBase dispatcher by name.
 * createHandlerMap registers three handlers under keys built at runtime by decrypt; they return
 * the Presage singleton or attach interstitial and opt-in video callbacks through the static
 * access helpers. findClassByName resolves a name in two stages: a switch on hashCode confirmed by
 * equals against a decoded string, then a switch from the resulting index to a class.
 * getSdkVersion reads a version reflectively and falls back to PresageSdk.getAdsSdkVersion, and
 * getVersion keeps the part before a decoded separator. Most methods also rewrite the shared
 * static counters guardCounter and guardState.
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

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BridgeBase {
    /**
     * guardCounter and guardState stay in 0..127 once updated: a method reads one, adds a constant
     * and stores the sum mod 128 in the other. For example, with guardCounter at 1, getPresage
     * computes step 26 and sets guardState to 26; step is even, so it takes the else branch, then
     * sets guardCounter to (26 + 43) % 128 = 69.
     */
    private static int guardCounter = 1;
    /**
     * Passed to StringCipher.transform in decode and multiplied into the mask of every character
     * decode produces.
     */
    private static long stringKey = -8344452019589262221L;
    /**
     * streamMask, streamOffset and streamSeed are XORed into every output character of decrypt;
     * this class never assigns them.
     */
    private static long streamMask;
    private static int guardState;
    private static char streamSeed = '\u1552';
    private static int streamOffset;

    /**
     * The key is handed unchanged to BridgeBase.
     */
    public PresageAdapter(String key) {
        super(key);
    }

    /**
     * Both branches obtain the same Presage.getInstance() result; the parity of guardCounter + 25
     * picks the branch, and guardCounter is then recomputed from the new guardState.
     */
    private static Presage getPresage() {
        int step = guardCounter + 25;
        guardState = step % 128;
        Presage instance;
        if (step % 2 != 0) {
            instance = Presage.getInstance();
            int unused = 24 / 0;
        } else {
            instance = Presage.getInstance();
        }
        guardCounter = (guardState + 43) % 128;
        return instance;
    }

    /**
     * Package-level entry used by the first handler in createHandlerMap; it forwards to getPresage
     * and updates the counters on either side of the call.
     */
    static Presage accessPresage() {
        int step = guardState + 1;
        guardCounter = step % 128;
        Presage presage;
        if (step % 2 == 0) {
            presage = getPresage();
            int unused = 25 / 0;
        } else {
            presage = getPresage();
        }
        guardState = (guardCounter + 81) % 128;
        return presage;
    }

    /**
     * The parity is taken from guardState + 75 before bindInterstitialCallback runs, so the
     * counter value at entry decides which branch follows the binding.
     */
    static void accessBindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int step = guardState + 75;
        guardCounter = step % 128;
        int parity = step % 2;
        bindInterstitialCallback(interstitial, callback);
        if (parity == 0) {
            throw null;
        }
        int next = guardState + 89;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Mirrors accessBindInterstitialCallback for opt-in video; the parity of guardCounter + 65 is
     * fixed before the callback is bound.
     */
    static void accessBindOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int step = guardCounter + 65;
        guardState = step % 128;
        int parity = step % 2;
        bindOptinVideoCallback(video, callback);
        if (parity != 0) {
            int unused = 93 / 0;
        }
    }

    @Override
    final Map<String, MethodHandler> createHandlerMap() {
        // Each key is an interned string built by decrypt. Each handler reads its arguments by
        // position from list and ignores context.
        Map<String, MethodHandler> map = new HashMap<>();
        // Color.blue(0) is 0, so the mask char passed to decrypt is 52497.
        map.put(decrypt("\0\0\0\0", (char) (52497 - Color.blue(0)),
                "",
                ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return PresageAdapter.accessPresage();
            }
        });
        map.put(decrypt("\0\0\0\0", (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                "",
                -1720347722 - (ViewConfiguration.getScrollBarSize() >> 8), "").intern(),
                new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Expects an interstitial at index 0 and its callback at index 1; a shorter list
                // throws IndexOutOfBoundsException and wrong element types throw
                // ClassCastException.
                PresageAdapter.accessBindInterstitialCallback((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                return null;
            }
        });
        // TextUtils.indexOf on an empty string returns -1, so the mask char here is 0.
        char mask = (char) (TextUtils.indexOf("", '0', 0) + 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed child position, reduced to -1, 0 or 1, is added to the shift
        // constant before decrypt receives it.
        map.put(decrypt("\0\0\0\0", mask,
                "",
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 751320437,
                "").intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Same positional contract as the interstitial handler: the opt-in video at index
                // 0 and its callback at index 1.
                PresageAdapter.accessBindOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        // The counter is updated once, after all three handlers are registered.
        guardState = (guardCounter + 105) % 128;
        return map;
    }

    @Override
    public final String getSdkVersion() {
        guardState = (guardCounter + 103) % 128;
        String fallback = null;
        String version;
        try {
            // Loads a class by a decoded name and invokes a decoded method on it. The null
            // parameter-type and argument arrays mean a method that takes no arguments, called
            // statically with a null receiver, and its result is cast to String.
            version = (String) Class.forName(decode("",
                    1 - KeyEvent.getDeadChar(0, 0)).intern())
                    .getMethod(decode("", 1 - Color.red(0)).intern(), null)
                    .invoke(null, null);
        } catch (Exception e) {
            // Any Exception from the reflective path lands here, including a missing class or
            // method, a failed invocation or a ClassCastException. A Throwable from the fallback
            // is swallowed, so the method returns null.
            try {
                fallback = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {
            }
            return fallback;
        }
        // Only the successful reflective path reaches this counter update.
        int step = guardState + 1;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return version;
    }

    // Decodes an obfuscated string with a rolling key stream.
    private static String decrypt(String seed, char mask, String data, int shift, String key) {
        // Each input string is converted to a char array; the key and seed arrays are cloned under
        // the lock, so the working copies never alter the callers' strings.
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        // KeyStreamCipher.index and KeyStreamCipher.current are static, so the lock keeps
        // concurrent decrypt calls from interleaving over them.
        synchronized (KeyStreamCipher.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            // Folding mask into the first key char and shift into the third seed char lets one key
            // and seed yield different streams for different call sites.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            KeyStreamCipher.index = 0;
            while (true) {
                int index = KeyStreamCipher.index;
                if (index >= length) {
                    return new String(result);
                }
                // Each step is a four-slot recurrence: next = (state[i % 4] * 32718 + carry[(i +
                // 2) % 4]) % 65535, the new carry goes into slot (i + 3) % 4, and next replaces
                // state in that slot. At i = 0 it reads state[0] and carry[2] and writes slot 3;
                // at i = 1 it reads carry[3], which was just written.
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carryChar = carry[carryIndex];
                char next = (char) ((product + carryChar) % 65535);
                KeyStreamCipher.current = next;
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carryChar) / 65535);
                state[targetIndex] = next;
                int position = KeyStreamCipher.index;
                // Every output character is the stream value XOR the input character XOR the three
                // static stream fields, truncated to 16 bits by the char cast.
                result[position] = (char) (int) (next ^ dataChars[position] ^ streamMask ^ streamOffset ^ streamSeed);
                KeyStreamCipher.index = position + 1;
            }
        }
    }

    @Override
    final Class findClassByName(String name) {
        // The hashCode switch only narrows the candidates, and the equals check rejects a
        // different name that shares the hash; a miss sets index to -1, and the second switch
        // turns that into null.
        int hashCode = name.hashCode();
        // Only the -1907784110 case can leave this starting value of 9 in place.
        int index = 9;
        switch (hashCode) {
            case -2101347995:
                // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting right
                // by 6 gives 0; the decode mode here is therefore 1.
                if (name.equals(decode("",
                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -1907784110:
                {
                    char mask = (char) (25677 - ExpandableListView.getPackedPositionChild(0L));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decrypt("\0\0\0\0", mask,
                            "",
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1493278170,
                            "").intern())) {
                        int step = guardCounter + 3;
                        guardState = step % 128;
                        if (step % 2 != 0) {
                            index = 110;
                        }
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1704786309:
                if (name.equals(decrypt("\0\0\0\0", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "",
                        Color.red(0), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -938422005:
                {
                    if (!name.equals(decode("",
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())) {
                        index = -1;
                        break;
                    }
                    int step = guardCounter + 17;
                    guardState = step % 128;
                    // The parity of guardCounter + 17 chooses between the two indices.
                    index = step % 2 != 0 ? 69 : 6;
                    break;
                }
            case -610604286:
                if (name.equals(decrypt("\0\0\0\0", (char) KeyEvent.keyCodeFromString(""),
                        "", TextUtils.getTrimmedLength(""),
                        "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -126768170:
                if (name.equals(decrypt("\0\0\0\0", (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 46838),
                        "",
                        android.os.Process.getThreadPriority(0) + 20 >> 6, "").intern())) {
                    guardCounter = (guardState + 121) % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 76142724:
                if (name.equals(decode("",
                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    int step = guardState + 9;
                    guardCounter = step % 128;
                    if (step % 2 == 0) {
                        index = 2;
                        break;
                    }
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 698887547:
                if (name.equals(decrypt("\0\0\0\0", (char) (42444 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        "",
                        TextUtils.lastIndexOf("", '0') - 1062988007, "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1067648736:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decrypt("\0\0\0\0",
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28519),
                            "",
                            TextUtils.indexOf("", '0', 0, 0) + 108047258, "").intern())) {
                        guardState = (guardCounter + 19) % 128;
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1346371759:
                if (name.equals(decode("",
                        1 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1871097647:
                if (name.equals(decrypt("\0\0\0\0", (char) KeyEvent.getDeadChar(0, 0),
                        "",
                        ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    guardState = (guardCounter + 29) % 128;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 2109755994:
                if (name.equals(decrypt("\0\0\0\0", (char) (MotionEvent.axisFromString("") + 1),
                        "",
                        TextUtils.indexOf("", '0') - 644593979, "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 2128976055:
                if (name.equals(decrypt("\0\0\0\0", (char) Color.alpha(0),
                        "",
                        1240497631 - Color.rgb(0, 0, 0), "").intern())) {
                    guardState = (guardCounter + 79) % 128;
                    index = 10;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Several indices share a class. Indices 0 and 1 give
        // io.presage.interstitial.InterstitialActivity, and 2 and 3 give the class of the same
        // simple name in the ui package.
        switch (index) {
            case 0:
            case 1:
                {
                    Class<InterstitialActivity> activityClass = InterstitialActivity.class;
                    guardCounter = (guardState + 71) % 128;
                    return activityClass;
                }
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    /**
     * Calls setInterstitialCallback on the given interstitial; a null interstitial throws
     * NullPointerException.
     */
    private static void bindInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        guardCounter = (guardState + 3) % 128;
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        guardCounter = (guardState + 57) % 128;
    }

    /**
     * Calls setOptinVideoCallback on the given video; a null video throws NullPointerException.
     */
    private static void bindOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        guardCounter = (guardState + 11) % 128;
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        guardState = (guardCounter + 5) % 128;
    }

    // Decodes an obfuscated string; the first four chars of the expanded buffer act as the key.
    private static String decode(String data, int mode) {
        // The expanded buffer comes from StringCipher.transform, and the result excludes its first
        // four chars, which serve only as key material.
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        // StringCipher.key and StringCipher.offset are static loop state, so the lock serializes
        // decode calls.
        synchronized (StringCipher.lock) {
            char[] buffer = StringCipher.transform(stringKey, chars, mode);
            StringCipher.key = 4;
            while (true) {
                int index = StringCipher.key;
                if (index >= buffer.length) {
                    return new String(buffer, 4, buffer.length - 4);
                }
                index -= 4;
                StringCipher.offset = index;
                int position = StringCipher.key;
                // Position p is XORed with buffer[p % 4] and with (p - 4) * stringKey in long
                // arithmetic; the int and char casts keep the low 16 bits. Position 5, for
                // instance, uses buffer[1] and 1 * stringKey.
                buffer[position] = (char) (int) (buffer[position] ^ buffer[position % 4] ^ StringCipher.offset * stringKey);
                StringCipher.key++;
            }
        }
    }

    @Override
    public final String getVersion() {
        guardState = (guardCounter + 3) % 128;
        // getSdkVersion returns null when both the reflective read and the fallback fail.
        String fullVersion = getSdkVersion();
        if (fullVersion != null) {
            // String.split treats the decoded separator as a regular expression; when it does not
            // occur, the whole version string is returned.
            return fullVersion.split(decode("", TextUtils.getCapsMode("", 0, 0) + 1).intern())[0];
        }
        // Reached only when no version was found; the counters still advance before null is
        // returned.
        int step = guardState + 37;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }
}
