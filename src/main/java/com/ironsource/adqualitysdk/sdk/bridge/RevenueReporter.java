/*
 * Checks custom mediation revenue reports and, after a configured delay, sends them on the main
 * thread through an AdController. reportRevenue validates the revenue in order: the amount, then
 * the mediation network name, then the ad type. It logs an error through ErrorLogger at the first
 * failing check and otherwise posts a task that dispatches a JSON payload and sets
 * reportingActive. The static readSender, readReportingActive and writeReportingActive accessors
 * let the posted task and RevenueTaskDelegate reach the instance fields, and RevenueTaskDelegate
 * later sends and clears the flag. Two string helpers rebuild text from tables or rolling state,
 * each under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;

import java.util.Collections;

import org.json.JSONObject;

public final class RevenueReporter {

    /**
     * Together with branchState, a counter that each update keeps in 0..127 through (x + k) % 128;
     * several methods branch on the parity of the sum before the modulo.
     */
    static int branchSeed = 1;
    /**
     * decodeFromBytes and decodeFromChars pick which input decodeTable reads: bytes first, then
     * chars, else the int codes.
     */
    private static boolean decodeFromBytes = true;
    private static int tableShift = 54;
    static int branchState;
    private static boolean decodeFromChars = true;
    /**
     * cipherMask, cipherKey and cipherSeed are XORed into every output character of decodeStream.
     */
    private static int cipherMask;
    private static long cipherKey;
    private static char cipherSeed = '\u2e99';
    /**
     * Lookup table for decodeTable; each entry found there has tableShift subtracted before it
     * becomes an output character.
     */
    private static char[] charTable = {};

    /**
     * Target of every dispatch made by the posted task; set once in the constructor.
     */
    final AdController sender;
    /**
     * Set to true by the posted task after a dispatch; RevenueTaskDelegate reads it, sends, then
     * clears it.
     */
    boolean reportingActive;

    public RevenueReporter(AdController sender) {
        this.sender = sender;
        // Each new reporter registers its own RevenueTask listener with the ActivityTracker
        // singleton, so constructing two reporters adds two listeners.
        ActivityTracker.getInstance().addListener(new RevenueTask(this));
    }

    /**
     * Static accessors let the anonymous task and RevenueTaskDelegate read and write the instance
     * fields; each one also advances the branch counters.
     */
    static boolean readReportingActive(RevenueReporter reporter) {
        int i = branchSeed + 121;
        branchState = i % 128;
        int parity = i % 2;
        boolean active = reporter.reportingActive;
        if (parity != 0) {
            throw null;
        }
        return active;
    }

    static AdController readSender(RevenueReporter reporter) {
        int state = branchState;
        branchSeed = (state + 47) % 128;
        AdController controller = reporter.sender;
        int next = state + 27;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int unused = 60 / 0;
        }
        return controller;
    }

    /**
     * Returns the value just written, so a caller can use the assignment as an expression.
     */
    static boolean writeReportingActive(RevenueReporter reporter, boolean active) {
        int state = branchState = (branchSeed + 103) % 128;
        reporter.reportingActive = active;
        branchSeed = (state + 1) % 128;
        return active;
    }

    /**
     * Builds the payload through buildRevenueJson; the reporter argument only gives callers the
     * same shape as the other accessors.
     */
    static JSONObject createRevenueJson(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int i = branchSeed + 17;
        branchState = i % 128;
        if (i % 2 != 0) {
            buildRevenueJson(revenue);
            throw null;
        }
        return buildRevenueJson(revenue);
    }

    /**
     * Validation runs at once on the calling thread, while the dispatch is deferred; revenue that
     * fails validation is only logged and nothing is posted.
     */
    public final void reportRevenue(final ISAdQualityCustomMediationRevenue revenue) {
        int i = branchSeed + 25;
        branchState = i % 128;
        if (i % 2 != 0) {
            validateRevenue(revenue);
            throw null;
        }
        if (validateRevenue(revenue)) {
            final RevenueReporter reporter = this;
            // The task captures the reporter and the revenue. Because the JSON is built inside
            // execute, the revenue's getters are read when the task runs, not when reportRevenue
            // was called.
            MainThreadTask mainThreadTask = new MainThreadTask() {
                private static int taskState;
                private static short[] shortTable;
                private static int taskSeed = 1;
                private static int lengthBias = 24;
                private static int charBias = -1550483995;
                private static int indexBias = -235124712;
                private static byte[] byteTable = {};

                // Decodes an obfuscated string by walking the table backwards from the start index.
                private static String decode(int charBase, short shift, int start, byte xorKey, int lengthBase) {
                    String result;
                    synchronized (ByteCipherState.lock) {
                        StringBuilder builder = new StringBuilder();
                        int bias = lengthBias;
                        int length = lengthBase + bias;
                        int fromTable = 0;
                        if (length == -1) {
                            fromTable = 1;
                        }
                        if (fromTable != 0) {
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                length = (byte) (bytes[indexBias + start] + bias);
                            } else {
                                length = (short) (shortTable[indexBias + start] + bias);
                            }
                        }
                        if (length > 0) {
                            ByteCipherState.position = start + length - 2 + indexBias + fromTable;
                            ByteCipherState.xorKey = xorKey;
                            builder.append(ByteCipherState.current = (char) (charBase + charBias));
                            ByteCipherState.previous = ByteCipherState.current;
                            ByteCipherState.count = 1;
                            while (ByteCipherState.count < length) {
                                byte[] bytes = byteTable;
                                if (bytes != null) {
                                    byte value = bytes[ByteCipherState.position--];
                                    ByteCipherState.current = (char) (ByteCipherState.previous + ((byte) (value + shift) ^ ByteCipherState.xorKey));
                                } else {
                                    short value = shortTable[ByteCipherState.position--];
                                    ByteCipherState.current = (char) (ByteCipherState.previous + ((short) (value + shift) ^ ByteCipherState.xorKey));
                                }
                                builder.append(ByteCipherState.current);
                                ByteCipherState.previous = ByteCipherState.current;
                                ByteCipherState.count++;
                            }
                        }
                        result = builder.toString();
                    }
                    return result;
                }

                @Override
                public final void execute() {
                    taskState = (taskSeed + 21) % 128;
                    // Dispatches a rebuilt event name with a one-element list holding the revenue
                    // JSON.
                    RevenueReporter.readSender(reporter)
                            .dispatch(decode(Color.argb(0, 0, 0, 0) + 1550484104,
                            (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            235124711 - TextUtils.indexOf("", '0', 0, 0), (byte) (View.getDefaultSize(0, 0) - 30),
                            TextUtils.lastIndexOf("", '0') - 24).intern(),
                            Collections.singletonList(RevenueReporter.createRevenueJson(reporter, revenue)));
                    // The flag is set only after dispatch returns, so RevenueTaskDelegate sends
                    // nothing unless a dispatch has completed.
                    RevenueReporter.writeReportingActive(reporter, true);
                    taskState = (taskSeed + 43) % 128;
                }
            };
            // The delay comes from SdkSettings; the task runs later on the main thread, not within
            // this call.
            ThreadRunner.postToMainDelayed(mainThreadTask, SdkSettings.getInstance().getDelay());
            branchSeed = (branchState + 123) % 128;
        }
    }

    /**
     * A null network is rejected first. Any constant getNetworkName does not handle yields an
     * empty name and is rejected too.
     */
    private static boolean isNetworkValid(ISAdQualityMediationNetwork network) {
        branchState = (branchSeed + 3) % 128;
        if (network != null && !TextUtils.isEmpty(getNetworkName(network))) {
            branchState = (branchSeed + 117) % 128;
            return true;
        }
        return false;
    }

    /**
     * Despite the name, returns true for INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED, and
     * false for every other value. A null value is false too, since it is only compared by
     * reference.
     */
    private static boolean isVideoAdType(ISAdQualityAdType adType) {
        int i = branchSeed + 15;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO
                && adType != ISAdQualityAdType.REWARDED_VIDEO) {
            int next = branchState + 63;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            if (adType != ISAdQualityAdType.REWARDED) {
                branchState = (branchSeed + 53) % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * Checks run in a fixed order, so a bad amount is reported even when the network or ad type is
     * also bad. A null revenue returns false without logging.
     */
    private boolean validateRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            int i = branchSeed + 29;
            branchState = i % 128;
            // When the counter sum is even, the bound is 0.0, so -0.5 is rejected and 0.0 passes.
            if (i % 2 != 0 ? revenue.getRevenue() < 1.0 : revenue.getRevenue() < 0.0) {
                char key = (char) (58361 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ErrorLogger.logException(decodeStream("\0\0\0\0", key,
                        "",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, "")
                        .intern(),
                        decodeTable(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        "")
                        .intern());
                return false;
            }
            // The network is checked only after the amount passes; failing it logs one error and
            // stops before the ad type check.
            if (!isNetworkValid(revenue.getMediationNetwork())) {
                branchSeed = (branchState + 33) % 128;
                String tag = decodeStream("\0\0\0\0", (char) (58361 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        "",
                        TextUtils.getOffsetBefore("", 0), "").intern();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ErrorLogger.logException(tag,
                        decodeStream("\0\0\0\0",
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        "",
                        View.resolveSize(0, 0), "").intern());
                return false;
            }
            // A supported ad type is the only path that returns true; otherwise the method logs
            // and falls through to false.
            if (isVideoAdType(revenue.getAdType())) {
                return true;
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorLogger.logException(decodeStream("\0\0\0\0",
                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 58360),
                    "",
                    TextUtils.getOffsetBefore("", 0), "").intern(),
                    decodeStream("\0\0\0\0", (char) (TextUtils.getCapsMode("", 0, 0) + 5110),
                    "",
                    View.getDefaultSize(0, 0), "").intern());
        }
        return false;
    }

    /**
     * Fills the payload with a true flag, the amount, the network name and the placement. On the
     * reportRevenue path the network has already passed isNetworkValid, so the name is non-empty
     * there.
     */
    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        AdEventPayload payload = new AdEventPayload();
        payload.setFlag(true);
        payload.setAmount(revenue.getRevenue());
        payload.setName(getNetworkName(revenue.getMediationNetwork()));
        payload.setLabel(revenue.getPlacement());
        JSONObject json = payload.toJson();
        int i = branchState + 103;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return json;
    }

    // Decodes an obfuscated string with a four-word rolling state.
    private static String decodeStream(String seedText, char key, String cipherText, int offset, String keyText) {
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] input = cipherText != null ? cipherText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        // index and value are shared static fields, and RevenueTaskDelegate's copy uses the same
        // lock, so decoders in both classes run one at a time.
        synchronized (StreamCipherState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (key ^ state[0]);
            carry[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int index = StreamCipherState.index;
                if (index >= length) {
                    return new String(output);
                }
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carried = carry[next];
                char mixed = (char) ((product + carried) % 65535);
                StreamCipherState.value = mixed;
                carry[target] = (char) ((state[target] * 32718 + carried) / 65535);
                state[target] = mixed;
                int position = StreamCipherState.index;
                output[position] = (char) (int) (mixed ^ input[position] ^ cipherKey ^ cipherMask ^ cipherSeed);
                StreamCipherState.index = position + 1;
            }
        }
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decodeTable(String charText, int[] codes, int shift, String byteText) {
        try {
            byte[] bytes = byteText != null ? byteText.getBytes("") : null;
            char[] chars = charText != null ? charText.toCharArray() : null;
            String result;
            synchronized (TableCipherState.lock) {
                char[] table = charTable;
                int base = tableShift;
                if (decodeFromBytes) {
                    char[] output = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.index;
                        output[position] = (char) (table[bytes[last - current] + shift] - base);
                        TableCipherState.index = current + 1;
                    }
                    return new String(output);
                }
                if (decodeFromChars) {
                    char[] output = new char[TableCipherState.length = chars.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.index;
                        output[position] = (char) (table[chars[last - current] - shift] - base);
                        TableCipherState.index = current + 1;
                    }
                    return new String(output);
                }
                char[] output = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    int position = TableCipherState.index;
                    int last = TableCipherState.length - 1;
                    int current = TableCipherState.index;
                    output[position] = (char) (table[codes[last - current] - shift] - base);
                    TableCipherState.index = current + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, including the checked exception getBytes declares, leaves through
            // rethrowUnchecked unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Maps each of the eight handled mediation network constants to a name built by decodeStream
     * or decodeTable. Any other value, including null, gives the empty string, which
     * isNetworkValid treats as invalid.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        branchState = (branchSeed + 73) % 128;
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int i = branchSeed + 117;
            branchState = i % 128;
            if (i % 2 != 0) {
                return decodeStream("\0\0\0\0", (char) (8389 >>> ExpandableListView.getPackedPositionType(0L)),
                        "", 928402126 >> (ViewConfiguration.getTouchSlop() >>> 126),
                        "").intern();
            }
            return decodeStream("\0\0\0\0", (char) (ExpandableListView.getPackedPositionType(0L) + 9781),
                    "", (ViewConfiguration.getTouchSlop() >> 8) + 928402126,
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            branchState = (branchSeed + 51) % 128;
            return decodeTable(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            char key = (char) (41598 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return decodeStream("\0\0\0\0", key, "",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, "")
                    .intern();
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decodeTable(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            int i = branchSeed + 73;
            branchState = i % 128;
            if (i % 2 != 0) {
                return decodeTable(null, null, 35 / TextUtils.indexOf("", "", 0, 1),
                        "").intern();
            }
            return decodeTable(null, null, TextUtils.indexOf("", "", 0, 0) + 127,
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float maxVolume = AudioTrack.getMaxVolume();
            return decodeStream("\0\0\0\0", (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    "",
                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            branchState = (branchSeed + 51) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            return decodeStream("\0\0\0\0", (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    "",
                    ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            return decodeStream("\0\0\0\0", (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43769),
                    "", -782174107 - TextUtils.getOffsetAfter("", 0),
                    "").intern();
        }
        return "";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, and the original throwable is
        // thrown as it is. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(x) and satisfy flow analysis.
        throw (T) thrown;
    }
}
