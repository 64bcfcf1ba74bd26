/*
 * Wraps one API key in a Parcelable data class; writeToParcel writes the key as a single string,
 * and the private creator rebuilds the object from that same string.
 */
package directions

import android.os.Parcel
import android.os.Parcelable

data class GoogleDirectionsApiCredentials(val apiKey: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.apiKey)
    }

    private class GoogleDirectionsApiCredentialsCreator : Parcelable.Creator<GoogleDirectionsApiCredentials> {
        override fun createFromParcel(parcel: Parcel): GoogleDirectionsApiCredentials {
            // This throws if the parcel holds null at this position, because apiKey cannot be
            // null.
            return GoogleDirectionsApiCredentials(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GoogleDirectionsApiCredentials?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleDirectionsApiCredentials> = GoogleDirectionsApiCredentialsCreator()
    }
}
