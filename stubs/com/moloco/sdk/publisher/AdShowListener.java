// Plain stand-in for Moloco's SDK interface AdShowListener: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher;

public interface AdShowListener {
}
