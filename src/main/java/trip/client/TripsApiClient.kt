/*
 * Wraps a Retrofit interface for the trip service in blocking methods that either return a parsed
 * result or throw CloudException. Each public method runs one call through send(), which turns I/O
 * failures into CloudException. The response then goes through check(), which throws on non-2xx,
 * or through body(), which also throws when the body is missing. The service is built from the
 * base URL at construction and rebuilt by setConfiguration, and every later call uses the rebuilt
 * one.
 */
package trip.client

import app.trip.mapping.errorMessage
import app.trip2.SearchContext
import app.trip2.ShareTicket
import app.trip2.ShareTicketBody
import app.trip2.ShareTicketCode
import app.trip2.Trip
import app.trip2.TripBodyWithImage
import app.trip2.TripPage
import com.bosch.softtec.components.nephele.CloudException
import com.bosch.softtec.micro.tenzing.client.model.JsonPatch
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType
import models.NetworkTimeoutConfiguration
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.IOException
import trip.api.CloudConfiguration
import trip.api.Credentials

/**
 * Blocking calls to the trip service. A failed request throws CloudException with the service's
 * error message, or with the connection's when the service can't be reached.
 */
class TripsApiClient(private val cloudConfiguration: CloudConfiguration) {

    /**
     * Starts with no timeout overrides, so OkHttp's default timeouts apply until setConfiguration
     * is called.
     */
    private var service = createService(null)

    /**
     * Rebuilds both the client and the service. Passing null, or leaving one timeout null, falls
     * back to OkHttp's default for that timeout.
     */
    fun setConfiguration(value: NetworkTimeoutConfiguration?) {
        service = createService(value)
    }

    /**
     * Only 404 means absent. Any other non-2xx response throws, and a 2xx answer gives true
     * without reading the body.
     */
    fun hasTrip(credentials: Credentials?, tripId: String): Boolean {
        val response = service.getTrip(tripId).send()
        if (response.code() == 404) return false
        check(response)
        return true
    }

    /**
     * A 404 gives null; any other failure throws, and so does a 2xx answer with no body ("Empty
     * response").
     */
    fun getTrip(credentials: Credentials?, tripId: String): Trip? {
        val response = service.getTrip(tripId).send()
        return if (response.code() == 404) null else body(response)
    }

    /**
     * Retrofit leaves out null query values, so filters that aren't set aren't sent. The
     * visibility list becomes one visibility parameter per element.
     */
    fun searchTrips(credentials: Credentials?, limit: Int?, next: String?, visibilityTypes: List<VisibilityType>?,
                    routeTerrain: String?, routeDifficulty: String?, rideCategory: String?): TripPage =
        body(service.searchTrips(limit, next, visibilityTypes, routeTerrain, routeDifficulty, rideCategory).send())

    fun searchTripsWithContext(credentials: Credentials?, searchContext: SearchContext, limit: Int?, next: String?,
                               visibilityTypes: List<VisibilityType>?): TripPage =
        body(service.searchTripsWithContext(searchContext, limit, next, visibilityTypes).send())

    /**
     * Like deleteTrip, this returns true or throws, never false; the empty Void body is not read.
     */
    fun patchTrip(credentials: Credentials?, tripId: String, jsonPatches: List<JsonPatch>): Boolean =
        check(service.patchTrip(tripId, jsonPatches).send())

    fun deleteTrip(credentials: Credentials?, tripId: String): Boolean =
        check(service.deleteTrip(tripId).send())

    fun uploadTripImage(credentials: Credentials?, tripBodyWithImage: TripBodyWithImage): Trip =
        body(service.uploadTrip(tripBodyWithImage).send())

    fun createShareTicket(credentials: Credentials?, shareTicketBody: ShareTicketBody): ShareTicket =
        body(service.createShareTicket(shareTicketBody).send())

    /**
     * Reads the raw body as text. string() consumes and closes the body, so it can be read only
     * once.
     */
    fun createShareLink(credentials: Credentials?, shareTicketCode: ShareTicketCode): String =
        body(service.createShareLink(shareTicketCode).send()).string()

    /** A connection or read failure becomes the CloudException the callers catch. */
    private fun <T> Call<T>.send(): Response<T> = try {
        // execute() blocks the calling thread until a response arrives or a timeout fires.
        execute()
    } catch (e: IOException) {
        // Keeps the IOException as the cause. Only I/O failures are wrapped here; other exceptions
        // pass through unchanged.
        throw CloudException(e.message, null, e)
    }

    /**
     * Returns true whenever it returns at all, which lets patchTrip and deleteTrip use it as their
     * result.
     */
    private fun check(response: Response<*>): Boolean {
        if (!response.isSuccessful) throw CloudException(response)
        return true
    }

    /**
     * A 2xx answer with a null body throws too. For example, Retrofit gives a 204 No Content reply
     * a null body, so it ends as "Empty response".
     */
    private fun <T> body(response: Response<T>): T {
        check(response)
        return response.body() ?: throw CloudException("Empty response", response)
    }

    private fun createService(timeouts: NetworkTimeoutConfiguration?): TripsService {
        val client = OkHttpClient.Builder().apply {
            // Each of the four timeouts is applied only when it is set, each with its own time
            // unit.
            timeouts?.connectTimeout?.let { connectTimeout(it.value, it.timeUnit) }
            timeouts?.readTimeout?.let { readTimeout(it.value, it.timeUnit) }
            timeouts?.writeTimeout?.let { writeTimeout(it.value, it.timeUnit) }
            timeouts?.callTimeout?.let { callTimeout(it.value, it.timeUnit) }
        }.build()
        // Retrofit.Builder.baseUrl rejects a base whose path doesn't end in a slash. The relative
        // paths below, such as trips/{tripId}, resolve beneath that base path.
        return Retrofit.Builder().baseUrl(cloudConfiguration.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(TripsService::class.java)
    }

    /**
     * Stops Kotlin from writing wildcard types, such as List<? extends JsonPatch>, into the Java
     * signatures that Retrofit reads by reflection.
     */
    @JvmSuppressWildcards
    private interface TripsService {
        @GET("trips/{tripId}")
        fun getTrip(@Path("tripId") tripId: String): Call<Trip>

        @GET("trips")
        fun searchTrips(@Query("limit") limit: Int?, @Query("next") next: String?,
                        @Query("visibility") visibility: List<VisibilityType>?, @Query("terrain") terrain: String?,
                        @Query("difficulty") difficulty: String?, @Query("rideCategory") rideCategory: String?): Call<TripPage>

        @POST("trips/search")
        fun searchTripsWithContext(@Body searchContext: SearchContext, @Query("limit") limit: Int?,
                                   @Query("next") next: String?, @Query("visibility") visibility: List<VisibilityType>?): Call<TripPage>

        @PATCH("trips/{tripId}")
        fun patchTrip(@Path("tripId") tripId: String, @Body jsonPatches: List<JsonPatch>): Call<Void>

        @DELETE("trips/{tripId}")
        fun deleteTrip(@Path("tripId") tripId: String): Call<Void>

        @POST("trips")
        fun uploadTrip(@Body tripBodyWithImage: TripBodyWithImage): Call<Trip>

        @POST("share-tickets")
        fun createShareTicket(@Body shareTicketBody: ShareTicketBody): Call<ShareTicket>

        /**
         * Returns ResponseBody so that the link text goes back to the caller as is and is not
         * parsed by Gson.
         */
        @POST("share-links")
        fun createShareLink(@Body shareTicketCode: ShareTicketCode): Call<ResponseBody>
    }
}
