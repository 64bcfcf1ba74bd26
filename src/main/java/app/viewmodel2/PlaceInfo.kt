/*
 * A place with optional coordinates, a name and a place id that can travel in a Parcel and prints
 * itself as Gson JSON. writeToParcel and createFromParcel must use the same field order.
 */
package app.viewmodel2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

class PlaceInfo(
    val latitude: Double?,
    val longitude: Double?,
    val name: String,
    val placeId: String
) : Parcelable {

    override fun toString(): String { return Gson().toJson(this); }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {

        // Each coordinate is preceded by a flag, 0 for null and 1 for present. A null latitude
        // with a longitude of 12.5 writes 0, 1, 12.5.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }

        out.writeString(name);
        out.writeString(placeId);

    }

    class PlaceInfoCreator : Parcelable.Creator<PlaceInfo> {
        override fun createFromParcel(parcel: Parcel): PlaceInfo = PlaceInfo(
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PlaceInfo?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlaceInfo> = PlaceInfoCreator()

    }
}
