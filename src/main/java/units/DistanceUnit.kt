/*
 * Each unit stores its length in meters; toMeters multiplies by it and fromMeters divides by it,
 * so 2 MILES gives 3218.688 m.
 */
package units

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DistanceUnit(private val metersPerUnit: Double) : Parcelable {
    METERS(1.0), KILOMETERS(1000.0), FEET(0.3048), MILES(1609.344);

    fun toMeters(value: Double): Double = value * metersPerUnit

    fun fromMeters(meters: Double): Double = meters / metersPerUnit
}
