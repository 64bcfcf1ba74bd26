/*
 * Fixed integer style resource identifiers for the calendar's day, month and week views.
 */
package app.calendar;

public final class CalendarStyleIds {
    public static final int DAY_STYLE_RES = 2132083365;
    public static final int MONTH_STYLE_RES = 2132083366;
    public static final int WEEK_STYLE_RES = 2132083367;
}
