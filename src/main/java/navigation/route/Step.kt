/*
 * Describes one route step: distance, duration, geometry, maneuver, optional lanes and street
 * name. Distance and duration are written with class headers. The trace, the maneuver and each
 * lane are written inline and read back through their own CREATORs, so both sides must keep the
 * same order.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable
import models.Distance
import models.Duration

data class Step(
    val distance: Distance,
    val duration: Duration,
    val routeTrace: RouteTrace,
    val maneuver: Maneuver,
    val lanes: List<Lane>?,
    val streetName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(distance, flags)
        out.writeParcelable(duration, flags)
        routeTrace.writeToParcel(out, flags)
        maneuver.writeToParcel(out, flags)
        // A leading flag keeps null apart from empty. Null writes [0], while an empty list writes
        // [1, 0], followed by each lane inline when there are any.
        if (lanes == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(lanes.size)
            lanes.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(streetName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Step> = Creator()
    }

    class Creator : Parcelable.Creator<Step> {
        override fun createFromParcel(`in`: Parcel): Step {
            val distance = `in`.readParcelable<Distance>(Step::class.java.classLoader)
            val duration = `in`.readParcelable<Duration>(Step::class.java.classLoader)
            val geom = RouteTrace.CREATOR.createFromParcel(`in`)
            val maneuver = Maneuver.CREATOR.createFromParcel(`in`)
            // Reads the flag first and rebuilds the list only when it is nonzero. This restores
            // null and empty lanes exactly as they were written.
            val lanes = if (`in`.readInt() == 0) null else {
                val lanesSize = `in`.readInt()
                val lst = ArrayList<Lane>(lanesSize)
                for (i in 0..<lanesSize) {
                    lst.add(Lane.CREATOR.createFromParcel(`in`))
                }
                lst
            }
            // writeString and readString keep a null street name as null.
            val streetName = `in`.readString()
            return Step(distance, duration, geom, maneuver, lanes, streetName)
        }

        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }
}
