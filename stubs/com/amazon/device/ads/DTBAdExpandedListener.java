// Plain stand-in for Amazon DTB (Amazon Publisher Services)'s SDK class DTBAdExpandedListener: only what the ad-quality bridge calls.
package com.amazon.device.ads;

public interface DTBAdExpandedListener {
}
