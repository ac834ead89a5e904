// Plain stand-in for Presage (Ogury)'s SDK class AdConfig: only what the ad-quality bridge calls.
package io.presage.common;

public class AdConfig {
}
