/*
 * Parcelable projection with no per-instance state: writeToParcel writes one placeholder int, and
 * the creator reads and discards it before returning a new instance, so both sides must stay in
 * step.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import app.matching.MapMatchParcelable

class MapProjection : MapMatchParcelable() {

    private val coordinateSystemCode = 6328


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the presence of this int matters, because the creator ignores its value.
        out.writeInt(1)
    }

    private class MapProjectionCreator : Parcelable.Creator<MapProjection> {
        override fun createFromParcel(parcel: Parcel): MapProjection {
            parcel.readInt() //Dummy int to parse to where a real int would normally be
            return MapProjection();
        }

        override fun newArray(size: Int): Array<MapProjection?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapProjection> = MapProjectionCreator();
    }
}
