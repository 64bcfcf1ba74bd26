/*
 * Holds a remote config fetch timeout and a minimum fetch interval, and can only be built through
 * its nested Builder. The Builder starts from defaults, rejects negative values, and copies both
 * values into the immutable instance in build().
 */
package config;

import com.google.firebase.remoteconfig.internal.j_2;

public class ConfigSettings {

    private final long minimumFetchInterval;
    private final long fetchTimeout;

    /**
     * Copies the builder's values, so changing the builder later does not affect an instance that
     * is already built.
     */
    private ConfigSettings(final Builder builder) {
        fetchTimeout = builder.fetchTimeout;
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {

        private long fetchTimeout;

        private long minimumFetchInterval;

        /**
         * The timeout defaults to 60. The interval default is taken from j_2.j.
         */
        public Builder() {
            fetchTimeout = 60;
            minimumFetchInterval = j_2.j;
        }

        /**
         * Zero is accepted; only values below zero throw. For example, -1 raises the exception
         * with the message formatted to include -1.
         */
        public Builder setFetchTimeout(long fetchTimeout) throws IllegalArgumentException {
            if (fetchTimeout < 0) {
                throw new IllegalArgumentException(
                        String.format(
                                "Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                                fetchTimeout));
            }
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        /**
         * Sets the minimum interval between fetches; it has to be non-negative.
         */
        public Builder setMinimumFetchInterval(long minimumFetchInterval) {
            if (minimumFetchInterval < 0) {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. "
                                + minimumFetchInterval
                                + " is an invalid argument");
            }
            this.minimumFetchInterval = minimumFetchInterval;
            return this;
        }

        /**
         * A builder can be reused, and each call returns a new instance that holds its current
         * values.
         */
        public  ConfigSettings build() {
            return new ConfigSettings(this);
        }
    }
}
