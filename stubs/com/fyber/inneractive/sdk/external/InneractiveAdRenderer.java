// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class InneractiveAdRenderer: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRenderer {
}
