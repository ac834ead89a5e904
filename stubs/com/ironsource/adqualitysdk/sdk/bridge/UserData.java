/*
 * Plain stand-in for the ad-quality SDK's data of the app's user (part of its configuration
 * service, not rebuilt here).
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class UserData {
    private final String userId;

    public UserData(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
