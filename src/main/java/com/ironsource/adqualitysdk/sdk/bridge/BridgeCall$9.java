package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class BridgeCall$9 extends ActivityLifecycleHandler {
    private BridgeCall bridge;
    private List filter;

    BridgeCall$9(BridgeCall bridge, List filter) {
        this.bridge = bridge;
        this.filter = filter;
    }

    private void dispatchEvent(final String eventName, final List<Object> payload) {
        this.sendEvent(eventName, true, payload);
        ThreadRunner.postToMain(new BridgeCall$9$2(this, eventName, payload));
        int i = stateB + 29;
        stateA = i % 128;
        if (i % 2 == 0) {
            int fault = 1 / 0;
        }
    }

    static void access$800(BridgeCall$9 handler, String eventName, List payload) {
        int i = stateB + 1;
        stateA = i % 128;
        int parity = i % 2;
        handler.sendEvent(eventName, false, payload);
    }

    final void sendEvent(String eventName, boolean sticky, List<Object> payload) {
        BridgeCall.access$1100(
                this.bridge,
                decryptLabel(
                        "\000\000\000\000",
                        (char) (View.combineMeasuredStates(0, 0) + 40126),
                        "",
                        ViewConfiguration.getJumpTapTimeout() >> 16,
                        "").intern()
                        + eventName,
                sticky,
                false,
                payload);
        stateA = (stateB + 13) % 128;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        stateB = (stateA + 25) % 128;
        if (BridgeCall.access$1200(activity, this.filter)) {
            stateA = (stateB + 9) % 128;
            this.dispatchWithBundle(
                    decryptLabel(
                            "\000\000\000\000",
                            (char) (14637 - TextUtils.getOffsetBefore("", 0)),
                            "",
                            1723481771 - TextUtils.indexOf("", ""),
                            "").intern(),
                    activity, bundle);
            stateA = (stateB + 101) % 128;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (BridgeCall.access$1200(activity, this.filter)) {
            int i = stateA + 97;
            stateB = i % 128;
            char mask;
            int marker;
            if (i % 2 != 0) {
                mask = (char) (31111 >>> Color.green(0));
                marker = 25;
            } else {
                mask = (char) (Color.green(0) + 5363);
                marker = 48;
            }
            this.dispatchWithActivity(
                    decryptLabel(
                            "\000\000\000\000",
                            mask,
                            "",
                            TextUtils.lastIndexOf("", (char) marker) - 804329584,
                            "").intern(),
                    activity);
        }
        int i = stateA + 79;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (BridgeCall.access$1200(activity, this.filter)) {
            stateB = (stateA + 53) % 128;
            this.dispatchWithActivity(
                    decodeName(
                            "",
                            1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                    activity);
        }
        stateA = (stateB + 113) % 128;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (BridgeCall.access$1200(activity, this.filter)) {
            stateA = (stateB + 13) % 128;
            this.dispatchWithActivity(
                    decodeName(
                            "",
                            1 - TextUtils.getTrimmedLength("")).intern(),
                    activity);
        }
        int i = stateB + 67;
        stateA = i % 128;
        if (i % 2 == 0) {
            int fault = 88 / 0;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = stateB + 43;
        stateA = i % 128;
        if (i % 2 == 0) {
            BridgeCall.access$1200(activity, this.filter);
            throw null;
        }
        if (BridgeCall.access$1200(activity, this.filter)) this.dispatchWithBundle(
                decryptLabel(
                        "\000\000\000\000",
                        (char) (53418 - TextUtils.getOffsetBefore("", 0)),
                        "",
                        (ViewConfiguration.getTapTimeout() >> 16) - 374873655,
                        "").intern(), activity,
                bundle);
        int next = stateA + 59;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        stateB = (stateA + 89) % 128;
        if (BridgeCall.access$1200(activity, this.filter))
            this.dispatchWithActivity(
                    decodeName(
                            "",
                            -TextUtils.lastIndexOf("", '0', 0)).intern(),
                    activity);
        int i = stateB + 65;
        stateA = i % 128;
        if (i % 2 == 0) {
            int fault = 56 / 0;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (BridgeCall.access$1200(activity, this.filter)) {
            this.dispatchWithActivity(
                    decryptLabel(
                            "\000\000\000\000",
                            (char) (48866 - ExpandableListView.getPackedPositionGroup(0L)),
                            "",
                            -738852331 - TextUtils.getOffsetBefore("", 0),
                            "").intern(),
                    activity);
            stateB = (stateA + 3) % 128;
        }
        stateA = (stateB + 121) % 128;
    }

    @Override
    public final void onAppBackground(Activity activity) {
        int i = stateB + 41;
        stateA = i % 128;
        this.dispatchWithActivity(
                (i % 2 == 0
                        ? decryptLabel(
                        "\000\000\000\000",
                        (char) (ViewConfiguration.getMinimumFlingVelocity() / 125),
                        "",
                        1292907041 % ImageFormat.getBitsPerPixel(1),
                        "")
                        : decryptLabel(
                        "\000\000\000\000",
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "",
                        ImageFormat.getBitsPerPixel(0) + 1292907041,
                        "")).intern(), activity);
    }

    // Decodes an obfuscated label with a rolling four-char key state.
    private static String decryptLabel(String seed, char mask, String data, int shift, String key) {
        char[] seedChars;
        char[] keyChars;
        char[] dataChars;
        char[] out;
        if (data != null) {
            dataChars = data.toCharArray();
        } else {
            dataChars = null;
        }

        if (key != null) {
            keyChars = key.toCharArray();
        } else {
            keyChars = null;
        }

        if (seed != null) {
            seedChars = seed.toCharArray();
        } else {
            seedChars = null;
        }

        synchronized (CharCipher.lock) {
            char[] keyState = (char[])keyChars.clone();
            char[] seedState = (char[])seedChars.clone();
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char)shift;
            int length = dataChars.length;
            out = new char[length];
            CharCipher.index = 0;

            while (true) {
                int position = CharCipher.index;
                if (position >= length) {
                    return new String(out);
                }

                int sourceSlot = (position + 2) % 4;
                int targetSlot = (position + 3) % 4;
                int product = keyState[position % 4] * 32718;
                char carry = seedState[sourceSlot];
                char value = (char) ((product + carry) % 65535);
                CharCipher.value = value;
                seedState[targetSlot] = (char) ((keyState[targetSlot] * 32718 + carry) / 65535);
                keyState[targetSlot] = value;
                int current = CharCipher.index;
                out[current] = (char) (int) (value ^ dataChars[current] ^ seedLow ^ mixKey ^ xorKey);
                CharCipher.index = current + 1;
            }
        }
    }

    private void dispatchWithBundle(String eventName, Activity activity, Bundle bundle) {
        stateA = (stateB + 89) % 128;
        this.dispatchEvent(eventName, Arrays.<Object>asList(activity, bundle));
        int i = stateA + 81;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onAppForeground(Activity activity) {
        int i = stateA + 55;
        stateB = i % 128;
        char mask;
        int shift;
        if (i % 2 != 0) {
            TextUtils.lastIndexOf("", 'R', 0, 1);
            mask = (char) 0;
            shift = -816813595 >> android.os.Process.getThreadPriority(1) * 44 + 9;
        } else {
            mask = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            shift = -816813595 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        }
        this.dispatchWithActivity(
                decryptLabel(
                        "\000\000\000\000",
                        mask,
                        "",
                        shift,
                        "").intern(), activity);
        stateB = (stateA + 125) % 128;
    }

    private void dispatchWithActivity(String eventName, Activity activity) {
        stateA = (stateB + 53) % 128;
        this.dispatchEvent(eventName, Collections.<Object>singletonList(activity));
        int i = stateB + 17;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static String decodeName(String encoded, int seed) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = null;
        }

        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.decrypt(seedHigh, chars, seed);
            StringCipher.index = 4;

            while (true) {
                int position = StringCipher.index;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }

                StringCipher.offset = position - 4;
                position = StringCipher.index;
                decoded[position] = (char)(int)(
                        decoded[position]
                                ^ (long) decoded[position % 4]
                                ^ (long) StringCipher.offset * seedHigh
                );
                StringCipher.index++;
            }
        }
    }
    static int stateA = 1;
    static int stateB = 0;
    private static long seedLow = 0L;
    private static int mixKey = 143949571;private static char xorKey;private static long seedHigh = 3932898536664069371L;
}
