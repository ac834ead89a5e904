package com.ironsource.adqualitysdk.sdk.i;

import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class ErrorLogger {
    // Control-flow counters
    private static int counter = 1;
    private static char key0 = '\ucca7';
    private static char key1 = '\uc1d1';
    private static char key2 = '\ua0c9';
    private static char key3 = '\u264b';
    private static int state;

    public static void logDebugQuiet(String str, String str2) {
        state = (counter + 65) % 128;
        logWithObject(str, str2, (Object) null);
        counter = (state + 7) % 128;
    }

    public static void logVerbose(String str, String str2) {
        counter = (state + 109) % 128;
        printVerbose(str, str, str2);
        int i = counter + 63;
        state = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static ISAdQualityLogLevel getLogLevel() {
        state = (counter + 33) % 128;
        ISAdQualityLogLevel logLevel = AdQualityManager.getInstance().getLogLevel();
        int i = state + 119;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return logLevel;
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        int i = state + 101;
        counter = i % 128;
        printError(str, str, str2, th, i % 2 == 0);
        int i2 = state + 41;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private static boolean isDebugBuild() {
        int i = state + 53;
        counter = i % 128;
        if (i % 2 == 0) {
            AdQualityManager.getInstance().isDebug();
            throw null;
        }
        return AdQualityManager.getInstance().isDebug();
    }

    public static void logError(String str, String str2) {
        int i = state + 39;
        counter = i % 128;
        int i2 = i % 2;
        logErrorWithThrowable(str, str2, (Throwable) null);
        if (i2 == 0) {
            throw null;
        }
        int i3 = state + 3;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 11 / 0;
        }
    }

    public static void logException(String str, String str2, Throwable th) {
        int i = counter + 83;
        state = i % 128;
        int i2 = i % 2;
        printError(str, str, str2, th, true);
    }

    private static void printInfo(String str, String str2, String str3, boolean z) {
        if (isDebugBuild()) {
            int i = state + 23;
            counter = i % 128;
            if (i % 2 == 0) {
                Log.i(buildTag(str), str3);
                throw null;
            }
            Log.i(buildTag(str), str3);
            return;
        }
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            state = (counter + 75) % 128;
            Log.i(buildTag(str2), str3);
        }
    }

    public static void logErrorTagged(String str, String str2, String str3, boolean z) {
        state = (counter + 107) % 128;
        printError(str, str2, str3, null, z);
        counter = (state + 57) % 128;
    }

    public static void logException(String str, String str2) {
        counter = (state + 87) % 128;
        logException(str, str2, null);
        state = (counter + 87) % 128;
    }

    public static void logErrorFlagged(String str, String str2, Throwable th, boolean z) {
        counter = (state + 115) % 128;
        printError(str, str, str2, th, z);
        counter = (state + 41) % 128;
    }

    public static void logInfoTagged(String str, String str2) {
        int i = counter + 17;
        state = i % 128;
        printInfo(str, str, str2, i % 2 == 0);
    }

    private static void printError(String str, String str2, String str3, Throwable th, boolean z) {
        state = (counter + 87) % 128;
        if (!isDebugBuild()) {
            if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                int i = counter + 93;
                state = i % 128;
                if (i % 2 != 0) {
                    Log.e(buildTag(str2), str3, th);
                    throw null;
                }
                Log.e(buildTag(str2), str3, th);
            }
            return;
        }
        state = (counter + 111) % 128;
        Log.e(buildTag(str), str3, th);
    }

    public static void logErrorFlagged(String str, String str2, boolean z) {
        int i = state + 63;
        counter = i % 128;
        int i2 = i % 2;
        logErrorTagged(str, str, str2, z);
        if (i2 == 0) {
            throw null;
        }
    }

    // TEA-style decryption of an encoded string
    private static String decryptString(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.LOCK) {
            char[] cArr2 = new char[cArr.length];
            DecodeState.index = 0;
            char[] cArr3 = new char[2];
            while (true) {
                int i2 = DecodeState.index;
                if (i2 >= cArr.length) {
                    return new String(cArr2, 0, i);
                }
                cArr3[0] = cArr[i2];
                i2++;
                cArr3[1] = cArr[i2];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    char c = cArr3[1];
                    char c1 = cArr3[0];
                    char c2 = (char) (c - (c1 + i3 ^ (c1 << 4) + key0 ^ (c1 >>> 5) + key1));
                    cArr3[1] = c2;
                    int i5 = c2 + i3 ^ (c2 << 4) + key2;
                    cArr3[0] = (char) (c1 - ((c2 >>> 5) + key3 ^ i5));
                    i3 -= 40503;
                }
                int i6 = DecodeState.index;
                cArr2[i6] = cArr3[0];
                cArr2[i6 + 1] = cArr3[1];
                DecodeState.index = i6 + 2;
            }
        }
    }

    public static void logWithObject(String str, String str2, Object obj) {
        counter = (state + 37) % 128;
        printDebug(str, str, str2, obj, false);
        int i = counter + 43;
        state = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static void logDebugWithObject(String str, String str2, String str3, Object obj) {
        counter = (state + 119) % 128;
        printDebug(str, str2, str3, obj, true);
        counter = (state + 105) % 128;
    }

    private static String buildTag(String str) {
        String str2 = new StringBuilder()
                .append(decryptString("", 22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())
                .append(str).toString();
        state = (counter + 93) % 128;
        return str2;
    }

    public static void logDebugTagged(String str, String str2) {
        counter = (state + 79) % 128;
        logDebugWithObject(str, str, str2, null);
        int i = state + 121;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static void logInfoQuiet(String str, String str2) {
        counter = (state + 81) % 128;
        printInfo(str, str, str2, false);
        counter = (state + 53) % 128;
    }

    public static void logDebugWithValue(String str, String str2, Object obj) {
        int i = counter + 123;
        state = i % 128;
        int i2 = i % 2;
        logDebugWithObject(str, str, str2, obj);
        if (i2 != 0) {
            throw null;
        }
    }

    private static void printVerbose(String str, String str2, String str3) {
        if (!isDebugBuild()) {
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
                int i = counter + 113;
                state = i % 128;
                if (i % 2 != 0) {
                    Log.v(buildTag(str2), str3);
                    int i2 = 45 / 0;
                } else {
                    Log.v(buildTag(str2), str3);
                }
            }
            counter = (state + 21) % 128;
            return;
        }
        Log.v(buildTag(str), str3);
    }

    public static void printDebug(String str, String str2, String str3, Object obj, boolean z) {
        if (obj != null) {
            str3 = new StringBuilder().append(str3)
                    .append(decryptString("", -ExpandableListView.getPackedPositionChild(0L)).intern())
                    .append(obj.toString()).toString();
            state = (counter + 47) % 128;
        }
        if (!isDebugBuild()) {
            if (z) {
                counter = (state + 19) % 128;
                if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                    Log.d(buildTag(str2), str3);
                }
            }
            return;
        }
        Log.d(buildTag(str), str3);
    }
}
