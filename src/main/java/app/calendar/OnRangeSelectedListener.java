package app.calendar;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

/**
 * Callback for a range of days being selected
 */
public interface OnRangeSelectedListener {
    /**
     * This is a callback method.
     *
     * @param widget The calendar view.
     * @param dates  The dates of the range.
     */
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
