package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.BidMachine;

public final class BidMachineSdkProvider extends SdkProvider {
    private static int slotIndex = 1;
    private static int callCounter = 0;
    private static char[] charTable = new char[0];

    @Override
    public final Class getSdkClass() {
        int i = slotIndex = (callCounter + 9) % 128;
        Class<BidMachine> bidMachineClass = BidMachine.class;
        int i3 = i + 3;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return bidMachineClass;
    }

    @Override
    public final String getSdkName() {
        slotIndex = (callCounter + 27) % 128;
        String dc = decode("", false, new int[0]).intern();
        int i3 = callCounter + 47;
        slotIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return dc;
    }

    @Override
    public final BridgeBase createAdapter() {
        BidMachineAdapter adapter = new BidMachineAdapter(getSdkKey());
        slotIndex = (callCounter + 65) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        slotIndex = (callCounter + 103) % 128;
        String dc = decode("", false, new int[0]).intern();
        slotIndex = (callCounter + 75) % 128;
        return dc;
    }

    // Decodes a slice of charTable described by {offset, length, shift, rotation}, optionally reversed.
    private static String decode(String str, boolean reverse, int[] iArr) {
        char[] cArr;
        try {
            byte[] bArr = (byte[]) (str != null ? str.getBytes("") : null);
            synchronized (ArrayDecryptState.lock) {
                int i2 = iArr[0];
                int i3 = iArr[1];
                int i4 = iArr[2];
                int i5 = iArr[3];
                char[] cArr2 = charTable;
                cArr = new char[i3];
                System.arraycopy(cArr2, i2, cArr, 0, i3);
                if (bArr != null) {
                    char[] cArr3 = new char[i3];
                    char c = 0;
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < i3) {
                        if (bArr[ArrayDecryptState.index] == 1) {
                            cArr3[ArrayDecryptState.index] = (char) (((cArr[ArrayDecryptState.index] << 1) + 1) - c);
                        } else {
                            cArr3[ArrayDecryptState.index] = (char) ((cArr[ArrayDecryptState.index] << 1) - c);
                        }
                        c = cArr3[ArrayDecryptState.index];
                        ArrayDecryptState.index++;
                    }
                    cArr = cArr3;
                }
                if (i5 > 0) {
                    char[] cArr4 = new char[i3];
                    System.arraycopy(cArr, 0, cArr4, 0, i3);
                    System.arraycopy(cArr4, 0, cArr, i3 - i5, i5);
                    System.arraycopy(cArr4, i5, cArr, 0, i3 - i5);
                }
                if (reverse) {
                    char[] cArr5 = new char[i3];
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < i3) {
                        cArr5[ArrayDecryptState.index] = cArr[(i3 - ArrayDecryptState.index) - 1];
                        ArrayDecryptState.index++;
                    }
                    cArr = cArr5;
                }
                if (i4 > 0) {
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < i3) {
                        cArr[ArrayDecryptState.index] = (char) (cArr[ArrayDecryptState.index] - iArr[2]);
                        ArrayDecryptState.index++;
                    }
                }
            }
            return new String(cArr);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
