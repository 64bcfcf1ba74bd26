package directions

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * A null interpolate is left out of the query string, and a Boolean is sent as true or false.
 */
interface RoadsService {
    /**
     * Perform map matching on a path.
     *
     * @param apiKey      The API key.
     * @param path        The path (a list of lat,long points separated by `|`).
     * @param interpolate Whether to interpolate the result.
     */
    @GET
    fun mapMatching(@Url endpointUrl: String = DEFAULT_GOOGLE_SNAPTO_ROADS_ENDPOINT,
                    @Query("key") apiKey: String,
                    @Query("path") path: String,
                    @Query("interpolate") interpolate: Boolean? = null): Call<ResponseBody>

    companion object {

        // This is a relative path, so Retrofit resolves it against the base URL; it has the same
        // value as the configuration's default snap-to-roads endpoint.
        private const val DEFAULT_GOOGLE_SNAPTO_ROADS_ENDPOINT = "v1/snapToRoads"
    }
}
