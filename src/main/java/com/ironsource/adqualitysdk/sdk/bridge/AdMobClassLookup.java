/*
 * Supplies the MobileAds class, and a name and key decoded at run time by a table-lookup routine,
 * then wraps that key in a bridge. createAdapter first calls hasAlternateSdk, which tries to load
 * a class whose name also comes from the decoder. It returns an AdMobBridge.Alt when that check
 * reports true and a plain AdMobBridge otherwise. Each method reads and rewrites the static
 * flowCounter and flowMarker, so the parity checks in later calls depend on which methods ran
 * before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;

public final class AdMobClassLookup extends SdkProvider {

    // Control-flow counters; the checks on them never fire for the initial values.
    private static int flowCounter = 1;
    private static int flowMarker;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    /**
     * tableShift is subtracted from each char read out of table, and table is indexed by an input
     * value combined with the caller's offset.
     */
    private static int tableShift = 161;
    private static char[] table = {};

    /**
     * Returns false only when the class load throws. When the switch is enabled the load is
     * skipped and the result comes from the counter check below.
     */
    private static boolean hasAlternateSdk() {
        flowMarker = (flowCounter + 33) % 128;
        try {
            if (!AlternateAdMobSwitch.isEnabled()) {
                // The offset is 127 for any edge slop below 65536, because the shift drops it to
                // zero. Class.forName returning normally means the named class can be loaded.
                Class.forName(decrypt(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern());
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        int step = flowCounter + 97;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final Class<?> getSdkClass() {
        int step = flowCounter = (flowMarker + 119) % 128;
        Class<MobileAds> c = MobileAds.class;
        flowMarker = (step + 43) % 128;
        return c;
    }

    @Override
    public final String getSdkName() {
        int step = flowCounter + 91;
        flowMarker = step % 128;
        // getPackedPositionType(0L) gives 0 for this packed value, so an odd step passes offset 51
        // and an even step passes 127.
        return decrypt(null, null,
                step % 2 != 0 ? ExpandableListView.getPackedPositionType(0L) + 51
                : 127 - ExpandableListView.getPackedPositionType(0L),
                "")
                .intern();
    }

    @Override
    public final BridgeBase createAdapter() {
        flowMarker = (flowCounter + 89) % 128;
        if (hasAlternateSdk()) {
            // The alternate bridge gets the same decoded key as the plain one.
            return new AdMobBridge.Alt(getSdkKey());
        }
        AdMobBridge bridge = new AdMobBridge(getSdkKey());
        flowCounter = (flowMarker + 59) % 128;
        return bridge;
    }

    @Override
    public final String getSdkKey() {
        int step = flowMarker + 89;
        flowCounter = step % 128;
        // An int shift by 109 acts as a shift by 13, so for a small touch slop the even branch
        // gives 0 * 24 = 0. The odd branch gives 127 for any slop below 256.
        String key = decrypt(null, null,
                step % 2 == 0 ? (ViewConfiguration.getTouchSlop() >> 109) * 24
                : 127 - (ViewConfiguration.getTouchSlop() >> 8), "").intern();
        flowMarker = (flowCounter + 11) % 128;
        return key;
    }

    // Table lookup decryption; the source is read back to front.
    private static String decrypt(String chars, int[] ints, int offset, String bytes) {
        try {
            // Checked exceptions from the charset lookup or an out-of-range table index are caught
            // below and rethrown unchanged through sneakyThrow.
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // The lock serialises use of the shared index and length in TableCipherState, which
            // another user of that state could otherwise overwrite mid-loop.
            synchronized (TableCipherState.lock) {
                char[] lookup = table;
                int shift = tableShift;
                // useBytes starts true and nothing in this class clears it, so the byte branch is
                // the one taken. The char and int branches subtract the offset instead of adding
                // it.
                if (useBytes) {
                    char[] out = new char[TableCipherState.length = byteData.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        int last = TableCipherState.length - 1;
                        // For a three-byte input, out[0] comes from byteData[2], out[1] from
                        // byteData[1] and out[2] from byteData[0]. Each is moved by offset into
                        // the table, then lowered by tableShift.
                        out[position] = (char) (lookup[byteData[last - position] + offset] - shift);
                        TableCipherState.index = position + 1;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[TableCipherState.length = charData.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        int last = TableCipherState.length - 1;
                        out[position] = (char) (lookup[charData[last - position] - offset] - shift);
                        TableCipherState.index = position + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[TableCipherState.length = ints.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    int position = TableCipherState.index;
                    int last = TableCipherState.length - 1;
                    out[position] = (char) (lookup[ints[last - position] - offset] - shift);
                    TableCipherState.index = position + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type only lets callers write throw, since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
