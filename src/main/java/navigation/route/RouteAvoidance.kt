/*
 * Lists the road types a route request can ask to avoid, parcelled by constant name.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable

enum class RouteAvoidance : Parcelable {
    AVOID_FERRIES, AVOID_HIGHWAYS, AVOID_TOLL_ROADS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is read back with valueOf, so sender and receiver must use the same constant
        // names.
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RouteAvoidance> = object : Parcelable.Creator<RouteAvoidance> {
            override fun createFromParcel(parcel: Parcel): RouteAvoidance = RouteAvoidance.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<RouteAvoidance?> = arrayOfNulls(size)

        }
    }
}
