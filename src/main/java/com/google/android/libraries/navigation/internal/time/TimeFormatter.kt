/*
 * Formats epoch-second timestamps as clock times using the context's time format. It captures the
 * context's first locale and its 24-hour setting at construction, so matchesContext can report
 * whether either has changed since.
 */
package com.google.android.libraries.navigation.internal.time

import android.content.Context
import android.text.format.DateFormat
import java.util.Locale
import java.util.TimeZone

internal class TimeFormatter(context: Context) {

    private val locale: Locale = localeResolver.getLocale(context)

    private val is24Hour: Boolean = DateFormat.is24HourFormat(context)

    private val timeFormat: java.text.DateFormat = DateFormat.getTimeFormat(context)

    fun formatTime(timeInSeconds: Long, timeZone: TimeZone): String {
        timeFormat.timeZone = timeZone
        // Seconds are scaled to milliseconds for DateFormat, so 90 becomes 90000.
        return timeFormat.format(timeInSeconds * 1000)
    }

    /** Returns true if the current locale settings matches the context's settings. */
    fun matchesContext(context: Context): Boolean {
        return (localeResolver.getLocale(context) == locale &&
                DateFormat.is24HourFormat(context) == is24Hour)
    }

    companion object {
        private val localeResolver = LocaleResolver()
    }
}
