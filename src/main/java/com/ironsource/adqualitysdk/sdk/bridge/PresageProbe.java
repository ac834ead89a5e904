package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryReward;

import io.presage.Presage;

public final class PresageProbe extends SdkProvider {
    private static int counter;
    /**
     * Mixed into every character after the header; only its low 16 bits survive the cast to char.
     */
    private static long key = 2841101729363958740L;
    private static int state = 1;

    /**
     * Decodes a string by XOR-ing each character after the four-character header with the header and the key.
     */
    private static String decodeString(String input, int length) {
        char[] encrypted = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (StringCipher.lock) {
            char[] decrypted = StringCipher.decrypt(key, encrypted, length);
            // The first four decrypted chars form a header that keys the rest and is dropped from
            // the returned string.
            StringCipher.index = 4;
            while (StringCipher.index < decrypted.length) {
                StringCipher.temp = StringCipher.index - 4;
                int idx = StringCipher.index;
                // Position 5 is XORed with header char 1 and 1 * key, position 6 with header char
                // 2 and 2 * key; the long result is cut to int, then to char.
                decrypted[idx] = (char) (int) (decrypted[idx] ^ decrypted[idx % 4] ^ StringCipher.temp * key);
                StringCipher.index++;
            }
            return new String(decrypted, 4, decrypted.length - 4);
        }
    }

    public static final class OguryRewardProbe extends SdkProvider {
        /**
         * Shadows the outer counter and is subtracted from every character in decodeWithShift; the
         * nested class's shown code never reassigns it, so it stays 113.
         */
        private static int counter = 113;
        private static int state = 1;
        private static int index;

        /**
         * Decodes a string by shifting each character, then optionally rotating and reversing the result.
         */
        private static String decodeWithShift(boolean reverse, int length, String input, int rotation, int shift) {
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            synchronized (ShiftState.lock) {
                char[] buf = new char[length];
                ShiftState.index = 0;
                // Each output char is input + shift - counter, wrapping in 16 bits: input 300 with
                // shift 226 gives 526 - 113 = 413. The input must hold at least length chars.
                while (ShiftState.index < length) {
                    ShiftState.current = chars[ShiftState.index];
                    buf[ShiftState.index] = (char) (ShiftState.current + shift);
                    int idx = ShiftState.index;
                    buf[idx] -= counter;
                    ShiftState.index = idx + 1;
                }

                // Rotates left by rotation places, so rotation must not exceed length: length 5
                // with rotation 2 turns abcde into cdeab.
                if (rotation > 0) {
                    ShiftState.rotation = rotation;
                    char[] temp = new char[length];
                    System.arraycopy(buf, 0, temp, 0, length);
                    int r = ShiftState.rotation;
                    System.arraycopy(temp, 0, buf, length - r, r);
                    int r2 = ShiftState.rotation;
                    System.arraycopy(temp, r2, buf, 0, length - r2);
                }

                // Reversal runs after rotation, so the two steps do not commute.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        int i = ShiftState.index;
                        reversed[i] = buf[length - i - 1];
                        ShiftState.index = i + 1;
                    }
                    buf = reversed;
                }
                return new String(buf);
            }
        }

        @Override
        public final Class getSdkClass() {
            int prev = index;
            int next = prev + 45;
            state = next % 128;
            if (next % 2 == 0) {
                Class<OguryReward> c = OguryReward.class;
                throw null;
            }
            Class<OguryReward> c = OguryReward.class;
            prev += 25;
            state = prev % 128;
            return c;
        }

        @Override
        public final String getSdkName() {
            int next = index + 63;
            state = next % 128;
            // The parity of the new state selects between two argument sets, each derived from
            // ViewConfiguration and Color values.
            String result = next % 2 == 0 ?
                    decodeWithShift(true, Color.green(0) * 34, "", (ViewConfiguration.getScrollDefaultDelay() >>> 72) * 72, 10523 >> (ViewConfiguration.getScrollBarSize() >> 71)) :
                    decodeWithShift(false, 24 - Color.green(0), "", 24 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 211 - (ViewConfiguration.getScrollBarSize() >> 8));
            return result.intern();
        }

        @Override
        public final BridgeBase createAdapter() {
            // getSdkKey runs first and updates index and state before this method sets index
            // again.
            OguryBridge adapter = new OguryBridge(getSdkKey());
            index = (state + 37) % 128;
            return adapter;
        }

        @Override
        public final String getSdkKey() {
            index = (state + 31) % 128;
            // The length is 5 whenever the jump-tap timeout is below 65536, since the shift by 16
            // reduces it to 0.
            int length = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String sdkKey = decodeWithShift(true, length, "",
                    5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 226).intern();
            int next = state + 81;
            index = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return sdkKey;
        }
    }

    @Override
    public final Class getSdkClass() {
        int next = counter + 117;
        int mixed = next % 128;
        // state takes the stepped counter, and that same value is stepped again below to set
        // counter.
        state = mixed;
        Class<Presage> c;
        if (next % 2 == 0) {
            c = Presage.class;
            int fault = 86 / 0;
        } else {
            c = Presage.class;
        }
        mixed += 77;
        counter = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return c;
    }

    @Override
    public final String getSdkName() {
        state = (counter + 97) % 128;
        // Color.argb(0, 0, 0, 0) is 0, so StringCipher.decrypt receives a length of 0.
        String name = decodeString("", Color.argb(0, 0, 0, 0)).intern();
        int next = counter + 71;
        state = next % 128;
        if (next % 2 == 0) {
            int fault = 99 / 0;
        }
        return name;
    }

    @Override
    public final BridgeBase createAdapter() {
        // getSdkKey runs first and moves counter before state is derived from it here.
        PresageAdapter adapter = new PresageAdapter(getSdkKey());
        int next = counter + 93;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        int next = state + 87;
        counter = next % 128;
        // The parity of state + 87 picks the length: the long-press timeout minus 105, or that
        // timeout shifted right by 16, which is 0 for timeouts under 65536.
        String sdkKey = decodeString("", next % 2 != 0
                ? ViewConfiguration.getLongPressTimeout() - 105
                : ViewConfiguration.getLongPressTimeout() >> 16).intern();
        // counter is rebuilt from state, so the value set above only steered the branch.
        counter = (state + 101) % 128;
        return sdkKey;
    }
}
