/*
 * Groups two providers, each of which supplies the SDK entry class, a name and a key for one ad
 * SDK and creates a BareSdkAdapter subclass from that key. Both providers derive their strings
 * with the same four-slot mixing decoder, seeded with a char and an int offset computed from
 * clock, process and view-configuration calls. The decoders differ only in the static values XORed
 * into each output char. Both decoders hold CharMixState.lock, so only one decode from either
 * provider runs at a time. Each provider keeps its own static phase and sequence counters, and the
 * parity of those counters picks branches, so results depend on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

/**
 * Container class for the MBridge and MIntegral SDK providers.
 */
public final class SdkProviders {

    public SdkProviders() {
    }

    public SdkProviders(Context context) {
        context.getApplicationContext();
    }

    /**
     * MBridge SDK Provider.
     */
    public static final class MBridgeProvider extends SdkProvider {
        private static int phase;
        private static int sequence = 1;
        private static long cpuSeed;
        /**
         * XORed into every output char of this provider's decoder, together with cpuSeed and
         * tidOffset.
         */
        private static char mixChar = '\u424a';
        private static int tidOffset;

        @Override
        public final Class getSdkClass() {
            // sequence is read once, so both phase writes use the same base and only the second
            // survives; with sequence 1, phase ends as 68.
            int i = sequence;
            phase = (i + 121) % 128;
            Class<MBridgeSDK> cls = MBridgeSDK.class;
            phase = (i + 67) % 128;
            return cls;
        }

        @Override
        public final String getSdkName() {
            sequence = (phase + 27) % 128;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // A positive elapsed CPU time gives seed 11924, zero gives 11923; the offset is
            // 813268448 while the long-press timeout is under 65536 ms.
            String result = decodeString(
                    "\0\0\0\0",
                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11923),
                    "",
                    813268448 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    "").intern();
            int i = phase + 53;
            sequence = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return result;
        }

        @Override
        public final BridgeBase createAdapter() {
            BareSdkAdapter.MBridgeAdapter adapter = new BareSdkAdapter.MBridgeAdapter(getSdkKey());
            int i = phase + 37;
            sequence = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return adapter;
        }

        @Override
        public final String getSdkKey() {
            // The parity of phase + 57 picks how the seed and offset are built. With a positive
            // elapsedRealtime the sign is 1, so the even branch gives seed (char) -2 = 65534 and
            // the odd branch gives seed 0. The even branch subtracts 20 from the thread id; the
            // odd branch uses tid >> 22, which is 0 for any tid below 4194304. The result is then
            // passed as 1514827972 - offset.
            int i = phase + 57;
            sequence = i % 128;
            int parity = i % 2;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char seed;
            int offset;
            if (parity == 0) {
                seed = (char) (-1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                offset = android.os.Process.myTid() - 20;
            } else {
                seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                offset = android.os.Process.myTid() >> 22;
            }
            return decodeString(
                    "\0\0\0\0",
                    seed,
                    "",
                    1514827972 - offset,
                    "").intern();
        }

        // Decodes the data string with a rolling four-char key state.
        private static String decodeString(String initialState, char seed, String data, int offset, String keyData) {
            // initialState and keyData must each hold at least four chars, since slots 0 to 3 are
            // read and written; both are cloned, so the caller's strings are not changed. The seed
            // is XORed into key[0] and the low 16 bits of offset are added to state[2] before the
            // loop starts.
            char[] keyChars = keyData != null ? keyData.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stateChars = initialState != null ? initialState.toCharArray() : null;
            synchronized (CharMixState.lock) {
                char[] key = keyChars.clone();
                char[] state = stateChars.clone();
                key[0] = (char) (seed ^ key[0]);
                state[2] += (char) offset;
                int length = dataChars.length;
                char[] output = new char[length];
                CharMixState.position = 0;
                while (true) {
                    int pos = CharMixState.position;
                    if (pos >= length) {
                        return new String(output);
                    }
                    int sourceIndex = (pos + 2) % 4;
                    int targetIndex = (pos + 3) % 4;
                    // Step pos combines key[pos % 4] with state[(pos + 2) % 4] and writes to slot
                    // (pos + 3) % 4. For example, key char 3 and state char 10 give 3 * 32718 + 10
                    // = 98164, so mixed is 98164 % 65535 = 32629.
                    int product = key[pos % 4] * 32718;
                    char stateChar = state[sourceIndex];
                    char mixed = (char) ((product + stateChar) % 65535);
                    CharMixState.current = mixed;
                    // The carry must be computed from key[targetIndex] before the next line
                    // overwrites that slot with mixed; swapping these two lines would feed the new
                    // value into the carry.
                    state[targetIndex] = (char) ((key[targetIndex] * 32718 + stateChar) / 65535);
                    key[targetIndex] = mixed;
                    int current = CharMixState.position;
                    // The mixed char becomes the keystream; it is XORed with the data char and
                    // this provider's three static values, and all of them are cut to 16 bits by
                    // the char cast.
                    output[current] = (char) (int) (mixed ^ dataChars[current] ^ cpuSeed ^ tidOffset ^ mixChar);
                    CharMixState.position = current + 1;
                }
            }
        }
    }

