/*
 * Lists whether a search returns one result or several, and passes a constant through a Parcel by
 * its name.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable

enum class SearchMode : Parcelable {

    SINGLE, MULTIPLE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Storing the name rather than the ordinal keeps parcels readable if constants are
        // reordered; on the read side, valueOf throws if the name no longer exists.
        out.writeString(this.name)
    }

    class SearchModeCreator : Parcelable.Creator<SearchMode> {
        override fun createFromParcel(parcel: Parcel) = SearchMode.valueOf(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<SearchMode>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchMode> = SearchModeCreator()
    }
}
