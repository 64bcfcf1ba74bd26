package app.directions2

import app.matching.SnappedLatLng

/**
 * Custom SnappedLatLng to save the places id returned from the directions request to generate the waypoints.
 */
class PlacedLatLng(
    latitude: Double,
    longitude: Double,
    private val placesId: String?,
    val originalIndex: Int
) : SnappedLatLng(latitude = latitude, longitude = longitude) {
}
