/*
 * Declares a Retrofit call for a nearby places search that returns the raw, unparsed response
 * body. The default @Url is relative, so Retrofit resolves it against the client's base URL, and
 * any query parameter left null is left out of the request.
 */
package app.places

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface NearbySearchApi {

    @GET
    fun searchNearby(
        @Url endpointUrl: String = "maps/api/place/nearbysearch/json",
        @Query("key") apiKey: String,
        @Query("location") location: String,
        @Query("radius") radius: Int? = null,
        @Query("keyword") keyword: String? = null,
        @Query("language") language: String? = null,
        @Query("minprice") minPrice: Int? = null,
        @Query("maxprice") maxPrice: Int? = null,
        @Query("name") name: String? = null,
        @Query("opennow") opennow: Boolean? = null,
        @Query("rankby") rankBy: String? = null,
        @Query("type") type: String? = null,
        @Query("pagetoken") pagetoken: String? = null
    ): Call<ResponseBody>
}
