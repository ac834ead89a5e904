/*
 * Holds one request's source, optional callback and a Params value object of limits and
 * thresholds. Builder fills in a single RequestSettings it creates, and build adds the source,
 * callback, names and count plus their runtime classes. Each query method compares a caller's
 * number against one threshold with >=. Params has field-by-field equality with a matching hash.
 * forClass sets its host class and hands back that same Params object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class RequestSettings {
    /**
     * Default thresholds are -1, which any nonnegative value meets, or Integer.MAX_VALUE, which
     * only MAX_VALUE meets. By default meetsFloor and reachesLimit are therefore true for values
     * of 0 or more, while hasMinLevel and meetsQuota are false below MAX_VALUE.
     */
    static final class Params {
        private int delay = -1;
        private int count;
        private int retryCount = -1;
        private int interval = -1;
        private List<String> names;
        private boolean enabled = true;
        private int timeout = -1;
        private int minThreshold = Integer.MAX_VALUE;
        private Class listenerClass;
        private int maxAttempts = Integer.MAX_VALUE;
        private Class hostClass;
        private Class sourceClass;
        private Object extra;

        @Override
        public final int hashCode() {
            // Every field that equals compares is folded in with the 31-multiplier pattern, and
            // null references count as 0. Equal Params therefore hash equal. int overflow simply
            // wraps.
            int extraHash = 0;
            int result = ((this.hostClass != null ? this.hostClass.hashCode() : 0) * 31) + (this.sourceClass != null ? this.sourceClass.hashCode() : 0);
            result = (result * 31) + (this.listenerClass != null ? this.listenerClass.hashCode() : 0);
            result = (result * 31) + (this.names != null ? this.names.hashCode() : 0);
            result = (((result * 31) + this.count) * 31) + this.delay;
            result = ((((result * 31) + this.retryCount) * 31) + this.interval) * 31;
            result = ((((((result + this.timeout) * 31) + this.minThreshold) * 31) + this.maxAttempts) * 31) + (this.enabled ? 1 : 0);
            if (this.extra != null) {
                extraHash = this.extra.hashCode();
            }

            return (result * 31) + extraHash;
        }

        @Override
        public final boolean equals(Object other) {
            // The primitive fields are compared first, then the class references and names, and
            // extra last. Null matches only null.
            if (this != other) {
                if (other == null
                        || this.getClass() != other.getClass()) {
                    return false;
                }

                Params params = ((Params) other);
                if (this.count != params.count) {
                    return false;
                }

                if (this.delay != params.delay) {
                    return false;
                }

                if (this.retryCount != params.retryCount) {
                    return false;
                }

                if (this.interval != params.interval) {
                    return false;
                }

                if (this.timeout != params.timeout) {
                    return false;
                }

                if (this.minThreshold != params.minThreshold) {
                    return false;
                }

                if (this.maxAttempts != params.maxAttempts) {
                    return false;
                }

                if (this.enabled != params.enabled) {
                    return false;
                }

                if (this.hostClass != null ? !this.hostClass.equals(params.hostClass) : params.hostClass != null) {
                    return false;
                }

                if (this.sourceClass != null ? !this.sourceClass.equals(params.sourceClass) : params.sourceClass != null) {
                    return false;
                }

                if (this.listenerClass != null ? !this.listenerClass.equals(params.listenerClass) : params.listenerClass != null) {
                    return false;
                }

                if (this.names != null ? !this.names.equals(params.names) : params.names != null) {
                    return false;
                }

                if (this.extra != null) {
                    return this.extra.equals(params.extra);
                }

                return params.extra == null;
            }

            return true;
        }
    }

    /**
     * All setters write into the one RequestSettings made in the constructor, and build returns
     * that same instance. Setters called after build therefore change the already returned object,
     * and a second build returns it again.
     */
    public static final class Builder {
        private RequestSettings request;

        public Builder() {
            super();
            this.request = new RequestSettings();
        }

        public final Builder setInterval(int value) {
            this.request.settings.interval = value;
            return this;
        }

        public final RequestSettings build(Source source, List<String> names, int count) {
            return this.build(source, null, names, count);
        }

        public final Builder setEnabled(boolean value) {
            this.request.settings.enabled = value;
            return this;
        }

        /**
         * true stores -1, so hasMinLevel(0) is true. false stores MAX_VALUE, so only
         * hasMinLevel(Integer.MAX_VALUE) is true. The boolean setters for retryCount, timeout and
         * maxAttempts below follow the same mapping.
         */
        public final Builder setMinThreshold(boolean always) {
            this.request.settings.minThreshold = always ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMinThreshold(int value) {
            this.request.settings.minThreshold = value;
            return this;
        }

        public final Builder setRetryCount(boolean always) {
            this.request.settings.retryCount = always ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setRetryCount(int value) {
            this.request.settings.retryCount = value;
            return this;
        }

        public final Builder setTimeout(boolean always) {
            this.request.settings.timeout = always ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxAttempts(boolean always) {
            this.request.settings.maxAttempts = always ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMaxAttempts(int value) {
            this.request.settings.maxAttempts = value;
            return this;
        }

        public final Builder setDelay(int value) {
            this.request.settings.delay = value;
            return this;
        }

        public final Builder setExtra(Object value) {
            this.request.settings.extra = value;
            return this;
        }

        /**
         * source must be non-null because its class is read here. A null callback leaves
         * listenerClass null, which keeps equals and hashCode consistent with a null callback.
         */
        public final RequestSettings build(Source source, RequestCallback callback, List<String> names, int count) {
            this.request.source = source;
            this.request.callback = callback;
            this.request.settings.names = names;
            this.request.settings.count = count;
            this.request.settings.sourceClass = source.getClass();
            Class callbackClass = null;
            if (callback != null) {
                callbackClass = callback.getClass();
            }

            this.request.settings.listenerClass = callbackClass;
            return this.request;
        }

        public final Builder setTimeout(int value) {
            this.request.settings.timeout = value;
            return this;
        }
    }

    private Source source;
    private Params settings;
    private RequestCallback callback;

    private RequestSettings() {
        super();
        this.settings = new Params();
    }

    /**
     * Every threshold check shares this inclusive comparison, so a value equal to the threshold
     * passes.
     */
    private static boolean isGreaterOrEqual(int value, int threshold) {
        return value >= threshold;
    }

    public final boolean hasMinLevel(int value) {
        return RequestSettings.isGreaterOrEqual(value, this.settings.minThreshold);
    }

    public final RequestCallback getCallback() {
        return this.callback;
    }

    public final boolean reachesLimit(int value) {
        return RequestSettings.isGreaterOrEqual(value, this.settings.timeout);
    }

    /**
     * Example: with retryCount 3 and interval 10, a value of 2 returns 0 and a value of 3 returns
     * 10. With the defaults, -1 and -1, any value of 0 or more returns -1.
     */
    public final int getRetryDelaySeconds(int value) {
        if (RequestSettings.isGreaterOrEqual(value, this.settings.retryCount)) {
            return this.settings.interval;
        }

        return 0;
    }

    public final int getSize() {
        return this.settings.count;
    }

    public final List<String> getNames() {
        return this.settings.names;
    }

    public final Source getSource() {
        return this.source;
    }

    /**
     * This mutates and returns the request's own Params, not a copy, so its hash changes. A Params
     * already stored in a hashed collection should not be passed back through here with a
     * different class.
     */
    public final Params forClass(Class hostClass) {
        this.settings.hostClass = hostClass;
        return this.settings;
    }

    public final boolean meetsQuota(int value) {
        return RequestSettings.isGreaterOrEqual(value, this.settings.maxAttempts);
    }

    public final boolean meetsFloor(int value) {
        return RequestSettings.isGreaterOrEqual(value, this.settings.delay);
    }

    public final boolean isEnabled() {
        return this.settings.enabled;
    }
}
