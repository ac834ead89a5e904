/*
 * Base for the two Pangle SDK providers. It builds a PangleAdapter from a key that getSdkKey
 * decodes with the same 16-round block decoder as FacebookSdkProvider, and leaves the class and
 * name to the nested TtSdkProvider and PagSdkProvider. TtSdkProvider returns TTAdSdk and decodes
 * its name through a square substitution grid. PagSdkProvider returns PAGSdk and decodes its name
 * as running char deltas read backwards from a table. Each decoder holds its own static lock while
 * it uses shared static working fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class PangleSdkProvider extends SdkProvider {
    /**
     * These counters are static here, so all subclass instances share them, apart from the
     * separate counters the nested classes keep.
     */
    private static int flowCounter = 1;
    private static int flowMarker = 0;
    /**
     * Block key schedule, cloned for each decode; it must hold at least 18 ints.
     */
    private static int[] keyTable = {};

    @Override
    public final BridgeBase createAdapter() {
        // Each adapter gets a key decoded afresh by getSdkKey.
        PangleAdapter adapter = new PangleAdapter(getSdkKey());
        flowCounter = (flowMarker + 83) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        int step = flowCounter + 105;
        flowMarker = step % 128;
        int[] data = {};
        // The length argument depends on the parity of flowCounter + 105, and intern() returns one
        // shared instance for equal keys.
        return (step % 2 != 0 ? decode(data, 87 >> TextUtils.indexOf("", "", 0)) : decode(data, TextUtils.indexOf("", "", 0) + 9))
                .intern();
    }

    // Block-cipher decode of an obfuscated string; length is the length of the result.
    private static String decode(int[] data, int length) {
        // The lock guards BlockCipher's static index and halves, which the other providers' block
        // decoders also use.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Two chars per int; the result is cut to length, so data needs an even count and
            // length at most 2 * data.length.
            char[] output = new char[data.length << 1];
            // Cloning keeps keyTable the same across calls whatever expandKey does to its
            // argument.
            int[] key = keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                int high = data[BlockCipher.index];
                // 0x00120034 gives block chars 0x0012 and 0x0034, which then rebuild the left
                // half.
                block[0] = (char) (high >> 16);
                block[1] = (char) high;
                int low = data[BlockCipher.index + 1];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) low;
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.expandKey(key);
                int round = 0;
                while (round < 16) {
                    // Sixteen rounds: left takes the round key, mix(left) is folded into right,
                    // then the halves swap.
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= key[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                    round++;
                }
                // Undoing the last swap and XORing key[16] into right and key[17] into left
                // completes the block.
                int swapped = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];
                int left = BlockCipher.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipher.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                // This second expandKey call acts on the cloned key after the block, so the next
                // block starts from that state.
                BlockCipher.expandKey(key);
                // The block at data index i lands at output[2i] to output[2i + 3].
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            return new String(output, 0, length);
        }
    }

    /**
     * Supplies TTAdSdk as the class and a grid-decoded name; the key and adapter come from
     * PangleSdkProvider.
     */
    public static final class TtSdkProvider extends PangleSdkProvider {
        /**
         * Side of the square grid; grid must hold at least gridSize * gridSize chars, since every
         * lookup index stays below that.
         */
        private static char gridSize = 5;
        private static int callCounter = 1;
        private static int slotIndex = 0;
        private static char[] grid = new char[0];

        @Override
        public final Class getSdkClass() {
            // Both counter updates read slotIndex, which this method never changes.
            int i = slotIndex;
            callCounter = (i + 103) % 128;
            Class<TTAdSdk> sdkClass = TTAdSdk.class;
            callCounter = (i + 97) % 128;
            return sdkClass;
        }

        @Override
        public final String getSdkName() {
            int i = slotIndex + 65;
            callCounter = i % 128;
            // The length and shift passed to decode are picked by the parity of slotIndex + 65.
            return (i % 2 == 0
                    ? decode(40 / (ViewConfiguration.getLongPressTimeout() - 20),
                    (byte) (18 >> KeyEvent.keyCodeFromString("")),
                    "")
                    : decode((ViewConfiguration.getLongPressTimeout() >> 16) + 35,
                    (byte) (KeyEvent.keyCodeFromString("") + 92),
                    ""))
                    .intern();
        }

        // Decodes character pairs through a square substitution grid of side gridSize.
        private static String decode(int length, byte shift, String input) {
            char[] chars;
            if (input != null) {
                chars = input.toCharArray();
            } else {
                chars = null;
            }
            // ArrayDecoder's index, pair and row/column fields are static, so the lock keeps
            // concurrent decodes apart.
            synchronized (ArrayDecoder.lock) {
                // input must have at least length chars; with a null input only length 0 returns,
                // giving an empty string.
                char[] out = new char[length];
                char[] table = grid;
                char side = gridSize;
                // An odd length leaves the last char unpaired, so it is only shifted down; length
                // 5 fills out[4] from chars[4] - shift and pairs indices 0-1 and 2-3.
                if (length % 2 != 0) {
                    out[length - 1] = (char) (chars[length - 1] - shift);
                    length--;
                }
                if (length > 1) {
                    ArrayDecoder.index = 0;
                    while (true) {
                        if (ArrayDecoder.index >= length) {
                            break;
                        }
                        ArrayDecoder.first = chars[ArrayDecoder.index];
                        ArrayDecoder.second = chars[ArrayDecoder.index + 1];
                        // Two equal chars cannot be looked up as a pair, so both are just shifted
                        // down.
                        if (ArrayDecoder.first == ArrayDecoder.second) {
                            out[ArrayDecoder.index] = (char) (ArrayDecoder.first - shift);
                            out[ArrayDecoder.index + 1] = (char) (ArrayDecoder.second - shift);
                        } else {
                            // A char value v sits at row v / side and column v % side; with side
                            // 5, value 7 is row 1, column 2.
                            ArrayDecoder.row1 = ArrayDecoder.first / side;
                            ArrayDecoder.col1 = ArrayDecoder.first % side;
                            ArrayDecoder.row2 = ArrayDecoder.second / side;
                            ArrayDecoder.col2 = ArrayDecoder.second % side;
                            // Same column: each char is replaced by the one a row above, wrapping,
                            // so row 0 maps to row side - 1.
                            if (ArrayDecoder.col1 == ArrayDecoder.col2) {
                                ArrayDecoder.row1 = (ArrayDecoder.row1 + side) - 1;
                                ArrayDecoder.row1 %= side;
                                ArrayDecoder.row2 = (ArrayDecoder.row2 + side) - 1;
                                ArrayDecoder.row2 %= side;
                                int firstPos = (ArrayDecoder.row1 * side) + ArrayDecoder.col1;
                                int secondPos = (ArrayDecoder.row2 * side) + ArrayDecoder.col2;
                                out[ArrayDecoder.index] = table[firstPos];
                                out[ArrayDecoder.index + 1] = table[secondPos];
                            } else if (ArrayDecoder.row1 == ArrayDecoder.row2) {
                                ArrayDecoder.col1 = (ArrayDecoder.col1 + side) - 1;
                                ArrayDecoder.col1 %= side;
                                ArrayDecoder.col2 = (ArrayDecoder.col2 + side) - 1;
                                ArrayDecoder.col2 %= side;
                                int firstPos = (ArrayDecoder.row1 * side) + ArrayDecoder.col1;
                                int secondPos = (ArrayDecoder.row2 * side) + ArrayDecoder.col2;
                                out[ArrayDecoder.index] = table[firstPos];
                                out[ArrayDecoder.index + 1] = table[secondPos];
                            } else {
                                int firstPos = (ArrayDecoder.row1 * side) + ArrayDecoder.col2;
                                int secondPos = (ArrayDecoder.row2 * side) + ArrayDecoder.col1;
                                out[ArrayDecoder.index] = table[firstPos];
                                out[ArrayDecoder.index + 1] = table[secondPos];
                            }
                        }
                        ArrayDecoder.index += 2;
                    }
                }
                return new String(out);
            }
        }
    }

    /**
     * Supplies PAGSdk as the class and a name decoded from running deltas; the key and adapter
     * come from PangleSdkProvider.
     */
    public static final class PagSdkProvider extends PangleSdkProvider {

        private static int slotIndex = 0;
        private static int callCounter = 1;
        /**
         * Added to every table index decode uses, so the index argument is given relative to it.
         */
        private static int indexOffset = 811593780;
        private static short[] shortTable;
        /**
         * Added to the length argument to give the char count; a sum of -1 means the count is
         * stored in the table instead.
         */
        private static int lengthOffset = 60;
        /**
         * Added to the firstChar argument to form the first decoded char.
         */
        private static int charBase = -267603965;
        /**
         * Whenever byteTable is non-null, it is read instead of shortTable.
         */
        private static byte[] byteTable = new byte[0];

        // Decodes a string as running deltas read backwards from the byte table, or the short table if there is none.
        private static String decode(int firstChar, short delta, int index, byte key, int length) {
            synchronized (ReverseDeltaDecodeState.lock) {
                StringBuilder sb = new StringBuilder();
                int base = lengthOffset;
                int count = length + base;
                int fromTable = 0;
                // A count of -1 switches to reading the real count from the entry at indexOffset +
                // index plus lengthOffset, cut to byte or short width.
                if (count == -1) {
                    fromTable = 1;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        count = (byte) (bytes[indexOffset + index] + base);
                    } else {
                        count = (short) (shortTable[indexOffset + index] + base);
                    }
                }
                // A count of zero or less gives an empty string.
                if (count > 0) {
                    // Reading runs backwards from the last delta entry, and the added 1 skips a
                    // stored count. For count 3 read from the table, entries indexOffset + index +
                    // 2 and + 1 are read; without it, + 1 and + 0.
                    ReverseDeltaDecodeState.pos = index + count - 2 + indexOffset + fromTable;
                    ReverseDeltaDecodeState.mask = key;
                    // The first char comes straight from firstChar + charBase and is not read from
                    // the table.
                    ReverseDeltaDecodeState.current = (char) (firstChar + charBase);
                    sb.append(ReverseDeltaDecodeState.current);
                    ReverseDeltaDecodeState.previous = ReverseDeltaDecodeState.current;
                    ReverseDeltaDecodeState.counter = 1;
                    while (ReverseDeltaDecodeState.counter < count) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte value = bytes[ReverseDeltaDecodeState.pos--];
                            // Each next char is the previous one plus the table value shifted by
                            // delta, cut to byte width, and XORed with key.
                            ReverseDeltaDecodeState.current = (char) (ReverseDeltaDecodeState.previous + (((byte) (value + delta)) ^ ReverseDeltaDecodeState.mask));
                        } else {
                            short value = shortTable[ReverseDeltaDecodeState.pos--];
                            // Same step at short width when only shortTable exists.
                            ReverseDeltaDecodeState.current = (char) (ReverseDeltaDecodeState.previous + (((short) (value + delta)) ^ ReverseDeltaDecodeState.mask));
                        }
                        sb.append(ReverseDeltaDecodeState.current);
                        ReverseDeltaDecodeState.previous = ReverseDeltaDecodeState.current;
                        ReverseDeltaDecodeState.counter++;
                    }
                }
                return sb.toString();
            }
        }

        @Override
        public final Class getSdkClass() {
            int step = callCounter + 63;
            slotIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return PAGSdk.class;
        }

        @Override
        public final String getSdkName() {
            callCounter = (slotIndex + 33) % 128;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The first argument subtracts the sign of the elapsed CPU time (-1, 0 or 1) from a
            // constant. The index argument is the negated indexOffset minus
            // Drawable.resolveOpacity(0, 0), which cancels indexOffset inside decode.
            String name = decode(267604065 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                    -811593780 - Drawable.resolveOpacity(0, 0), (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                    View.resolveSize(0, 0) - 17).intern();
            int i = callCounter + 51;
            slotIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return name;
        }
    }
}
