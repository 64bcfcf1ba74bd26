/*
 * Holds a place's position, its formatted address text and an optional structured address, and
 * flattens them to and from an Android Parcel. The writer and the nested creator must use the same
 * field order, and an int flag tells the reader whether structured fields follow.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import models.LatLng

/**
 * An address is a representation of a place.
 *
 * @see PoiSearchResult
 */
data class Address2(
    val position: LatLng?,
    val formattedAddress: String,
    private val structuredAddress: StructuredAddress?
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Address(position=$position, formattedAddress=$formattedAddress, structuredAddress=$structuredAddress)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(position, flags)
        out.writeString(formattedAddress)

        val isAddressPresent = structuredAddress != null
        // Writes 1 or 0 so the reader knows whether structured fields come next; the structured
        // address is written inline without a type header, so the reader calls its creator
        // directly.
        out.writeInt(if (isAddressPresent) 1 else 0)
        if (isAddressPresent) {
            structuredAddress!!.writeToParcel(out, flags)
        }
    }

    class AddressCreator : Parcelable.Creator<Address2> {
        override fun createFromParcel(parcel: Parcel) = Address2(
            parcel.readParcelable<LatLng>(Address2::class.java.classLoader),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null
            else StructuredAddress.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Address2>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Address2> = AddressCreator()
    }
}
