/*
 * An accuracy radius with its unit, parcelled by hand as the double value then the unit's enum
 * name and read back in that order. meters converts through the unit.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import units.DistanceUnit

data class Accuracy(val accuracyValue: Double, val lengthUnit: DistanceUnit) : Parcelable {

    constructor(accuracyValue: Number, lengthUnit: DistanceUnit) : this(accuracyValue.toDouble(), lengthUnit)

    val meters: Double get() = lengthUnit.toMeters(accuracyValue)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(accuracyValue)
        dest.writeString(lengthUnit.name)
    }

    companion object CREATOR : Parcelable.Creator<Accuracy> {
        override fun createFromParcel(source: Parcel) =
            Accuracy(source.readDouble(), DistanceUnit.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<Accuracy?> = arrayOfNulls(size)
    }
}
