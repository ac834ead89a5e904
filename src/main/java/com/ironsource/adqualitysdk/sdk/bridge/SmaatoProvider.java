/*
 * Supplies the SDK entry class, name and key for one ad SDK and creates its adapter from the key.
 * The strings come from decodeBytes, which rebuilds text as a running sum of char deltas read
 * backward from byteTable, or from shortTable when byteTable is null. Each caller sets the start
 * char, delta offset, start index, XOR key and length. The static counters sequence and phase are
 * shared by all methods and advanced modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

/**
 * Smaato SDK Provider.
 */
public final class SmaatoProvider extends SdkProvider {
    private static int sequence = 1;
    private static int phase;
    /**
     * Added to baseChar to form the first output char.
     */
    private static int baseOffset = 434293084;
    /**
     * Added to the seed argument to turn it into a table index.
     */
    private static int offsetKey = 1646238892;
    private static short[] shortTable;
    /**
     * Added to lengthDelta to give the output length; a sum of -1 switches to reading the length
     * from the table instead.
     */
    private static int lengthSeed = 95;
    private static byte[] byteTable = {};

    /**
     * The first char is baseOffset + baseChar. Each later char is the previous char plus ((table
     * value + charOffset) XOR keySeed), with the table read backward from index seed + length - 2
     * + offsetKey + lengthAdj. When the length comes from the table, lengthAdj is 1, which moves
     * the start one slot further along. A length of 0 or less returns an empty string. All cursor
     * values live in the shared ReverseDeltaDecodeState, so they are changed only while its lock
     * is held.
     */
    private static String decodeBytes(int baseChar, short charOffset, int seed, byte keySeed, int lengthDelta) {
        String result;
        int length;
        synchronized (ReverseDeltaDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            length = lengthSeed + lengthDelta;
            int lengthAdj = length == -1 ? 1 : 0;
            if (lengthAdj != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[seed + offsetKey] + lengthSeed);
                } else {
                    length = (short) (shortTable[seed + offsetKey] + lengthSeed);
                }
            }
            if (length > 0) {
                ReverseDeltaDecodeState.index = ((seed + length) - 2) + offsetKey + lengthAdj;
                ReverseDeltaDecodeState.key = keySeed;
                ReverseDeltaDecodeState.current = (char) (baseOffset + baseChar);
                builder.append(ReverseDeltaDecodeState.current);
                ReverseDeltaDecodeState.previous = ReverseDeltaDecodeState.current;
                ReverseDeltaDecodeState.count = 1;
                while (ReverseDeltaDecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[ReverseDeltaDecodeState.index];
                        ReverseDeltaDecodeState.index--;
                        ReverseDeltaDecodeState.current = (char) (ReverseDeltaDecodeState.previous + ((byte) (value + charOffset) ^ ReverseDeltaDecodeState.key));
                    } else {
                        short value = shortTable[ReverseDeltaDecodeState.index];
                        ReverseDeltaDecodeState.index--;
                        ReverseDeltaDecodeState.current = (char) (ReverseDeltaDecodeState.previous + ((short) (value + charOffset) ^ ReverseDeltaDecodeState.key));
                    }
                    builder.append(ReverseDeltaDecodeState.current);
                    ReverseDeltaDecodeState.previous = ReverseDeltaDecodeState.current;
                    ReverseDeltaDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final Class getSdkClass() {
        sequence = (phase + 105) % 128;
        Class<SmaatoSdk> cls = SmaatoSdk.class;
        phase = (sequence + 91) % 128;
        return cls;
    }

    @Override
    public final String getSdkName() {
        phase = (sequence + 25) % 128;
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so lengthDelta is -66 and the length is 95 - 66 = 29.
        // makeMeasureSpec(0, 0) is 0, so seed + offsetKey is 0, and the table is read backward
        // from index 27 down to 0: 28 deltas after the first char.
        String result = decodeBytes(
                TextUtils.getOffsetAfter("", 0) - 434292985,
                (short) (-16777234 - Color.rgb(0, 0, 0)),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 1646238892,
                (byte) (MotionEvent.axisFromString("") + 1),
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 66).intern();
        // This replaces the phase set at the top of the method, and sequence is unchanged here, so
        // phase ends as (sequence + 93) % 128; with sequence 1 that is 94.
        phase = (sequence + 93) % 128;
        return result;
    }

    @Override
    public final BridgeBase createAdapter() {
        SmaatoAdapter adapter = new SmaatoAdapter(getSdkKey());
        sequence = (phase + 119) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        phase = (sequence + 27) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // When scroll friction is positive, lengthDelta is -89, giving a 6-char key from
        // lengthSeed 95; charOffset is 38 while the maximum key code is under 65536.
        String result = decodeBytes(
                TextUtils.lastIndexOf("", '0') - 434292968,
                (short) (38 - (KeyEvent.getMaxKeyCode() >> 16)),
                -1646238865 - (byte) KeyEvent.getModifierMetaStateMask(),
                (byte) View.MeasureSpec.getSize(0),
                -88 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        // sequence still holds its value from before this call, so the parity test uses sequence +
        // 61 and not the phase set above.
        int i = sequence + 61;
        phase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }
}
