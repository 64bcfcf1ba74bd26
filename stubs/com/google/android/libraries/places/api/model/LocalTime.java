// Stand-in for the Places SDK (com.google.android.libraries.places): hours and minutes of a day.
package com.google.android.libraries.places.api.model;

public final class LocalTime {
    private final int hours;
    private final int minutes;

    public LocalTime(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public int getHours() { return hours; }

    public int getMinutes() { return minutes; }
}
