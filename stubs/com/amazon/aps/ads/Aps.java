// Plain stand-in for Amazon APS's SDK class Aps: only what the ad-quality bridge calls.
package com.amazon.aps.ads;

public class Aps {
}
