/*
 * A repeat period with its unit; toMillis truncates any part below a millisecond.
 */
package models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
data class Interval(val value: Long, val timeUnit: TimeUnit) : Parcelable {

    fun toMillis(): Long = timeUnit.toMillis(value)
}
