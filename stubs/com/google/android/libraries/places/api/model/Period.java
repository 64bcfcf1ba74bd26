// Stand-in for the Places SDK (com.google.android.libraries.places): one opening period.
package com.google.android.libraries.places.api.model;

public final class Period {
    private final TimeOfWeek open;
    private final TimeOfWeek close;

    public Period(TimeOfWeek open, TimeOfWeek close) {
        this.open = open;
        this.close = close;
    }

    public TimeOfWeek getOpen() { return open; }

    public TimeOfWeek getClose() { return close; }
}
