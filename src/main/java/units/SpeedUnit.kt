/*
 * Each unit stores its size in m/s, and every conversion passes through m/s: 100
 * KILOMETERS_PER_HOUR gives about 27.78 m/s and about 62.14 miles per hour.
 */
package units

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SpeedUnit(private val metersPerSecondPerUnit: Double) : Parcelable {
    METERS_PER_SECOND(1.0), KILOMETERS_PER_HOUR(1 / 3.6), MILES_PER_HOUR(0.44704);

    fun toMetersPerSecond(value: Double): Double = value * metersPerSecondPerUnit

    fun toKilometersPerHour(value: Double): Double = toMetersPerSecond(value) * 3.6

    fun toMilesPerHour(value: Double): Double = toMetersPerSecond(value) / 0.44704
}
