// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveMediationName: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveMediationName {
}
