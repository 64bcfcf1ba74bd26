package app.calendar;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The selected flag lets one callback report both selection and deselection of a day.
 */
public interface OnDateSelectedListener {
    /**
     * This is a callback method.
     *
     * @param widget   The calendar view.
     * @param date     The date whose selection changed.
     * @param selected If selected, this is true. If not, it is false.
     */
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
