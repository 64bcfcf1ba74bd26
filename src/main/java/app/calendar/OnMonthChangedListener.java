package app.calendar;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Fired with a CalendarDay standing for the month now shown.
 */
public interface OnMonthChangedListener {
    /**
     * This is a callback method.
     *
     * @param widget The calendar view.
     * @param date   The date of the newly shown month.
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
