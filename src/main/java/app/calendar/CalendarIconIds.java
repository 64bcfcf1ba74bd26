/*
 * Fixed integer resource identifiers for the calendar's left and right arrow icons.
 */
package app.calendar;

public final class CalendarIconIds {
    public static final int ARROW_LEFT_RES = 2131231917;
    public static final int ARROW_RIGHT_RES = 2131231918;
}
