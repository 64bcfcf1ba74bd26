/*
 * Pairs a trip body and breadcrumb trail with a local integer id, and copies the body's name,
 * description and visibility into request metadata.
 */
package app.picture

import app.trip2.TripBodyWithImage
import app.trip2.TripMetadata
import ride.track.BreadcrumbTrail

class UnsavedTrip(
    val unsavedTripId: Int,
    var tripBody: TripBodyWithImage,
    var bct: BreadcrumbTrail,
    val bitmapList: String?
) {
    fun toTripRequest(): TripMetadata {
        val tripRListWIthName = TripMetadata()
        tripRListWIthName.name = tripBody.name
        tripRListWIthName.description = tripBody.description
        tripRListWIthName.visibility = tripBody.visibility
        // Builds the id from the local number, so an id of 7 gives UNSAVED_TRIP_7.
        tripRListWIthName.tripId = "UNSAVED_TRIP_$unsavedTripId"
        return tripRListWIthName
    }
}
