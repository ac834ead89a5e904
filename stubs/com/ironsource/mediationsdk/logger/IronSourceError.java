/* Stand-in for the IronSource mediation SDK's error (an ad service, not rebuilt here). */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /**
     * Kept, but with no getter, unlike the SDK's getErrorCode.
     */
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
