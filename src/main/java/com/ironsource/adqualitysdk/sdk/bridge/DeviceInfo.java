/*
 * Holds per-SDK settings: device id and its type, app key, enabled and ready flags, initialization
 * source, COPPA flag and an extras map. The constructor derives a default device id through
 * decode, a reverse delta decoder over static tables. Each accessor also rewrites the static
 * counters seedState and statePos modulo 128. Only setDeviceId and getDeviceId lock the instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfo {
    private String deviceId;
    /**
     * Starts as an empty string. deviceIdType, by contrast, stays null until setDeviceIdType runs.
     */
    private String appKey = "";
    private boolean enabled;
    private boolean ready;
    private String initializationSource;
    private ISAdQualityDeviceIdType deviceIdType;
    private boolean coppa;
    private Map<String, String> extras;

    /**
     * Static counters shared by all instances and kept in 0..127. Accessors derive one from the
     * other, and several branch on the parity of the sum.
     */
    private static int seedState = 1;
    private static int statePos = 0;
    /**
     * Tables read by decode. dataBytes starts as an empty array, and decode prefers it over
     * dataShorts whenever it is non-null.
     */
    private static short[] dataShorts;
    private static byte[] dataBytes = new byte[0];
    /**
     * Constant offsets that decode adds to its length, first-char and table-index arguments.
     */
    private static int lengthBias = 28;
    private static int charBias = 503712278;
    private static int indexBias = -299144777;

    /**
     * Each decode argument combines a constant with the result of a platform call. After the id is
     * set, the flags get their defaults: ready true, enabled and coppa false, and extras an empty
     * map.
     */
    public DeviceInfo() {
        int first = -503712200 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        short second = (short) (1 + TextUtils.lastIndexOf("", '0', 0));
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        deviceId = decode(
                first,
                second,
                299144777 - (packedPosition < 0L
                        ? -1
                        : (packedPosition == 0L ? 0 : 1)),
                (byte) (ViewConfiguration.getTouchSlop() >> 8),
                -29 - TextUtils.indexOf("", "", 0, 0)
        ).intern();

        ready = true;
        initializationSource = "";
        coppa = false;
        extras = new HashMap<>();
        enabled = false;
    }

    /**
     * Synchronized on the instance, like getDeviceId, so the id is written and read under the same
     * lock. No other field here is guarded this way.
     */
    public final synchronized void setDeviceId(String deviceId) {
        int idx = seedState = (statePos + 91) % 128;
        this.deviceId = deviceId;
        int next = idx + 85;
        statePos = next % 128;
        if (next % 2 != 0) {
            try {
                int guard = 67 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Sets enabled to true. No method in this class sets it back to false.
     */
    public final void enable() {
        int idx = seedState;
        statePos = (idx + 43) % 128;
        enabled = true;
    }

    /**
     * Returns the stored map itself, so changes made by the caller are seen by this object.
     */
    public final Map<String, String> getExtras() {
        int idx = seedState;
        statePos = (idx + 35) % 128;
        if ((idx + 35) % 2 != 0) {
            throw null;
        }
        Map<String, String> result = extras;
        statePos = (idx + 13) % 128;
        return result;
    }

    public final String getAppKey() {
        int idx = seedState;
        statePos = (idx + 45) % 128;
        boolean parity = ((idx + 45) % 2) != 0;
        String result = appKey;
        if (parity) {
            int guard = 73 / 0;
        }
        return result;
    }

    public final void setInitializationSource(String initializationSource) {
        int idx = seedState;
        this.initializationSource = initializationSource;
        statePos = (idx + 117) % 128;
    }

    public final boolean isCoppa() {
        int idx = statePos = (seedState + 37) % 128;
        boolean value = coppa;
        int next = idx + 89;
        seedState = next % 128;
        if (next % 2 == 0) {
            int guard = 4 / 0;
        }
        return value;
    }

    public final void setAppKey(String appKey) {
        int idx = statePos;
        seedState = (idx + 115) % 128;
        boolean parity = ((idx + 115) % 2) != 0;
        this.appKey = appKey;
        if (!parity) {
            throw null;
        }
    }

    /**
     * Stores the given reference as is, including null. getExtras then returns that same map.
     */
    public final void setExtras(Map<String, String> extras) {
        int idx = seedState;
        statePos = (idx + 125) % 128;
        boolean parity = ((idx + 125) % 2) != 0;
        this.extras = extras;
        if (parity) {
            throw null;
        }
    }

    public final void setCoppa(boolean coppa) {
        int idx = statePos;
        this.coppa = coppa;
        seedState = (idx + 71) % 128;
        if (((idx + 71) % 2) == 0) {
            throw null;
        }
    }

    public final boolean isEnabled() {
        seedState = (statePos + 107) % 128;
        boolean value = enabled;
        statePos = (seedState + 55) % 128;
        if ((seedState + 55) % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int idx = statePos;
        seedState = (idx + 69) % 128;
        boolean parity = ((idx + 69) % 2) != 0;
        this.deviceIdType = deviceIdType;
        if (!parity) {
            throw null;
        }
    }

    /**
     * Returns ready after updating both counters. The parity of the sums is not checked here.
     */
    public final boolean isReady() {
        statePos = (seedState + 77) % 128;
        boolean value = ready;
        seedState = (statePos + 73) % 128;
        return value;
    }

    public final synchronized String getDeviceId() {
        statePos = (seedState + 77) % 128;
        String id = deviceId;
        seedState = (statePos + 45) % 128;
        return id;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int idx = seedState;
        statePos = (idx + 11) % 128;
        if (((idx + 11) % 2) != 0) {
            throw null;
        }
        return deviceIdType;
    }

    public final void setReady(boolean ready) {
        int idx = seedState;
        statePos = (idx + 83) % 128;
        boolean parity = ((idx + 83) % 2) != 0;
        this.ready = ready;
        if (parity) {
            throw null;
        }
        statePos = (idx + 45) % 128;
    }

    public final String getInitializationSource() {
        int idx = seedState;
        statePos = (idx + 85) % 128;
        boolean parity = ((idx + 85) % 2) != 0;
        String id = initializationSource;
        if (parity) {
            int guard = 39 / 0;
        }
        seedState = (statePos + 55) % 128;
        return id;
    }

    /**
     * The first char is charBase + charBias. Each later char adds to the previous one the table
     * value plus shift, XORed with xorKey, so the output is a running sum. Length is lengthBase +
     * lengthBias unless that equals -1, as lengthBase -29 gives, in which case the length is read
     * from the table at indexBias + start. A length of zero or less returns an empty string.
     */
    private static String decode(int charBase, short shift, int start, byte xorKey, int lengthBase) {
        // The lock serializes use of the static ReverseDeltaDecodeState fields, which every call
        // overwrites.
        synchronized (ReverseDeltaDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthBase + lengthBias;
            boolean fromTable = (length == -1);
            if (fromTable) {
                if (dataBytes != null) {
                    length = (byte) (dataBytes[indexBias + start] + lengthBias);
                } else {
                    length = (short) (dataShorts[indexBias + start] + lengthBias);
                }
            }

            if (length > 0) {
                // Reading starts at the highest slot needed and moves down, so table values are
                // consumed in reverse. For length 3 without the table path, it starts at indexBias
                // + start + 1 and reads two values. The table path shifts one slot up, past the
                // length entry.
                ReverseDeltaDecodeState.position = indexBias + start + length - 2 + (fromTable ? 1 : 0);
                ReverseDeltaDecodeState.xorKey = xorKey;
                ReverseDeltaDecodeState.current = (char) (charBase + charBias);
                builder.append(ReverseDeltaDecodeState.current);
                ReverseDeltaDecodeState.previous = ReverseDeltaDecodeState.current;
                ReverseDeltaDecodeState.counter = 1;

                while (ReverseDeltaDecodeState.counter < length) {
                    if (dataBytes != null) {
                        byte value = dataBytes[ReverseDeltaDecodeState.position--];
                        // The table value plus shift is cast to byte before the XOR, so it wraps
                        // into -128..127. The char cast then wraps the new value modulo 65536.
                        ReverseDeltaDecodeState.current = (char) (ReverseDeltaDecodeState.previous + ((byte) (value + shift) ^ ReverseDeltaDecodeState.xorKey));

                        builder.append(ReverseDeltaDecodeState.current);
                        ReverseDeltaDecodeState.previous = ReverseDeltaDecodeState.current;
                        ReverseDeltaDecodeState.counter++;
                    } else {
                        short value = dataShorts[ReverseDeltaDecodeState.position--];
                        ReverseDeltaDecodeState.current = (char) (ReverseDeltaDecodeState.previous + ((short) (value + shift) ^ ReverseDeltaDecodeState.xorKey));

                        builder.append(ReverseDeltaDecodeState.current);
                        ReverseDeltaDecodeState.previous = ReverseDeltaDecodeState.current;
                        ReverseDeltaDecodeState.counter++;
                    }
                }
            }

            return builder.toString();
        }
    }
}
