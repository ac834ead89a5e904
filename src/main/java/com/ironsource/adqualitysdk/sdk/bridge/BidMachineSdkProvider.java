/*
 * Supplies the SdkProvider details for BidMachine: the BidMachine class, a name and a key read by
 * decode from the static charTable, and a BidMachineAdapter built from that key. The getters
 * advance the shared callCounter and slotIndex counters. decode copies a slice of charTable
 * described by a four-int layout. It then works in a fixed order: unfold with per-char flag bytes,
 * rotate, optionally reverse, and subtract a shift, all under ArrayDecryptState.lock.
 */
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
        int step = i + 3;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return bidMachineClass;
    }

    @Override
    public final String getSdkName() {
        slotIndex = (callCounter + 27) % 128;
        // The result is interned, so repeated calls return one shared String instance.
        String name = decode("", false, new int[0]).intern();
        int step = callCounter + 47;
        slotIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final BridgeBase createAdapter() {
        // getSdkKey runs a fresh decode each time an adapter is built.
        BidMachineAdapter adapter = new BidMachineAdapter(getSdkKey());
        slotIndex = (callCounter + 65) % 128;
        return adapter;
    }

    @Override
    public final String getSdkKey() {
        slotIndex = (callCounter + 103) % 128;
        // The key is decoded on every call; nothing is stored between calls.
        String key = decode("", false, new int[0]).intern();
        slotIndex = (callCounter + 75) % 128;
        return key;
    }

    // Decodes a slice of charTable described by {offset, length, shift, rotation}, optionally reversed.
    private static String decode(String input, boolean reverse, int[] layout) {
        char[] chars;
        try {
            // A null input skips the unfolding step; otherwise one flag byte is needed for each
            // output char.
            byte[] flags = input != null ? input.getBytes("") : null;
            // ArrayDecryptState.index is a shared static loop counter, so the lock serialises
            // every decode that uses it.
            synchronized (ArrayDecryptState.lock) {
                // layout must hold at least four ints, and offset + length must lie within
                // charTable or arraycopy throws.
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = charTable;
                chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] unfolded = new char[length];
                    char previous = 0;
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < length) {
                        if (flags[ArrayDecryptState.index] == 1) {
                            // Each char is doubled, plus one when its flag is 1, minus the
                            // previous unfolded char; char 5 with flag 1 after 3 gives 10 + 1 - 3
                            // = 8.
                            unfolded[ArrayDecryptState.index] = (char) (((chars[ArrayDecryptState.index] << 1) + 1) - previous);
                        } else {
                            unfolded[ArrayDecryptState.index] = (char) ((chars[ArrayDecryptState.index] << 1) - previous);
                        }
                        previous = unfolded[ArrayDecryptState.index];
                        ArrayDecryptState.index++;
                    }
                    chars = unfolded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // These two copies move the first rotation chars to the end: abcde with
                    // rotation 2 becomes cdeab.
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after rotation, so the order of these steps changes the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < length) {
                        reversed[ArrayDecryptState.index] = chars[(length - ArrayDecryptState.index) - 1];
                        ArrayDecryptState.index++;
                    }
                    chars = reversed;
                }
                // Every char is lowered by the third layout value after rotation and reversal.
                if (shift > 0) {
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < length) {
                        chars[ArrayDecryptState.index] = (char) (chars[ArrayDecryptState.index] - layout[2]);
                        ArrayDecryptState.index++;
                    }
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow rather than being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape with no throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
