/*
 * Supplies the IronSourceAdQuality class and wraps its decoded key in an AdQualityAltBridge. Name
 * and key come from a chained decoder in which each char is the previous char plus a transformed
 * table entry. The start char, the length and the table position are offset by the static
 * charBase, lengthBase and indexBase. The methods move the shared flowCounter and flowMarker, and
 * in getSdkKey their parity picks one of two argument sets.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityClassLookupAlt extends SdkProvider {
    // Control-flow counters; the checks on them never fire for the initial values.
    private static int flowMarker;
    private static int flowCounter = 1;
    /**
     * These bases cancel large constants in the callers' arguments. For example, an index of
     * 1162830105 plus indexBase gives table slot 0.
     */
    private static int indexBase = -1162830105;
    private static int charBase = -116460079;
    private static int lengthBase = 88;
    private static short[] shortTable;
    private static byte[] byteTable = {};

    // Each char is the previous one plus the next table entry shifted and xored.
    private static String decrypt(int firstChar, short delta, int index, byte key, int length) {
        String result;
        synchronized (ChainCipherState.lock) {
            StringBuilder sb = new StringBuilder();
            int base = lengthBase;
            // A count of -1 after adding lengthBase means the real length is stored in the table.
            // For example, a length of -89 gives 88 - 89 = -1.
            int count = length + base;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The stored entry at indexBase + index, plus lengthBase, is narrowed to a
                    // byte or short. Because fromTable is 1, reading then walks down from
                    // indexBase + index + count - 1 and stops just above this length slot.
                    count = (byte) (bytes[indexBase + index] + base);
                } else {
                    count = (short) (shortTable[indexBase + index] + base);
                }
            }

            // A count of zero or less yields an empty string.
            if (count > 0) {
                // The first char uses no table entry, so count - 1 entries are read, walking down
                // from this position.
                ChainCipherState.position = index + count - 2 + indexBase + fromTable;
                ChainCipherState.xorKey = key;
                sb.append(ChainCipherState.current = (char) (firstChar + charBase));
                ChainCipherState.previous = ChainCipherState.current;
                ChainCipherState.count = 1;
                while (ChainCipherState.count < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[ChainCipherState.position--];
                        // The entry plus delta is narrowed to a byte before the xor, so bits above
                        // 8 are lost. The sum with the previous char then wraps to 16 bits.
                        ChainCipherState.current = (char) (ChainCipherState.previous + ((byte) (value + delta) ^ ChainCipherState.xorKey));
                    } else {
                        short value = shortTable[ChainCipherState.position--];
                        ChainCipherState.current = (char) (ChainCipherState.previous + ((short) (value + delta) ^ ChainCipherState.xorKey));
                    }
                    sb.append(ChainCipherState.current);
                    ChainCipherState.previous = ChainCipherState.current;
                    ChainCipherState.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override
    public final Class<?> getSdkClass() {
        int step = flowCounter + 115;
        int next = step % 128;
        flowMarker = next;
        if (step % 2 != 0) {
            throw null;
        }
        next += 91;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getSdkName() {
        flowMarker = (flowCounter + 41) % 128;
        // When Color.argb(0, 0, 0, 0) is 0, the index plus indexBase lands on table slot 0. A
        // length argument of -89 then sends the decoder to that slot for the real length.
        String name = decrypt(TextUtils.indexOf("", "", 0) + 116460178,
                (short) ((byte) KeyEvent.getModifierMetaStateMask() - 14), Color.argb(0, 0, 0, 0) + 1162830105,
                (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.indexOf("", "", 0) - 89).intern();
        int step = flowMarker + 111;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final BridgeBase createAdapter() {
        AdQualityAltBridge bridge = new AdQualityAltBridge(getSdkKey());
        flowMarker = (flowCounter + 57) % 128;
        return bridge;
    }

    @Override
    public final String getSdkKey() {
        int step = flowCounter + 123;
        flowMarker = step % 128;
        // With flowCounter at 1 the step is 124, so the second argument set is used. There, a
        // fling velocity below 65536 gives length -89, so the length is read from slot 51
        // (1162830156 plus indexBase) when normalizeMetaState(0) is 0.
        return (step % 2 != 0
                ? decrypt(116460176 % Color.red(1), (short) (MotionEvent.axisFromString("") + 18),
                1162830156 / KeyEvent.normalizeMetaState(1), (byte) (-1 % ImageFormat.getBitsPerPixel(1)),
                11 / (ViewConfiguration.getMaximumFlingVelocity() + 15))
                : decrypt(116460176 - Color.red(0), (short) (32 - MotionEvent.axisFromString("")),
                KeyEvent.normalizeMetaState(0) + 1162830156, (byte) (-1 - ImageFormat.getBitsPerPixel(0)),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 89)).intern();
    }
}
