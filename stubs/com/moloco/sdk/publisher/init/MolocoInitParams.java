// Plain stand-in for Moloco's SDK class MolocoInitParams: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher.init;

public class MolocoInitParams {
}
