/*
 * Lists the travel modes and makes each Parcelable by writing its name and restoring it with
 * valueOf.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable

/**
 * The mode of travel.
 */
enum class TravelMode : Parcelable {

    CAR, BICYCLE, PEDESTRIAN, MOTORBIKE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TravelMode> = object : Parcelable.Creator<TravelMode> {
            // A null string or an unknown name makes this throw rather than return a default.
            override fun createFromParcel(parcel: Parcel): TravelMode = TravelMode.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<TravelMode?> = arrayOfNulls(size)

        }
    }

}
