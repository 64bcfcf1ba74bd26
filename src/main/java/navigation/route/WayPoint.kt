/*
 * Marks a route point by its coordinate together with a stop-over flag. equals and hashCode look
 * only at latLng, so two points at the same coordinate but with different flags count as equal and
 * collapse to one entry in a set. The parcel holds the coordinate with its class header, followed
 * by the flag as 1 or 0.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable
import models.LatLng
import java.util.Objects

open class WayPoint(
    val latLng: LatLng,
    val isStopOver: Boolean,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WayPoint) return false
        return Objects.equals(latLng, other.latLng)
    }

    override fun hashCode(): Int {
        return Objects.hash(latLng)
    }

    override fun toString(): String {
        return "WayPoint(latLng=$latLng, isStopOver=$isStopOver)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(latLng, flags)
        // Written as an int, and read back as true for any nonzero value.
        out.writeInt(if (isStopOver) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WayPoint> = Creator()
    }

    class Creator : Parcelable.Creator<WayPoint> {
        /**
         * Always builds a plain WayPoint, so an instance of a subclass comes back from a parcel as
         * the base type.
         */
        override fun createFromParcel(`in`: Parcel): WayPoint {
            return WayPoint(
                latLng = `in`.readParcelable(WayPoint::class.java.classLoader),
                isStopOver = `in`.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<WayPoint?> {
            return arrayOfNulls(size)
        }
    }
}
