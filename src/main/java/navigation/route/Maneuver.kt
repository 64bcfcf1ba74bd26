/*
 * One route maneuver with its kind, display and spoken instructions, position and optional
 * roundabout, parcelled by hand. The kind and the location are written inline through their own
 * writeToParcel and read back through their CREATORs, with no null marker, so neither may be null.
 * Only the roundabout goes through writeParcelable and may come back null. Reads must follow the
 * write order exactly.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable
import models.LatLng

data class Maneuver(
    val type: Maneuver2,
    var instruction: String,
    var voiceInstruction: String,
    val location: LatLng,
    val roundabout: Roundabout?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        out.writeString(instruction)
        out.writeString(voiceInstruction)
        location.writeToParcel(out, flags)
        out.writeParcelable(roundabout, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Maneuver> = object : Parcelable.Creator<Maneuver> {
            override fun createFromParcel(`in`: Parcel) = Maneuver(
                Maneuver2.CREATOR.createFromParcel(`in`),
                `in`.readString()!!,
                `in`.readString()!!,
                LatLng.CREATOR.createFromParcel(`in`),
                `in`.readParcelable(Roundabout::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<Maneuver?> = arrayOfNulls(size)
        }
    }
}
