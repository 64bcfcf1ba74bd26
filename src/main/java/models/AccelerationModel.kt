/*
 * An acceleration value with its unit. Ordering compares only the raw values, so different units
 * are not converted first.
 */
package models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import units.AccelerationUnit

@Parcelize
data class AccelerationModel(val accelerationValue: Double, val accelerationUnit: AccelerationUnit) :
    Parcelable, Comparable<AccelerationModel> {

    override fun compareTo(other: AccelerationModel) = accelerationValue.compareTo(other.accelerationValue)
}
