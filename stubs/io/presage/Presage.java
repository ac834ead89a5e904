// Plain stand-in for Presage (Ogury)'s SDK class Presage: only what the ad-quality bridge calls.
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }
}
