/*
 * Represents a speed as a raw value plus a SpeedUnit, with converted readings, ordering across
 * units, and Parcel support. The conversion getters ask the unit to convert and pass the result
 * through roundToDouble(4). compareTo converts both sides to miles per hour, so speeds in
 * different units are ordered by magnitude. equals and hashCode compare the raw value and unit
 * instead, so two speeds can compare as 0 without being equal. In a Parcel a speed is the value
 * double followed by the unit as a Parcelable.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import app.extensions.roundToDouble
import units.SpeedUnit

class Speed : Parcelable, Comparable<Speed> {

    private val isZero: Boolean

    private val isUnknown: Boolean

    val unit: SpeedUnit

    val value: Double

    private val isMph: Boolean

    val isMetric: Boolean

    /**
     * The derived flags are computed once from the constructor arguments and never change
     * afterwards.
     */
    constructor(speedValue: Double, speedUnit: SpeedUnit) {
        this.value = speedValue
        unit = speedUnit
        isUnknown = speedValue == -1.0
        isZero = speedValue == 0.0
        isMph = speedUnit == SpeedUnit.MILES_PER_HOUR
        // Only km/h and m/s count as metric; miles per hour and any other unit give false.
        isMetric = speedUnit == SpeedUnit.KILOMETERS_PER_HOUR || speedUnit == SpeedUnit.METERS_PER_SECOND
    }

    /**
     * Lets callers holding a Float or Int, such as a platform Location speed, build a Speed
     * without converting it first.
     */
    constructor(speedValue: Number, speedUnit: SpeedUnit) : this(speedValue.toDouble(), speedUnit)

    // -1 marks an unknown speed; unknown and zero speeds are returned unconverted
    val milesPerHour: Double
        get() = if (value != -1.0 && value != 0.0) unit.toMilesPerHour(value).roundToDouble(4)
        else value

    /**
     * The -1 and 0 values skip conversion and are returned as they are; any other value is
     * converted from the stored unit.
     */
    val metersPerSecond: Double
        get() = if (value != -1.0 && value != 0.0) unit.toMetersPerSecond(value).roundToDouble(4)
        else value

    val kilometersPerHour: Double
        get() = if (value != -1.0 && value != 0.0) unit.toKilometersPerHour(value).roundToDouble(4)
        else value

    override operator fun compareTo(other: Speed): Int {
        // Compares unrounded miles-per-hour values, so ordering is not affected by the rounding
        // used in the getters.
        return unit.toMilesPerHour(value)
            .compareTo(other.unit.toMilesPerHour(other.value))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Speed) return false

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "Speed(speedValue=$value, speedUnit=$unit)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        dest.writeParcelable(unit, flags)
    }

    companion object COMPANION {
        private val ZERO = Speed(0.0, SpeedUnit.KILOMETERS_PER_HOUR)

        private val UNKNOWN = Speed(-1.0, SpeedUnit.KILOMETERS_PER_HOUR)

        @JvmField
        val CREATOR: Parcelable.Creator<Speed> = SpeedCreator()
    }

    class SpeedCreator : Parcelable.Creator<Speed> {
        override fun createFromParcel(parcel: Parcel): Speed {
            return Speed(
                speedValue = parcel.readDouble(),
                speedUnit = parcel.readParcelable<SpeedUnit>(Speed::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Speed?> {
            return arrayOfNulls(size)
        }
    }
}
