/*
 * Holds one photo reference with an optional pixel size and attribution, and parcels it field by
 * field in a fixed order.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val photoReference: String,
    val height: Int?,
    val width: Int?,
    val attribution: Attribution?
) : Parcelable {

    /**
     * height and width each go out as a presence int and then the value when non-null; for
     * example, height 480 writes 1 then 480, and a missing width writes just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(photoReference)
        if (height == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(height)
        }
        if (width == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(width)
        }
        out.writeParcelable(attribution, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = PhotoCreator()
    }

    class PhotoCreator : Parcelable.Creator<Photo> {
        /**
         * Reads in write order; readString()!! throws if the reference comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(Photo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
    }
}
