/*
 * Fixed integer resource identifier for the calendar layout.
 */
package app.calendar;

public final class CalendarLayoutIds {
    public static final int CALENDAR_LAYOUT_RES = 2131558579;
}
