/*
 * Immutable record of one place search hit whose distance and coordinates may be absent.
 */
package places3

import com.google.android.gms.maps.model.LatLng

data class PlaceSearchResult(
    val placeId: String,
    val primaryText: String,
    val secondaryText: String,
    val formattedAddress: String,
    val distanceMeters: Int?,
    val latLng: LatLng?
)
