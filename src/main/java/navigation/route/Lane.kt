/*
 * A road lane with the maneuvers it shows and the one that is valid, if any, parcelled by hand.
 * writeToParcel and createFromParcel must keep the same order: first the typed list, then the
 * nullable maneuver.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable

data class Lane(val indications: List<Maneuver2>, val validIndication: Maneuver2?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(indications)
        out.writeParcelable(validIndication, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lane> = object : Parcelable.Creator<Lane> {
            // writeToParcel always writes a non-null list, so createTypedArrayList returns a list
            // here and the !! holds.
            override fun createFromParcel(`in`: Parcel) = Lane(
                `in`.createTypedArrayList(Maneuver2.CREATOR)!!,
                `in`.readParcelable(Maneuver2::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<Lane?> = arrayOfNulls(size)
        }
    }
}
