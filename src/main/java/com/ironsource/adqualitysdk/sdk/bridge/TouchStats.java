package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The last touch LayoutTouchMonitor saw: where on the screen it went down, its uptime and its
 * wall-clock time; -1 each until there is one.
 */
public final class TouchStats {
    private final int x;
    private final int y;
    private final long eventTime;
    private final long timestamp;

    /**
     * x and y are raw screen coordinates cut to int. eventTime is uptime in milliseconds and
     * timestamp is wall-clock milliseconds.
     */
    TouchStats(int x, int y, long eventTime, long timestamp) {
        this.x = x;
        this.y = y;
        this.eventTime = eventTime;
        this.timestamp = timestamp;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public long getEventTime() {
        return eventTime;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
