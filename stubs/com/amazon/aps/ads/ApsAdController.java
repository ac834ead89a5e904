// Plain stand-in for Amazon APS's SDK class ApsAdController: only what the ad-quality bridge calls.
package com.amazon.aps.ads;

public class ApsAdController {
}
