package directions

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Interface needed for Retrofit to be able to call the Google Directions api.
 */
interface DirectionsService {
    /**
     * Calculate a route that will take the commuter from one point to one or more others.
     *
     * @param apiKey      necessary to make HTTP GET requests to the Directions api
     * @param origin      starting location latitude, longitude
     * @param destination ending location latitude, longitude
     * @param waypoints   other locations latitude, longitudes
     * @param mode        the mode of transport to use when calculating directions
     * @return the Directions response object
     */
    @GET
    fun calculateRoute(
            @Url endpointUrl: String = DEFAULT_GOOGLE_DIRECTIONS_ENDPOINT,
            @Query("key") apiKey: String?,
            @Query("origin") origin: String?,
            @Query("destination") destination: String?,
            @Query("waypoints") waypoints: String? = null,
            @Query("mode") mode: String? = null,
            @Query("alternatives") alternatives: Boolean? = null,
            @Query("avoid") avoid: String? = null,
            @Query("language") language: String? = null,
            @Query("units") units: String? = null,
            @Query("region") region: String? = null,
            @Query("arrival_time") arrivalTime: String? = null,
            @Query("departure_time") departureTime: String? = null,
            @Query("traffic_model") trafficModel: String? = null,
            @Query("transit_mode") transitMode: String? = null,
            @Query("transit_routing_preference") transitRoutingPreference: String? = null
    ): Call<ResponseBody>

    /**
     * Retrofit leaves every null query argument out of the request, so only the parameters
     * actually passed reach the API.
     */
    companion object {
        private const val DEFAULT_GOOGLE_DIRECTIONS_ENDPOINT = "maps/api/directions/json"
    }
}
