/*
 * Fixed integer resource identifier for a calendar string.
 */
package app.calendar;

public final class CalendarStringIds {
    public static final int STRING_RES = 2132017734;
}
