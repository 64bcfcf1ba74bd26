/*
 * Extends LatLng into a timed position fix that also carries an optional speed, accuracy and
 * bearing. It can be built from a platform Location, from bare coordinates, or from a Parcel. The
 * Location constructor converts raw values into the unit-bearing model types. writeToParcel
 * replaces the parent's layout with latitude, longitude, a 0/1 presence int before each optional
 * field, and the timestamp last. createFromParcel reads the fields in that same order, so the two
 * methods must change together. Equality and hashing are inherited from LatLng.
 */
package models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import units.DistanceUnit
import units.SpeedUnit

/**
 * The overridden properties are also passed to LatLng, so the parent's distanceTo and equals see
 * the same values.
 */
class LocationFix constructor(
    override val latitude: Double,
    override val longitude: Double,
    override val altitude: Distance? = null,
    val speed: Speed? = null,
    val accuracy: Accuracy? = null,
    val bearing: Float? = null,
    val timestamp: Long,
) : LatLng(
    latitude = latitude,
    longitude = longitude,
    altitude = altitude
) {
    /**
     * takeIf turns a missing reading into null instead of a zero. For example, a Location without
     * altitude gives altitude = null, and that field is then written to a Parcel as just the flag
     * 0.
     */
    constructor(androidLocation: Location) : this(
        latitude = androidLocation.latitude,
        longitude = androidLocation.longitude,
        altitude = androidLocation.takeIf(Location::hasAltitude)?.let {
            Distance(it.altitude, DistanceUnit.METERS)
        },
        speed = androidLocation.takeIf(Location::hasSpeed)?.let {
            // Location.speed is a Float in meters per second, so this resolves to Speed's Number
            // constructor, which widens it to Double.
            Speed(speedValue = it.speed, speedUnit = SpeedUnit.METERS_PER_SECOND)
        },
        accuracy = androidLocation.takeIf(Location::hasAccuracy)?.let {
            Accuracy(it.accuracy, DistanceUnit.METERS)
        },
        bearing = androidLocation.bearing,
        timestamp = androidLocation.time
    )

    // A timestamp of -1 marks a fix without a known time
    constructor(latitude: Double, longitude: Double) : this(
        latitude,
        longitude,
        null,
        null,
        null,
        null,
        -1L
    )


    override fun toString(): String {
        return "Location(latitude=$latitude, longitude=$longitude, altitude=$altitude, speed=$speed, accuracy=$accuracy, bearing=$bearing, timestamp=$timestamp)"
    }

    /**
     * The order of the writes is the wire format, and CREATOR below depends on it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(latitude)
            writeDouble(longitude)
            altitude.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            speed.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            accuracy.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            // Bearing is a plain Float, so it is written directly after its flag rather than
            // through a nested writeToParcel.
            bearing.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeFloat(it)
                }
            }
            writeLong(timestamp)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationFix> {
        override fun createFromParcel(source: Parcel): LocationFix {
            // Arguments are evaluated top to bottom, which matches the write order. Each flag is
            // consumed before its optional payload, and the timestamp is read last.
            return LocationFix(
                latitude = source.readDouble(),
                longitude = source.readDouble(),
                altitude = source.readInt().let {
                    if (it == 0) null else Distance.CREATOR.createFromParcel(source)
                },
                speed = source.readInt().let {
                    if (it == 0) null else Speed.CREATOR.createFromParcel(source)
                },
                accuracy = source.readInt().let {
                    if (it == 0) null else Accuracy.CREATOR.createFromParcel(source)
                },
                bearing = source.readInt().let {
                    // When the flag is 0 no float is read, which keeps the later timestamp read
                    // aligned.
                    if (it == 0) null else source.readFloat()
                },
                timestamp = source.readLong()
            )
        }

        override fun newArray(size: Int): Array<LocationFix?> {
            return arrayOfNulls(size)
        }
    }
}
