/*
 * Immutable, parcelable wrapper around a DateValue that serves as the calendar's day value.
 * Instances come from of, from, today or a Parcel. Comparisons and equals delegate to DateValue,
 * while hashCode packs year, month and day into one decimal key. The parcel form writes those same
 * three ints in that order.
 */
package app.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import time.DateValue;

public final class CalendarDay implements Parcelable {

    /**
     * Rebuilds days through the Parcel constructor, which reads the three ints in the order
     * writeToParcel writes them.
     */
    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel source) {
            return new CalendarDay(source);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };

    private final DateValue date;

    private CalendarDay(int year, int month, int day) {
        this.date = DateValue.of(year, month, day);
    }

    private CalendarDay(DateValue date) {
        this.date = date;
    }

    public static CalendarDay from(DateValue date) {
        // A null date yields a null day instead of a wrapper around null, so callers must check
        // the result.
        if (date == null) {
            return null;
        }
        return new CalendarDay(date);
    }

    public static CalendarDay of(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay today() {
        return from(DateValue.now());
    }

    private static int toKey(int year, int month, int day) {
        // Gives month and day two decimal digits each; for example, year 1, month 2, day 3 gives
        // 10000 + 200 + 3 = 10203.
        return (year * 10000) + (month * 100) + day;
    }

    public boolean isBefore(CalendarDay other) {
        return date.isBefore(other.getDate());
    }

    public boolean isAfter(CalendarDay other) {
        return date.isAfter(other.getDate());
    }

    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        // Both bounds are inclusive and a null bound means no limit on that side, so a day equal
        // to minDate or maxDate is in range.
        return ((minDate == null || !minDate.isAfter(this)) &&
                (maxDate == null || !maxDate.isBefore(this)));
    }


    public DateValue getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonth();
    }

    public int getDay() {
        return date.getDay();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + getYear() + "-" + getMonth() + "-" + getDay() + '}';
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the wrapped DateValue; hashCode is built from the same year,
        // month and day.
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).getDate());
    }

    @Override
    public int hashCode() {
        return toKey(getYear(), getMonth(), getDay());
    }

    public CalendarDay(Parcel in) {
        // Reads year, month and day in that order, matching writeToParcel, and rebuilds the date
        // through DateValue.of.
        this(in.readInt(),
                in.readInt(),
                in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor, or days would come back with
        // their fields swapped.
        dest.writeInt(getYear());
        dest.writeInt(getMonth());
        dest.writeInt(getDay());
    }
}
