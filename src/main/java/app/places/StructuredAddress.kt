/*
 * Holds a postal address split into seven optional parts and parcels them as plain strings.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable

data class StructuredAddress(
    val street: String?,
    val houseNumber: String?,
    val district: String?,
    val zipCode: String?,
    val city: String?,
    val state: String?,
    val country: String?
) : Parcelable {

    /**
     * This order is the contract with the creator. writeString accepts null, so empty parts need
     * no flag, but swapping two lines here would, for example, read the city back as the zip code.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(street)
        out.writeString(houseNumber)
        out.writeString(district)
        out.writeString(zipCode)
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StructuredAddress> = StructuredAddressCreator()
    }

    class StructuredAddressCreator : Parcelable.Creator<StructuredAddress> {
        override fun createFromParcel(parcel: Parcel): StructuredAddress {
            // Arguments follow the constructor order from street to country, matching
            // writeToParcel one for one.
            return StructuredAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StructuredAddress?> = arrayOfNulls(size)
    }
}
