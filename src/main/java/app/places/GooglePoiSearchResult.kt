/*
 * Carries one point of interest from a search and flattens it into an Android Parcel and back.
 * writeToParcel and GooglePoiSearchResultCreator.createFromParcel must keep exactly the same field
 * order, because a Parcel stores no field names. Nullable numbers travel as an int presence flag
 * followed by the value. The two sets travel as a count followed by their elements.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import models.Distance
import java.util.Objects

class GooglePoiSearchResult(
    override val placeId: String,
    override val address: Address2,
    val distance: Distance?,
    override val relevance: Float,
    override val attribution: Attribution?,
    val poiName: String,
    val poiCategories: Set<PoiCategory>,
    val photos: Set<Photo>,
    val openingHrs: Boolean?,
    val rating: Double?,
    val userRatings: Int?,
    val iconUrl: String?
) : PoiSearchResult, Parcelable {


    /**
     * Identity rests on placeId alone, so results with the same id but a different distance,
     * rating or photos are equal and collapse in a set; hashCode hashes the same single field to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so another PoiSearchResult implementation with the same
        // placeId is never equal.
        if (GooglePoiSearchResult::class.java != other?.javaClass) {
            return false
        }
        val o = other as GooglePoiSearchResult
        return Objects.equals(placeId, o.placeId)
    }

    override fun hashCode(): Int {
        return Objects.hash(placeId)
    }

    override fun toString(): String {
        return ("GooglePoiSearchResult(placeId='$placeId', address=$address, relevance=$relevance, "
                + "attribution=$attribution, poiName='$poiName', poiCategories=$poiCategories)")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(placeId)
        // Written inline with no class-name header, so the reader must use Address2.CREATOR
        // directly rather than readParcelable.
        address.writeToParcel(out, flags)
        // writeParcelable records the class name and accepts null, which is why distance and
        // attribution can stay nullable here.
        out.writeParcelable(distance, flags)
        out.writeFloat(relevance)
        out.writeParcelable(attribution, flags)
        out.writeString(poiName)
        out.writeInt(poiCategories.size)
        for (c in poiCategories) c.writeToParcel(out, flags)
        out.writeInt(photos.size)
        for (p in photos) p.writeToParcel(out, flags)
        // Example: openingHrs = true writes 1 then 1, false writes 1 then 0, and null writes a
        // lone 0; rating and userRatings follow the same flag scheme.
        openingHrs.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        rating.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeDouble(it)
            }
        }
        userRatings.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(iconUrl)
    }

    class GooglePoiSearchResultCreator : Parcelable.Creator<GooglePoiSearchResult> {
        override fun createFromParcel(parcel: Parcel): GooglePoiSearchResult {
            // Reads in write order. For each nullable field the flag is read first and the value
            // only when the flag is non-zero, so a null leaves no extra slot to skip.
            return GooglePoiSearchResult(
                parcel.readString(),
                Address2.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(GooglePoiSearchResult::class.java.classLoader),
                parcel.readFloat(),
                parcel.readParcelable(GooglePoiSearchResult::class.java.classLoader),
                parcel.readString(),
                createSetOfPoiCategories(parcel),
                createSetOfPhotos(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GooglePoiSearchResult?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count written ahead of the elements, then that many categories; LinkedHashSet
         * keeps them in the order they were written.
         */
        private fun createSetOfPoiCategories(parcel: Parcel): Set<PoiCategory> {
            val size = parcel.readInt()
            val result = LinkedHashSet<PoiCategory>(size)
            for (i in 0 until size) {
                val c = PoiCategory.CREATOR.createFromParcel(parcel)
                result.add(c)
            }
            return result
        }

        private fun createSetOfPhotos(parcel: Parcel): Set<Photo> {
            val size = parcel.readInt()
            val result = LinkedHashSet<Photo>(size)
            for (i in 0 until size) {
                val p = Photo.CREATOR.createFromParcel(parcel)
                result.add(p)
            }
            return result
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePoiSearchResult> = GooglePoiSearchResultCreator()
    }
}
