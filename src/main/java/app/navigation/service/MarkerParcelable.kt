/*
 * Parcelable that carries no state: writeToParcel writes one int, and CREATOR reads one int back,
 * discards it and returns a fresh instance.
 */
package app.navigation.service

import android.os.Parcel
import android.os.Parcelable

class MarkerParcelable() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerParcelable> = object : Parcelable.Creator<MarkerParcelable> {
            override fun createFromParcel(parcel: Parcel): MarkerParcelable {
                // The int is read even though it is unused, so the parcel position stays aligned
                // with what writeToParcel wrote.
                parcel.readInt()
                return MarkerParcelable()
            }

            override fun newArray(size: Int): Array<MarkerParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }

}
