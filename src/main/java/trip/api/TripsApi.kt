/*
 * Facade over TripsApiClient for trip lookup, search, sharing, patching, deletion and image
 * upload. It keeps one mutable credentials value, which is null until setCredentials is called.
 * Each request method passes the current value as the client's first argument, so a later change
 * affects only later calls. Instances come only from create, because the constructor is private.
 */
package trip.api

import app.trip2.SearchContext
import app.trip2.ShareTicket
import app.trip2.ShareTicketBody
import app.trip2.ShareTicketCode
import app.trip2.Trip
import app.trip2.TripBodyWithImage
import app.trip2.TripPage
import com.bosch.softtec.micro.tenzing.client.model.JsonPatch
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType
import trip.client.TripsApiClient
import models.NetworkTimeoutConfiguration

class TripsApi private constructor(cloudConfiguration: CloudConfiguration) {

    private val api = TripsApiClient(cloudConfiguration)
    /**
     * Starts as null, so requests made before setCredentials pass null to the client.
     */
    private var credentials: Credentials? = null

    companion object {
        fun create(cloudConfiguration: CloudConfiguration): TripsApi = TripsApi(cloudConfiguration)
    }

    fun hasTrip(tripId: String): Boolean = api.hasTrip(credentials, tripId)

    /**
     * Filter and paging arguments are forwarded unchanged, nulls included.
     */
    fun searchTrips(
            limit: Int?,
            next: String?,
            visibilityTypes: List<VisibilityType>?,
            routeTerrain: String?,
            routeDifficulty: String?,
            rideCategory: String?
    ): TripPage = api.searchTrips(credentials, limit, next, visibilityTypes, routeTerrain, routeDifficulty, rideCategory)

    fun getTrip(tripId: String): Trip? = api.getTrip(credentials, tripId)

    fun createShareLink(shareTicketCode: ShareTicketCode): String = api.createShareLink(credentials, shareTicketCode)

    fun searchTripsWithContext(searchContext: SearchContext,
                               limit: Int?,
                               next: String?,
                               visibilityTypes: List<VisibilityType>?): TripPage = api.searchTripsWithContext(credentials, searchContext, limit, next, visibilityTypes)

    /**
     * Passing null clears the stored credentials for all later requests.
     */
    fun setCredentials(credentials: Credentials?) {
        this.credentials = credentials
    }

    /**
     * Forwards timeout settings to the client without touching the stored credentials.
     */
    fun setConfiguration(value: NetworkTimeoutConfiguration?) {
        api.setConfiguration(value)
    }

    fun createShareTicket(shareTicketBody: ShareTicketBody): ShareTicket = api.createShareTicket(credentials, shareTicketBody)

    /**
     * Delegates to the client's patchTrip with the same id and patch list.
     */
    fun patchRide(
            tripId: String,
            jsonPatches: List<JsonPatch>
    ): Boolean = api.patchTrip(credentials, tripId, jsonPatches)

    /**
     * Returns the client's Boolean result as is.
     */
    fun deleteTrip(tripId: String): Boolean = api.deleteTrip(credentials, tripId)

    fun uploadTripImage(tripBodyWithImageUrl: TripBodyWithImage) = api.uploadTripImage(credentials, tripBodyWithImageUrl)
}
