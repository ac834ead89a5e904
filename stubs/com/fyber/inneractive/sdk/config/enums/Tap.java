// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class Tap: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.config.enums;

public class Tap {
}
