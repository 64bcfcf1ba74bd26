package places3

import app.parcel.n_2

/**
 * distanceMeters and latLng may be null; all other fields are required.
 */
data class PlaceSearchResult(
    val placeId: String,
    val primaryText: String,
    val secondaryText: String,
    val formattedAddress: String,
    val distanceMeters: Int?,
    val latLng: n_2?
)
