// Plain stand-in for Moloco's SDK class Moloco: only what the ad-quality bridge calls.
package com.moloco.sdk.publisher;

public class Moloco {
    public static final Moloco INSTANCE = new Moloco();
}
