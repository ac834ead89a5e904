/*
 * Plain stand-in for the ad-quality SDK's watcher of the device's network (its network service, not
 * rebuilt here).
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public class NetworkMonitor {
    public NetworkMonitor(Context context) {
    }
}
