// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class ImpressionData: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    public String getAdvertiserDomain() {
        return null;
    }
}
