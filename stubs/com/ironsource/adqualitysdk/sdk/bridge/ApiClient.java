/*
 * Plain stand-in for the ad-quality SDK's client of its server API (its network service, not
 * rebuilt here). No server is reached in this build.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public class ApiClient {
    public ApiClient(Context context, SdkProviders providers, String touchKey) {
    }
}
