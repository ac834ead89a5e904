package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class AbstractSdkProvider extends SdkProvider {
    private static int flowCounter = 1;
    private static int flowMarker = 0;
    private static int[] keyTable = {};

    @Override
    public final BridgeBase createAdapter() {
        PangleAdapter adapter = new PangleAdapter(getSdkKey());
        flowCounter = (flowMarker + 83) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        int i2 = flowCounter + 105;
        flowMarker = i2 % 128;
        int i3 = i2 % 2;
        int[] data = {};
        return (i3 != 0 ? decode(data, 87 >> TextUtils.indexOf("", "", 0)) : decode(data, TextUtils.indexOf("", "", 0) + 9))
                .intern();
    }

    // Block-cipher decode of an obfuscated string; i is the length of the result.
    private static String decode(int[] iArr, int i) {
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < iArr.length) {
                int i2 = iArr[BlockCipher.index];
                cArr[0] = (char) (i2 >> 16);
                cArr[1] = (char) i2;
                int i3 = iArr[BlockCipher.index + 1];
                cArr[2] = (char) (iArr[BlockCipher.index + 1] >> 16);
                cArr[3] = (char) i3;
                BlockCipher.left = (cArr[0] << 16) + cArr[1];
                BlockCipher.right = (cArr[2] << 16) + cArr[3];
                BlockCipher.expandKey(iArr2);
                int i4 = 0;
                while (i4 < 16) {
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= iArr2[i4]) ^ BlockCipher.right;
                    int i5 = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = i5;
                    i4++;
                }
                int i6 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = i6;
                BlockCipher.right ^= iArr2[16];
                BlockCipher.left ^= iArr2[17];
                int i7 = BlockCipher.left;
                cArr[0] = (char) (i7 >>> 16);
                cArr[1] = (char) i7;
                int i8 = BlockCipher.right;
                cArr[2] = (char) (i8 >>> 16);
                cArr[3] = (char) i8;
                BlockCipher.expandKey(iArr2);
                cArr2[BlockCipher.index << 1] = cArr[0];
                cArr2[(BlockCipher.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipher.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipher.index << 1) + 3] = cArr[3];
                BlockCipher.index += 2;
            }
            return new String(cArr2, 0, i);
        }
    }

    public static final class TtSdkProvider extends AbstractSdkProvider {
        private static char gridSize = 5;
        private static int callCounter = 1;
        private static int slotIndex = 0;
        private static char[] grid = new char[0];

        @Override
        public final Class getSdkClass() {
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
        private static String decode(int i, byte b1, String str) {
            char[] cArr;
            if (str != null) {
                cArr = str.toCharArray();
            } else {
                cArr = null;
            }
            synchronized (ArrayDecoder.lock) {
                char[] cArr2 = new char[i];
                char[] cArr3 = grid;
                char c = gridSize;
                if (i % 2 != 0) {
                    cArr2[i - 1] = (char) (cArr[i - 1] - b1);
                    i--;
                }
                if (i > 1) {
                    ArrayDecoder.index = 0;
                    while (true) {
                        if (ArrayDecoder.index >= i) {
                            break;
                        }
                        ArrayDecoder.first = cArr[ArrayDecoder.index];
                        ArrayDecoder.second = cArr[ArrayDecoder.index + 1];
                        if (ArrayDecoder.first == ArrayDecoder.second) {
                            cArr2[ArrayDecoder.index] = (char) (ArrayDecoder.first - b1);
                            cArr2[ArrayDecoder.index + 1] = (char) (ArrayDecoder.second - b1);
                        } else {
                            ArrayDecoder.row1 = ArrayDecoder.first / c;
                            ArrayDecoder.col1 = ArrayDecoder.first % c;
                            ArrayDecoder.row2 = ArrayDecoder.second / c;
                            ArrayDecoder.col2 = ArrayDecoder.second % c;
                            if (ArrayDecoder.col1 == ArrayDecoder.col2) {
                                ArrayDecoder.row1 = (ArrayDecoder.row1 + c) - 1;
                                ArrayDecoder.row1 %= c;
                                ArrayDecoder.row2 = (ArrayDecoder.row2 + c) - 1;
                                ArrayDecoder.row2 %= c;
                                int i5 = (ArrayDecoder.row1 * c) + ArrayDecoder.col1;
                                int i6 = (ArrayDecoder.row2 * c) + ArrayDecoder.col2;
                                cArr2[ArrayDecoder.index] = cArr3[i5];
                                cArr2[ArrayDecoder.index + 1] = cArr3[i6];
                            } else if (ArrayDecoder.row1 == ArrayDecoder.row2) {
                                ArrayDecoder.col1 = (ArrayDecoder.col1 + c) - 1;
                                ArrayDecoder.col1 %= c;
                                ArrayDecoder.col2 = (ArrayDecoder.col2 + c) - 1;
                                ArrayDecoder.col2 %= c;
                                int i7 = (ArrayDecoder.row1 * c) + ArrayDecoder.col1;
                                int i8 = (ArrayDecoder.row2 * c) + ArrayDecoder.col2;
                                cArr2[ArrayDecoder.index] = cArr3[i7];
                                cArr2[ArrayDecoder.index + 1] = cArr3[i8];
                            } else {
                                int i9 = (ArrayDecoder.row1 * c) + ArrayDecoder.col2;
                                int i10 = (ArrayDecoder.row2 * c) + ArrayDecoder.col1;
                                cArr2[ArrayDecoder.index] = cArr3[i9];
                                cArr2[ArrayDecoder.index + 1] = cArr3[i10];
                            }
                        }
                        ArrayDecoder.index += 2;
                    }
                }
                return new String(cArr2);
            }
        }
    }

    public static final class PagSdkProvider extends AbstractSdkProvider {

        private static int slotIndex = 0;
        private static int callCounter = 1;
        private static int indexOffset = 811593780;
        private static short[] shortTable;
        private static int lengthOffset = 60;
        private static int charBase = -267603965;
        private static byte[] byteTable = new byte[0];

        // Decodes a string as running deltas read backwards from the byte table, or the short table if there is none.
        private static String decode(int i, short s, int i2, byte b, int i3) {
            synchronized (ReverseDeltaDecodeState.lock) {
                StringBuilder sb = new StringBuilder();
                int i5 = lengthOffset;
                int i4 = i3 + i5;
                int ordinal = 0;
                if (i4 == -1) {
                    ordinal = 1;
                }
                if (ordinal != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        i4 = (byte) (bytes[indexOffset + i2] + i5);
                    } else {
                        i4 = (short) (shortTable[indexOffset + i2] + i5);
                    }
                }
                if (i4 > 0) {
                    ReverseDeltaDecodeState.pos = i2 + i4 - 2 + indexOffset + ordinal;
                    ReverseDeltaDecodeState.mask = b;
                    ReverseDeltaDecodeState.current = (char) (i + charBase);
                    sb.append(ReverseDeltaDecodeState.current);
                    ReverseDeltaDecodeState.previous = ReverseDeltaDecodeState.current;
                    ReverseDeltaDecodeState.counter = 1;
                    while (ReverseDeltaDecodeState.counter < i4) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte b2 = bytes[ReverseDeltaDecodeState.pos--];
                            ReverseDeltaDecodeState.current = (char) (ReverseDeltaDecodeState.previous + (((byte) (b2 + s)) ^ ReverseDeltaDecodeState.mask));
                        } else {
                            short s2 = shortTable[ReverseDeltaDecodeState.pos--];
                            ReverseDeltaDecodeState.current = (char) (ReverseDeltaDecodeState.previous + (((short) (s2 + s)) ^ ReverseDeltaDecodeState.mask));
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
            int i2 = callCounter + 63;
            slotIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return PAGSdk.class;
        }

        @Override
        public final String getSdkName() {
            callCounter = (slotIndex + 33) % 128;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String dc = decode(267604065 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                    -811593780 - Drawable.resolveOpacity(0, 0), (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                    View.resolveSize(0, 0) - 17).intern();
            int i = callCounter + 51;
            slotIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return dc;
        }
    }
}
