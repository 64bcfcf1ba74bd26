/*
 * Destination and remaining way points, made Parcelable so they can be passed in a Parcel.
 */
package app.navigation4

import android.os.Parcel
import android.os.Parcelable
import models.LatLng
import navigation.route.WayPoint

data class RemainingRouteData(
    val destination: LatLng,
    val wayPoints: List<WayPoint>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(destination, flags)
        // The list size is written first so createFromParcel knows how many way points follow; an
        // empty list writes just 0.
        out.writeInt(wayPoints.size)
        wayPoints.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RemainingRouteData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RemainingRouteData {
            return RemainingRouteData(
                parcel.readParcelable(RemainingRouteData::class.java.classLoader)!!,
                mutableListOf<WayPoint?>().apply {
                    repeat(parcel.readInt()) {
                        // Reads exactly as many way points as the count says, in write order; for
                        // example, a count of 2 yields two readParcelable calls.
                        add(parcel.readParcelable(RemainingRouteData::class.java.classLoader))
                    }
                } as List<WayPoint>
            )
        }

        override fun newArray(size: Int): Array<RemainingRouteData?> {
            return arrayOfNulls(size)
        }
    }
}
