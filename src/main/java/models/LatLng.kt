/*
 * Models a geographic point with an optional altitude that can measure its distance to another
 * point and travel through an Android Parcel. distanceTo copies both points into platform Location
 * objects and wraps the float meter result in a Distance. equals, hashCode and toString all cover
 * the same three properties. writeToParcel and CREATOR must keep one field order: latitude,
 * longitude, a presence int, then the Distance's own parcel data.
 */
package models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import units.DistanceUnit

open class LatLng constructor(
    open val latitude: Double,
    open val longitude: Double,
    open val altitude: Distance? = null,
) : Parcelable {

    fun distanceTo(latLng: LatLng): Distance {
        // Location needs a provider name, which is left empty because only the coordinates are
        // used; altitude is set only when this point has one.
        val start = Location("").apply {
            setLatitude(this@LatLng.latitude)
            setLongitude(this@LatLng.longitude)
            this@LatLng.altitude?.let { setAltitude(it.meters) }
        }
        val end = Location("").apply {
            setLatitude(latLng.latitude)
            setLongitude(latLng.longitude)
            latLng.altitude?.let { setAltitude(it.meters) }
        }
        // Location.distanceTo returns meters as a Float, so it is widened and tagged with METERS
        // to match.
        return Distance(start.distanceTo(end).toDouble(), DistanceUnit.METERS)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a LatLng never equals a LocationFix with the same
        // coordinates, which keeps equals symmetric across the subclass.
        if (javaClass != other?.javaClass) return false

        other as LatLng

        // Explicit equals compares the doubles as boxed values, so NaN matches NaN, which agrees
        // with the boxed hashing in Objects.hash.
        return latitude.equals(other.latitude) &&
                longitude.equals(other.longitude) &&
                altitude == other.altitude
    }

    override fun hashCode(): Int {
        return Objects.hash(latitude, longitude, altitude)
    }

    override fun toString(): String {
        return "LatLng(latitude=$latitude, longitude=$longitude, altitude=$altitude)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(latitude)
            writeDouble(longitude)
            // Presence flag: 0 for a missing altitude, 1 followed by the altitude
            altitude.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(source: Parcel): LatLng {
            // Named arguments are evaluated in the order written, so the reads happen in the same
            // order that writeToParcel wrote them; a flag of 0 yields a null altitude.
            return LatLng(latitude = source.readDouble(), longitude = source.readDouble(),
                altitude = source.readInt().let {
                    if (it == 0) null else Distance.CREATOR.createFromParcel(source)
                })
        }

        override fun newArray(size: Int): Array<LatLng?> {
            return arrayOfNulls(size)
        }
    }
}
