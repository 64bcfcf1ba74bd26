/*
 * Collects the fields of a LogEvent through chained setters that return this, and build passes the
 * builder itself to the LogEvent constructor. The package-level static getters expose the stored
 * values, and any field never set stays null.
 */
package app.inference;

public final class LogEventBuilder {
    private ModelInfo eventType;
    private Boolean success;
    private Boolean fromCache;
    private Boolean ok;
    private Long durationMs;

    public final LogEventBuilder setSuccess(Boolean success) {
        this.success = success;
        return this;
    }

    public final LogEventBuilder setFromCache(Boolean fromCache) {
        this.fromCache = fromCache;
        return this;
    }

    /**
     * The mask auto-unboxes durationMs, so a null argument throws NullPointerException. A negative
     * value turns into a large positive one: -1 becomes Long.MAX_VALUE.
     */
    public final LogEventBuilder setDurationMs(Long durationMs) {
        // Clear the sign bit.
        Long notOnlySign = durationMs & 0x7FFFFFFFFFFFFFFFL;
        this.durationMs = notOnlySign;
        return this;
    }

    public final LogEventBuilder setEventType(ModelInfo eventType) {
        this.eventType = eventType;
        return this;
    }

    public final LogEventBuilder setOk(Boolean ok) {
        this.ok = ok;
        return this;
    }

    public final LogEvent build() {
        return new LogEvent(this, null);
    }

    static ModelInfo getEventType(LogEventBuilder builder) {
        return builder.eventType;
    }

    static Boolean getSuccess(LogEventBuilder builder) {
        return builder.success;
    }

    static Boolean getFromCache(LogEventBuilder builder) {
        return builder.fromCache;
    }

    static Boolean getOk(LogEventBuilder builder) {
        return builder.ok;
    }

    static Long getDurationMs(LogEventBuilder builder) {
        return builder.durationMs;
    }
}
