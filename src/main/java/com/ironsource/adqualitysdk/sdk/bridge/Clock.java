package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

/**
 * The clocks the bridge's reports carry: wall-clock time and time since boot.
 */
final class Clock {
    private Clock() {
    }

    static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * This counts from boot, including deep sleep, and wall-clock changes do not move it.
     */
    static long elapsedTimeMillis() {
        return SystemClock.elapsedRealtime();
    }
}
