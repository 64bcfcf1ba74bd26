/*
 * A length with its unit. Comparison and addition go through metres, so they work across units,
 * and kilometers, feet and miles are converted from that metre value. It is parcelled as the value
 * then the unit's enum name.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import units.DistanceUnit

data class Distance(val distanceValue: Double, val lengthUnit: DistanceUnit) : Parcelable, Comparable<Distance> {

    constructor(distanceValue: Number, lengthUnit: DistanceUnit) : this(distanceValue.toDouble(), lengthUnit)

    val meters: Double get() = lengthUnit.toMeters(distanceValue)
    val kilometers: Double get() = DistanceUnit.KILOMETERS.fromMeters(meters)
    val feet: Double get() = DistanceUnit.FEET.fromMeters(meters)
    val miles: Double get() = DistanceUnit.MILES.fromMeters(meters)

    /**
     * The sum is in metres and returns a METERS result, for example 1 km plus 500 m gives
     * Distance(1500.0, METERS).
     */
    operator fun plus(other: Distance) = Distance(meters + other.meters, DistanceUnit.METERS)

    /**
     * Distance(1000, METERS) and Distance(1, KILOMETERS) compare as 0, yet data-class equals
     * compares value and unit, so they are not equal.
     */
    override fun compareTo(other: Distance) = meters.compareTo(other.meters)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(distanceValue)
        dest.writeString(lengthUnit.name)
    }

    companion object CREATOR : Parcelable.Creator<Distance> {
        override fun createFromParcel(source: Parcel) =
            Distance(source.readDouble(), DistanceUnit.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<Distance?> = arrayOfNulls(size)
    }
}
