package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The base of the bridge's listener wrappers: keeps the listener a wrapper took the place of, so
 * each event is passed on to it.
 */
public abstract class ListenerHolder<T> {
    /**
     * Final, so the listener is fixed at construction; a null listener is stored as given.
     */
    private final T listener;

    protected ListenerHolder(T listener) {
        this.listener = listener;
    }

    public final T getListener() {
        return listener;
    }
}
