/*
 * Plain stand-in for the ad-quality SDK's core object (its configuration and the services it starts,
 * not rebuilt here): it holds what InitTask hands it and gives it back; its own work (starting the
 * network, the services and the providers, telling the app's listeners) is the SDK's, so it does
 * nothing. No SDK is set up, so the instance is not disabled and has no ad controller. The device
 * information, configuration strings and providers are made when first asked for.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    private ISAdQualityLogLevel logLevel;
    private boolean testMode;
    private DeviceInfo deviceInfo;
    private Context appContext;
    private NetworkMonitor networkMonitor;
    private SdkInitializer sdkInitializer;
    private ConfigStrings configStrings;
    private SdkProviders providers;
    private ApiClient apiClient;
    private ReportSender reportSender;
    private AdController adController;
    private ISAdQualityAdListener adListener;
    private RevenueReporter revenueReporter;
    private ImpressionTracker impressionTracker;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return false;
    }

    public boolean isEventReportingEnabled() {
        return false;
    }

    public AdController getAdController() {
        return adController;
    }

    static void setLogLevel(SdkConfig config, ISAdQualityLogLevel logLevel) {
        config.logLevel = logLevel;
    }

    static void setTestMode(SdkConfig config, boolean testMode) {
        config.testMode = testMode;
    }

    static synchronized DeviceInfo getDeviceInfo(SdkConfig config) {
        if (config.deviceInfo == null) {
            config.deviceInfo = new DeviceInfo();
        }
        return config.deviceInfo;
    }

    static void setAppContext(SdkConfig config, Context context) {
        config.appContext = context;
    }

    static Context getAppContext(SdkConfig config) {
        return config.appContext;
    }

    static void setNetworkMonitor(SdkConfig config, NetworkMonitor networkMonitor) {
        config.networkMonitor = networkMonitor;
    }

    static void setSdkInitializer(SdkConfig config, SdkInitializer sdkInitializer) {
        config.sdkInitializer = sdkInitializer;
    }

    static SdkInitializer getConfigFetcher(SdkConfig config) {
        return config.sdkInitializer;
    }

    static synchronized ConfigStrings getConfigStrings(SdkConfig config) {
        if (config.configStrings == null) {
            config.configStrings = new ConfigStrings();
        }
        return config.configStrings;
    }

    static synchronized SdkProviders getProviders(SdkConfig config) {
        if (config.providers == null) {
            config.providers = new SdkProviders();
        }
        return config.providers;
    }

    static long getTimeouts(SdkConfig config) {
        return 0L;
    }

    static void setApiClient(SdkConfig config, ApiClient apiClient) {
        config.apiClient = apiClient;
    }

    static ApiClient getApiClient(SdkConfig config) {
        return config.apiClient;
    }

    static void setReportSender(SdkConfig config, ReportSender reportSender) {
        config.reportSender = reportSender;
    }

    static ReportSender getReportSender(SdkConfig config) {
        return config.reportSender;
    }

    static void setAdController(SdkConfig config, AdController adController) {
        config.adController = adController;
    }

    static AdController getAdController(SdkConfig config) {
        return config.adController;
    }

    static ISAdQualityAdListener getAdListener(SdkConfig config) {
        return config.adListener;
    }

    static void setRevenueReporter(SdkConfig config, RevenueReporter revenueReporter) {
        config.revenueReporter = revenueReporter;
    }

    static void setImpressionTracker(SdkConfig config, ImpressionTracker impressionTracker) {
        config.impressionTracker = impressionTracker;
    }

    static void initNetwork(SdkConfig config, Context context) {
    }

    static void handleFallback(SdkConfig config) {
    }

    static void finishInit(SdkConfig config, Context context, String userId) {
    }

    static void startServices(SdkConfig config, Context context) {
    }

    static void initProviders(SdkConfig config) {
    }

    static void notifyReady(SdkConfig config) {
    }

    static void onInitSuccess(SdkConfig config) {
    }

    static void notifyInitFailed(SdkConfig config, ISAdQualityInitError error, String message) {
    }
}