    /**
     * MIntegral SDK Provider.
     */
    public static final class MIntegralProvider extends SdkProvider {
        private static int sequence = 1;
        private static long seedLong;
        private static int xorKey;
        private static int phase;
        private static char mixChar = '\ub8dd';

        @Override
        public final Class getSdkClass() {
            // sequence is set first and phase is then derived from the new sequence; starting from
            // phase 0, sequence becomes 101 and phase becomes (101 + 41) % 128 = 14.
            sequence = (phase + 101) % 128;
            Class<MIntegralSDK> cls = MIntegralSDK.class;
            phase = (sequence + 41) % 128;
            return cls;
        }

        @Override
        public final String getSdkName() {
            sequence = (phase + 29) % 128;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The seed is 56457 minus the sign of the packed group position, and the offset is
            // built around -2026546125; these two values are the only inputs that differ from
            // getSdkKey.
            String result = decodeString(
                    "\0\0\0\0",
                    (char) (56457 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                    "",
                    TextUtils.getOffsetBefore("", 0) - 2026546125,
                    "").intern();
            phase = (sequence + 83) % 128;
            return result;
        }

        @Override
        public final BridgeBase createAdapter() {
            BareSdkAdapter.MIntegralAdapter adapter = new BareSdkAdapter.MIntegralAdapter(getSdkKey());
            int i = sequence + 29;
            phase = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return adapter;
        }

        @Override
        public final String getSdkKey() {
            // The parity of sequence + 45 picks the branch. For a positive uptime the sign is 1,
            // so both branches give seed 0: the odd branch computes -1 % 1 = 0 and the even branch
            // computes 1 - 1 = 0. The even branch's offset stays 159160657 while the touch slop is
            // under 256.
            int i = sequence + 45;
            phase = i % 128;
            int parity = i % 2;
            long uptime = SystemClock.uptimeMillis();
            String result = (parity != 0
                    ? decodeString(
                    "\0\0\0\0",
                    (char) (-1 % (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                    "",
                    159160657 / (ViewConfiguration.getTouchSlop() << 17),
                    "")
                    : decodeString(
                    "\0\0\0\0",
                    (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
                    "",
                    (ViewConfiguration.getTouchSlop() >> 8) + 159160657,
                    "")).intern();
            // Uses the phase just set above, so sequence ends as (sequence + 45 + 29) % 128
            // whenever sequence + 45 is below 128.
            sequence = (phase + 29) % 128;
            return result;
        }

        // Decodes the data string with a rolling four-char key state.
        private static String decodeString(String initialState, char seed, String data, int offset, String keyData) {
            // Uses the same four-slot mixing as MBridgeProvider's decoder and the same
            // CharMixState lock; only the final XOR differs, using seedLong, xorKey and this
            // class's mixChar.
            char[] keyChars = keyData != null ? keyData.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stateChars = initialState != null ? initialState.toCharArray() : null;
            synchronized (CharMixState.lock) {
                char[] key = keyChars.clone();
                char[] state = stateChars.clone();
                key[0] = (char) (seed ^ key[0]);
                state[2] += (char) offset;
                int length = dataChars.length;
                char[] output = new char[length];
                CharMixState.position = 0;
                while (true) {
                    int pos = CharMixState.position;
                    if (pos >= length) {
                        return new String(output);
                    }
                    int sourceIndex = (pos + 2) % 4;
                    int targetIndex = (pos + 3) % 4;
                    int product = key[pos % 4] * 32718;
                    char stateChar = state[sourceIndex];
                    char mixed = (char) ((product + stateChar) % 65535);
                    CharMixState.current = mixed;
                    state[targetIndex] = (char) ((key[targetIndex] * 32718 + stateChar) / 65535);
                    key[targetIndex] = mixed;
                    int current = CharMixState.position;
                    output[current] = (char) (int) (mixed ^ dataChars[current] ^ seedLong ^ xorKey ^ mixChar);
                    CharMixState.position = current + 1;
                }
            }
        }
    }
}
