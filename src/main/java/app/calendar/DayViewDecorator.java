package app.calendar;

/**
 * Pairs a per-day test, shouldDecorate, with decorate, which receives the view.
 */
public interface DayViewDecorator {

    /**
     * @param day {@linkplain CalendarDay} of the day being checked
     * @return true to decorate this day
     */
    boolean shouldDecorate(CalendarDay day);

    void decorate(com.prolificinteractive.materialcalendarview.h_2 view);

}
