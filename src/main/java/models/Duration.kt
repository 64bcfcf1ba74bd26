package models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
data class Duration(val durationValue: Long, val timeUnit: TimeUnit) : Parcelable {

    constructor(durationValue: Number, timeUnit: TimeUnit) : this(durationValue.toLong(), timeUnit)

    val milliseconds: Long get() = timeUnit.toMillis(durationValue)

    fun totalSeconds(): Long = timeUnit.toSeconds(durationValue)

    operator fun plus(other: Duration) =
        Duration(timeUnit.toNanos(durationValue) + other.timeUnit.toNanos(other.durationValue), TimeUnit.NANOSECONDS)
}
