/*
 * Tells why a route was produced. It is parceled as the constant's name, and reading it back calls
 * valueOf. Renaming a constant makes parcels written under the old name throw on read, and a null
 * string fails at the !!.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable

enum class RouteUpdateReason : Parcelable {
    INITIAL,

    REROUTE,

    CHECK_BETTER_ROUTES;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteUpdateReason> = Creator()
    }

    class Creator : Parcelable.Creator<RouteUpdateReason> {
        override fun createFromParcel(inp: Parcel): RouteUpdateReason {
            return valueOf(inp.readString()!!)
        }

        override fun newArray(size: Int): Array<RouteUpdateReason?> {
            return arrayOfNulls(size)
        }
    }
}
