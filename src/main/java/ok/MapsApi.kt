package ok

import app.response2.RidesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Geocoding web service: the places at a "lat,lng" position.
 */
interface MapsApi {
    @GET("geocode/json")
    fun geocode(@Query("key") apiKey: String, @Query("latlng") latLng: String): Call<RidesResponse>
}
