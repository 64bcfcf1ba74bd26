package app.calendar;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Receives the calendar view and the long-clicked day as a CalendarDay.
 */
public interface OnDateLongClickListener {
    /**
     * This is a callback method.
     *
     * @param widget The calendar view.
     * @param date   The date that was long clicked.
     */
    void onDateLongClick(MaterialCalendarView widget, CalendarDay date);
}
