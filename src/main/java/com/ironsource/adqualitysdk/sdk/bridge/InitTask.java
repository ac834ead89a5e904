package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;
import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

import org.json.JSONObject;

final class InitTask extends MainThreadTask {
    private static char[] emptyChars = "".toCharArray();

    private ISAdQualityConfig adConfig;
    final SdkConfig config;
    private String appKey;
    private Application application;
    private Activity hostActivity;

    InitTask(SdkConfig cfg, ISAdQualityConfig adConfig, String appKey, Application app, Activity activity) {
        this.config = cfg;
        this.adConfig = adConfig;
        this.appKey = appKey;
        this.application = app;
        this.hostActivity = activity;
    }

    private static String decryptString(int[] params, String bitText, boolean reverse) {
        try {
            byte[] bits = bitText != null ? bitText.getBytes("") : null;
            synchronized (ArrayDecryptState.lock) {
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] working = new char[length];
                System.arraycopy(emptyChars, offset, working, 0, length);
                if (bits != null) {
                    char[] tmp = new char[length];
                    ArrayDecryptState.index = 0;
                    char previous = 0;
                    while (ArrayDecryptState.index < length) {
                        if (bits[ArrayDecryptState.index] == 1) {
                            tmp[ArrayDecryptState.index] = (char) ((working[ArrayDecryptState.index] << 1) + 1 - previous);
                        } else {
                            tmp[ArrayDecryptState.index] = (char) ((working[ArrayDecryptState.index] << 1) - previous);
                        }
                        previous = tmp[ArrayDecryptState.index];
                        ArrayDecryptState.index++;
                    }
                    working = tmp;
                }
                if (rotation > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(working, 0, tmp, 0, length);
                    System.arraycopy(tmp, 0, working, length - rotation, rotation);
                    System.arraycopy(tmp, rotation, working, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < length) {
                        reversed[ArrayDecryptState.index] = working[length - ArrayDecryptState.index - 1];
                        ArrayDecryptState.index++;
                    }
                    working = reversed;
                }
                if (delta > 0) {
                    ArrayDecryptState.index = 0;
                    while (ArrayDecryptState.index < length) {
                        working[ArrayDecryptState.index] -= params[2];
                        ArrayDecryptState.index++;
                    }
                }
                return new String(working);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void run() {
        try {
            String userIdToSet = adConfig.getUserId();
            SdkConfig.setLogLevel(this.config, adConfig.getLogLevel());
            ErrorLogger.logInfoTagged(
                    decryptString(new int[]{}, "", false).intern(),
                    decryptString(new int[]{}, "", false).intern() + appKey);
            ServiceLocator.getInstance(application.getApplicationContext()).init();
            SdkConfig.setTestMode(this.config, adConfig.isTestMode());
            if (adConfig.isTestMode()) {
                ErrorLogger.logException(decryptString(new int[]{}, "", false).intern(), decryptString(new int[]{}, "", false).intern());
            }
            try {
                Class.forName(decryptString(new int[]{}, "", true).intern());
            } catch (Throwable ignored) {
            }
            if (this.hostActivity != null) {
                ActivityHelper.trackActivity(this.hostActivity);
            } else {
                ActivityHelper.trackApplication(this.application);
            }
            SdkConfig.getDeviceInfo(this.config).setAppKey(this.appKey);
            SdkConfig.getDeviceInfo(this.config).setInitializationSource(adConfig.getInitializationSource());
            SdkConfig.getDeviceInfo(this.config).setCoppa(adConfig.getCoppa());
            SdkConfig.getDeviceInfo(this.config).setDeviceIdType(adConfig.getDeviceIdType());
            SdkConfig.getDeviceInfo(this.config).setExtras(adConfig.getMetaData());
            Context ctx = this.application.getApplicationContext();
            SdkConfig.setAppContext(this.config, ctx);
            SdkConfig.setNetworkMonitor(this.config, new NetworkMonitor(ctx));
            SdkConfig.setSdkInitializer(this.config, new SdkInitializer(ctx, SdkConfig.getConfigStrings(this.config).getTimeoutKey(), new String()));
            ComponentRegistry.getInstance().init(ctx, SdkConfig.getProviders(this.config), SdkConfig.getConfigStrings(this.config), new ComponentRegistry.ComponentListener() {
                private InitTask outer = InitTask.this;

                private static int stateA = 1;
                private static char divisor = '\u0005';
                private static int counter;
                private static char[] table = "".toCharArray();

                @Override
                public final void onConfigTimeout() {
                    int next = counter + 77;
                    stateA = next % 128;
                    SdkConfig sdk;
                    ISAdQualityInitError error;
                    String msg;
                    if (next % 2 == 0) {
                        sdk = outer.config;
                        error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(1);
                        long childPosition = ExpandableListView.getPackedPositionForChild(1, 0);
                        msg = decodeChars(126 >>> (groupPosition < 0 ? -1 : (groupPosition == 0 ? 0 : 1)), (byte) (124 >> (childPosition < 0 ? -1 : (childPosition == 0 ? 0 : 1))), "");
                    } else {
                        sdk = outer.config;
                        error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        msg = decodeChars(35 - (groupPosition < 0 ? -1 : (groupPosition == 0 ? 0 : 1)), (byte) (86 - (childPosition < 0 ? -1 : (childPosition == 0 ? 0 : 1))), "");
                    }
                    SdkConfig.notifyInitFailed(sdk, error, msg.intern());
                }

                @Override
                public final void onNoNetwork() {
                    int next = counter + 29;
                    stateA = next % 128;
                    SdkConfig sdk;
                    ISAdQualityInitError error;
                    int len;
                    int scale;
                    if (next % 2 == 0) {
                        sdk = outer.config;
                        error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
                        len = 112 >> (View.resolveSize(1, 1));
                        scale = (ViewConfiguration.getScrollBarFadeDuration() << 18) * 69;
                        String msg = decodeChars(len, (byte) scale, "");
                        SdkConfig.notifyInitFailed(sdk, error, msg.intern());
                    } else {
                        sdk = outer.config;
                        error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
                        len = View.resolveSize(0, 0) + 21;
                        scale = 31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        String msg = decodeChars(len, (byte) scale, "");
                        SdkConfig.notifyInitFailed(sdk, error, msg.intern());
                    }
                }

                private static String decodeChars(int length, byte add, String input) {
                    char[] encoded = input != null ? input.toCharArray() : null;
                    synchronized (PairCipherState.lock) {
                        char[] grid = table;
                        char width = divisor;
                        char[] out = new char[length];
                        if (length % 2 != 0) {
                            out[--length] = (char) (encoded[length] - add);
                        }
                        if (length > 1) {
                            PairCipherState.cursor = 0;
                            while (PairCipherState.cursor < length) {
                                PairCipherState.first = encoded[PairCipherState.cursor];
                                PairCipherState.second = encoded[PairCipherState.cursor + 1];
                                if (PairCipherState.first == PairCipherState.second) {
                                    out[PairCipherState.cursor] = (char) (PairCipherState.first - add);
                                    out[PairCipherState.cursor + 1] = (char) (PairCipherState.second - add);
                                } else {
                                    PairCipherState.rowA = PairCipherState.first / width;
                                    PairCipherState.colA = PairCipherState.first % width;
                                    PairCipherState.rowB = PairCipherState.second / width;
                                    PairCipherState.colB = PairCipherState.second % width;
                                    if (PairCipherState.colA == PairCipherState.colB) {
                                        PairCipherState.rowA = (PairCipherState.rowA + width - 1) % width;
                                        PairCipherState.rowB = (PairCipherState.rowB + width - 1) % width;
                                        int firstCell = PairCipherState.rowA * width + PairCipherState.colA;
                                        int secondCell = PairCipherState.rowB * width + PairCipherState.colB;
                                        out[PairCipherState.cursor] = grid[firstCell];
                                        out[PairCipherState.cursor + 1] = grid[secondCell];
                                    } else if (PairCipherState.rowA == PairCipherState.rowB) {
                                        PairCipherState.colA = (PairCipherState.colA + width - 1) % width;
                                        PairCipherState.colB = (PairCipherState.colB + width - 1) % width;
                                        int firstCell = PairCipherState.rowA * width + PairCipherState.colA;
                                        int secondCell = PairCipherState.rowB * width + PairCipherState.colB;
                                        out[PairCipherState.cursor] = grid[firstCell];
                                        out[PairCipherState.cursor + 1] = grid[secondCell];
                                    } else {
                                        int firstCell = PairCipherState.rowA * width + PairCipherState.colB;
                                        int secondCell = PairCipherState.rowB * width + PairCipherState.colA;
                                        out[PairCipherState.cursor] = grid[firstCell];
                                        out[PairCipherState.cursor + 1] = grid[secondCell];
                                    }
                                }
                                PairCipherState.cursor += 2;
                            }
                        }
                        return new String(out);
                    }
                }
            }, SdkConfig.getTimeouts(this.config));
            SdkConfig.setApiClient(this.config, new ApiClient(ctx, SdkConfig.getProviders(this.config), SdkConfig.getConfigStrings(this.config).getTouchKey()));
            final String appId = ApplicationIdProvider.getApplicationId(ctx);
            ComponentRegistry.getInstance().addConfigListener(new ConfigListener() {
                private InitTask outer = InitTask.this;

                private static int stateSeed;
                private static int stateIndex = 1;
                private static long seedKey = -8926427562002160189L;
                private static int stepValue;
                private static char keyChar;

                @Override
                public final void onReady() {
                    stateIndex = (stateSeed + 109) % 128;
                    int size = View.MeasureSpec.makeMeasureSpec(0, 0);
                    char scramble = (char) (58553 - size);
                    int idx = TextUtils.lastIndexOf("", '0');
                    int shift = -1 - idx;
                    String encId = decipher("", shift, "", scramble, "").intern();
                    if (!ComponentRegistry.getInstance().isAvailable(encId, appId)) {
                        int next = stateIndex + 51;
                        stateSeed = next % 128;
                        if (next % 2 != 0) {
                            SdkConfig.handleFallback(outer.config);
                            throw null;
                        }
                        SdkConfig.handleFallback(outer.config);
                    }
                }

                private static String decipher(String seedText, int offset, String cipherText, char key, String keyText) {
                    char[] keyChars = keyText != null ? keyText.toCharArray() : null;
                    char[] input = cipherText != null ? cipherText.toCharArray() : null;
                    char[] seedChars = seedText != null ? seedText.toCharArray() : null;
                    synchronized (XorCipherState.lock) {
                        char[] state = keyChars.clone();
                        char[] carry = seedChars.clone();
                        state[0] ^= key;
                        carry[2] += (char) offset;
                        char[] out = new char[input.length];
                        XorCipherState.index = 0;
                        while (XorCipherState.index < out.length) {
                            int next = (XorCipherState.index + 2) % 4;
                            int target = (XorCipherState.index + 3) % 4;
                            int product = state[XorCipherState.index % 4] * 32718;
                            XorCipherState.last = (char) ((product + carry[next]) % 65535);
                            carry[target] = (char) ((state[target] * 32718 + carry[next]) / 65535);
                            state[target] = XorCipherState.last;
                            out[XorCipherState.index] = (char) (input[XorCipherState.index] ^ XorCipherState.last ^ seedKey ^ stepValue ^ keyChar);
                            XorCipherState.index++;
                        }
                        return new String(out);
                    }
                }
            });
            ComponentRegistry.getInstance().register(SdkConfig.getApiClient(this.config));
            SdkConfig.initNetwork(this.config, ctx);
            SdkConfig.setReportSender(this.config, new ReportSender(ctx, SdkConfig.getDeviceInfo(this.config), SdkConfig.getConfigStrings(this.config), this.hostActivity != null, appId, new InitProgressListener(this)));
            if (!adConfig.isUserIdSet()) {
                SdkConfig.getDeviceInfo(this.config).enable();
                userIdToSet = SdkConfig.getReportSender(this.config).getUserId();
            }
            if (this.config.isEventReportingEnabled()) {
                SdkConfig.getReportSender(this.config).addListener(new JsonEventListener() {
                    private InitTask outer = InitTask.this;

                    @Override
                    public void onEventReceived(JSONObject event) {
                        EventReporter.report(SdkConfig.getAppContext(outer.config), JsKeys.JSON_EVENT, event);
                    }
                });
            }
            SdkConfig.getReportSender(this.config).setReadyCallback(new SdkInitializer.ReadyCallback() {
                private InitTask outer = InitTask.this;

                @Override
                public final void onReady() {
                    SdkConfig.handleFallback(outer.config);
                }
            });
            AdCache adCache = new AdCache();
            SdkConfig.setAdController(this.config, new AdController(SdkConfig.getApiClient(this.config), SdkConfig.getReportSender(this.config), appId, adCache, new ISAdQualityInitListener() {
                private InitTask outer = InitTask.this;

                @Override
                public final void adQualitySdkInitFailed(ISAdQualityInitError error, String msg) {
                    SdkConfig.notifyInitFailed(this.outer.config, error, msg);
                }

                @Override
                public final void adQualitySdkInitSuccess() {
                    SdkConfig.onInitSuccess(this.outer.config);
                }
            }));
            SdkConfig.getAdController(this.config).setListener(new ISAdQualityAdListener() {
                private InitTask outer = InitTask.this;

                @Override
                public final void adDisplayed(String unitId, ISAdQualityAdType format) {
                    if (SdkConfig.getAdListener(this.outer.config) != null) {
                        SdkConfig.getAdListener(this.outer.config).adDisplayed(unitId, format);
                    }
                }

                @Override
                public final void adClosed(String unitId, ISAdQualityAdType format) {
                    if (SdkConfig.getAdListener(this.outer.config) != null) {
                        SdkConfig.getAdListener(this.outer.config).adClosed(unitId, format);
                    }
                }
            });
            SdkConfig.setRevenueReporter(this.config, new RevenueReporter(SdkConfig.getAdController(this.config)));
            SdkConfig.setImpressionTracker(this.config, new ImpressionTracker(SdkConfig.getReportSender(this.config)));
            ErrorLogger.logDebugTagged(
                    decryptString(new int[]{}, "", false).intern(),
                    decryptString(new int[]{}, "", false).intern() + SdkConfig.getConfigStrings(this.config).getBaseKey());
            SdkConfig.finishInit(this.config, this.hostActivity != null ? this.hostActivity : ctx, userIdToSet);
            SdkConfig.startServices(this.config, ctx);
            SdkConfig.initProviders(this.config);
            SdkConfig.notifyReady(this.config);
        } catch (Throwable th) {
            String msg = decryptString(new int[]{}, "", true).intern();
            ErrorReporter.logInternal(decryptString(new int[]{}, "", false).intern(), msg, th, true, false, true);
            SdkConfig.notifyInitFailed(this.config, ISAdQualityInitError.EXCEPTION_ON_INIT, msg);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
