/*
 * Holds attribution HTML with an optional view resource id, and round-trips both through a Parcel.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable

data class SearchResultAttribution(
    val attributionHtml: String,
    val attributionViewRes: Int? = null
) : Attribution, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(attributionHtml)
        // presence flag, followed by the value when present
        out.writeInt(attributionViewRes.let {
            // The let block runs before the outer writeInt. For resource id 7, the inner
            // writeInt(1) lands first and the outer call then writes 7; for null, the outer call
            // writes just 0.
            if( it == null) 0
            else {
                out.writeInt(1)
                it
            }
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultAttribution> =
            SearchResultAttributionCreator()
    }

    class SearchResultAttributionCreator : Parcelable.Creator<SearchResultAttribution> {
        override fun createFromParcel(parcel: Parcel): SearchResultAttribution {
            // Reads the flag, then reads the id only when the flag is non-zero, matching the write
            // order.
            return SearchResultAttribution(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchResultAttribution?> {
            return arrayOfNulls(size)
        }
    }
}
