package app.places

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import models.Distance

/**
 * An implementation of [PoiSearchResult] which represents an address, a place on a map.
 *
 * @see PoiSearchResult
 */
class GoogleAddressSearchResult : PoiSearchResult, Parcelable {
    /**
     * An opaque identifier of a place on a map.
     */
    override val placeId: String

    /**
     * Written to the parcel inline, not through writeParcelable, so it must be read back through
     * Address2.CREATOR.
     */
    override val address: Address2

    private val distance: Distance?

    /**
     * Relevance to the search query, assigned by Google Places.
     *
     * @see PoiSearchResult.relevance
     */
    override val relevance: Float

    /**
     * Google Places attribution.
     */
    override val attribution: Attribution?

    constructor(
        placeId: String, address: Address2, distance: Distance?,
        relevance: Float, attribution: Attribution?
    ) {
        this.placeId = placeId
        this.address = address
        this.distance = distance
        this.relevance = relevance
        this.attribution = attribution
    }

    /**
     * Only instances of exactly this class can be equal. Equality depends only on placeId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoogleAddressSearchResult
        if (placeId != other.placeId) return false

        return true
    }

    /**
     * Hashes placeId so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(placeId)
    }

    override fun toString(): String {
        return "GoogleAddressSearchResult(placeId='$placeId', address=${address}, relevance=$relevance, attribution=$attribution)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is placeId, address inline, distance, relevance, attribution. The creator reads in
     * this order, so reorder both together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(placeId)
        address.writeToParcel(out, flags)
        // distance and attribution may be null. writeParcelable records the null, and
        // readParcelable restores it.
        out.writeParcelable(distance, flags)
        out.writeFloat(relevance)
        out.writeParcelable(attribution, flags)
    }

    class GoogleAddressSearchResultCreator : Parcelable.Creator<GoogleAddressSearchResult?> {
        /**
         * Reads in the exact order used by writeToParcel. The address must be read with
         * Address2.CREATOR because it was written without a class header.
         */
        override fun createFromParcel(parcel: Parcel): GoogleAddressSearchResult {
            return GoogleAddressSearchResult(
                parcel.readString()!!,
                Address2.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(GoogleAddressSearchResult::class.java.classLoader),
                parcel.readFloat(),
                parcel.readParcelable(GoogleAddressSearchResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<GoogleAddressSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GoogleAddressSearchResult?> =
            GoogleAddressSearchResultCreator()
    }
}
