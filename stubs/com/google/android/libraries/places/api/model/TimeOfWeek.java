// Stand-in for the Places SDK (com.google.android.libraries.places): a weekday and a time.
package com.google.android.libraries.places.api.model;

public final class TimeOfWeek {
    private final DayOfWeek day;
    private final LocalTime time;

    public TimeOfWeek(DayOfWeek day, LocalTime time) {
        this.day = day;
        this.time = time;
    }

    public DayOfWeek getDay() { return day; }

    public LocalTime getTime() { return time; }

    int minuteOfWeek() { return day.ordinal() * 1440 + time.getHours() * 60 + time.getMinutes(); }
}
