/*
 * The shared parcelable contract for results: id, address, relevance and optional attribution.
 */
package app.places

import android.os.Parcelable

interface PoiSearchResult : Parcelable {
    val placeId: String
    val address: Address2
    val relevance: Float
    val attribution: Attribution?
}
