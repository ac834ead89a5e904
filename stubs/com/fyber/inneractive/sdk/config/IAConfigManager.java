// Plain stand-in for Fyber Inneractive (DT Exchange)'s SDK class IAConfigManager: only what the ad-quality bridge calls.
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {
}
