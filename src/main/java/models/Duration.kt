/*
 * A time amount with its TimeUnit. Comparison uses milliseconds, and seconds and totalSeconds
 * truncate, so 1500 ms gives 1.
 */
package models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
data class Duration(val durationValue: Long, val timeUnit: TimeUnit) : Parcelable, Comparable<Duration> {

    constructor(durationValue: Number, timeUnit: TimeUnit) : this(durationValue.toLong(), timeUnit)

    val milliseconds: Long get() = timeUnit.toMillis(durationValue)

    val seconds: Long get() = timeUnit.toSeconds(durationValue)

    fun totalSeconds(): Long = timeUnit.toSeconds(durationValue)

    fun toMillis(): Long = milliseconds

    /**
     * Amounts under a millisecond are truncated, so 100 µs and 900 µs compare as equal.
     */
    override fun compareTo(other: Duration) = milliseconds.compareTo(other.milliseconds)

    /**
     * Works in nanoseconds and may go negative, for example 1 s minus 250 ms gives
     * Duration(750000000, NANOSECONDS).
     */
    operator fun minus(other: Duration) =
        Duration(timeUnit.toNanos(durationValue) - other.timeUnit.toNanos(other.durationValue), TimeUnit.NANOSECONDS)

    operator fun plus(other: Duration) =
        Duration(timeUnit.toNanos(durationValue) + other.timeUnit.toNanos(other.durationValue), TimeUnit.NANOSECONDS)
}
