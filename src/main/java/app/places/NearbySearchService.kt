package app.places

import analytics.AppUtils
import app.network.HttpClientFactory
import app.util.LogTags
import com.galletor.reprime.nearby.SearchException
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.concurrent.thread
import models.LatLng
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import places.json.SearchResultParser
import retrofit2.HttpException
import retrofit2.Response

/**
 * A [NearbySearchService] is a manager of places metadata.
 *
 * A user of the service can easily get metadata of places on a map. See the methods
 * for further details.
 */
class NearbySearchService {

    private val configuration: PlacesConfiguration
    private val searchClient: PlacesSearchClient
    private val resultParser: SearchResultParser

    /**
     * Token, base URL and SSL settings are read once here. A token changed later is not seen by
     * this instance.
     */
    init {
        configuration =  PlacesConfiguration.PlacesConfigurationBuilder()
            .setAuthentication(AppUtils.getAuthorizationToken())
            .setGooglePlacesApiBaseUrl(AppUtils.getMobileappbaseURLs().getTbtURL())
            .setPlaceNearbySearchEndpoint("tbt/place/nearbysearch/json")
            .setSslConfiguration(HttpClientFactory.getSslConfig())
            .build()
        // The client is built from the same configuration instance, so both share its
        // authentication value.
        searchClient = PlacesSearchClient(configuration)
        resultParser = SearchResultParser()
    }

    /**
     * Parses attribution of the search result.
     *
     * @param resultRootJson the root of the search result JSON
     *
     * @return the attribution object which may be null if there is no
     * `html_attributions` field in `resultRootJson`.
     */
    @Throws(JSONException::class)
    private fun parseAttribution(resultRootJson: JSONObject): SearchResultAttribution? {
        // A missing or empty html_attributions array yields no attribution instead of empty text.
        if (!resultRootJson.has("html_attributions")) {
            return null
        }

        val attributions = resultRootJson.getJSONArray("html_attributions")
        if (attributions.length() == 0) {
            return null
        }

        val lineSeparator = System.lineSeparator()
        val sb = StringBuilder()
        val attribNum = attributions.length()

        // Each entry is prefixed with a separator, so that only the leading one has to be dropped.
        // With ["a","b"] and "\n", the result is "a\nb".
        for (attribIx in 0 until attribNum) {
            val attrib = attributions.get(attribIx)
            sb.append(lineSeparator).append(attrib)
        }
        // remove the first line separator that was inserted
        val attribText = sb.substring(lineSeparator.length)
        return SearchResultAttribution(attribText)
    }

    /**
     * Transforms the HTTP response from the Places REST API to search result data.
     *
     * @param searchResponse the http response from places web service.
     * @param nearbyPosition position on which the search is conducted
     *
     * @return search result data containing valid search result
     *
     */
    @Throws(IOException::class, JSONException::class)
    private fun parseSearchResponse(
        searchResponse: Response<ResponseBody>,
        nearbyPosition: LatLng
    ): app.places.Response<PoiSearchResult> {
        // Runs before the isSuccessful check so that 408, 524, 503 and 401 map to specific error
        // codes instead of a generic HttpException.
        checkResponseStatus(searchResponse)

        // Any other non-2xx code ends here as HttpException.
        if (!searchResponse.isSuccessful) {
            throw HttpException(searchResponse)
        }

        val responseBody = searchResponse.body() ?: throw SearchException(
            ErrorCode.MISC,
            "ResponseBody is null."
        )


        val responseJsonStr = responseBody.string() ?: throw SearchException(
            ErrorCode.MISC,
            "ResponseBody is null."
        )

        // Throws JSONException if the body is not JSON or has no status field.
        val respRootJson = JSONObject(responseJsonStr)
        val respStatus = respRootJson.getString("status")

        // Success is decided by the JSON status field, not only by the HTTP code. A 200 response
        // can still carry an error status.
        return when (respStatus) {
            "OK" -> {
                val attribution = parseAttribution(respRootJson)
                val results = resultParser.parseSearchResults(respRootJson, nearbyPosition)
                app.places.Response<PoiSearchResult>(attribution, results)
            }
            "ZERO_RESULTS" -> app.places.Response(null, emptyList())
            else -> {
                // Falls back to an empty string when error_message is absent.
                val errMsg = respRootJson.optString("error_message")
                // Unlisted statuses map to MISC.
                val error = when (respStatus) {
                    "OVER_QUERY_LIMIT" -> ErrorCode.QUOTA_EXCEEDED
                    "INVALID_REQUEST" -> ErrorCode.INVALID_REQUEST
                    "REQUEST_DENIED" -> ErrorCode.REQUEST_DENIED
                    "UNKNOWN_ERROR" -> ErrorCode.MISC
                    else -> ErrorCode.MISC
                }
                throw SearchException(error, errMsg)
            }
        }
    }

    /**
     * Throws only for the listed codes. Every other code returns and is judged by the caller.
     */
    private fun checkResponseStatus(searchResponse: Response<ResponseBody>) {
        val code = searchResponse.code()
        when (code) {
            // 524 is treated as a timeout like 408.
            HttpURLConnection.HTTP_CLIENT_TIMEOUT, 524 -> {
                val errMsg = searchResponse.message()
                throw SearchException(
                    ErrorCode.TIMEOUT,
                    if (errMsg != null) errMsg else "Timeout"
                )
            }
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                val errMsg = searchResponse.message()
                throw SearchException(
                    ErrorCode.SERVICE_UNAVAILABLE,
                    if (errMsg != null) errMsg else "Service unavailable"
                )
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                val errMsg = searchResponse.message()
                throw SearchException(
                    ErrorCode.UNAUTHORIZED,
                    if (errMsg != null) errMsg else "Unauthorized"
                )
            }
        }// the response status has no errors
    }

    /**
     * Searches places asynchronously on a background thread.
     *
     * @param poiCategory the name or/and type of a place for which search should be performed
     * @param latLng the location for which the metadata should be searched
     * @param searchCallback the callback which contains the method that is invoked in the context of
     * the **background task**. It is invisible from the main looper point of view.
     *
     * @return the thread of the background search task.
     */
    fun searchNearbyAsync(
        poiCategory: PoiCategory,
        latLng: LatLng,
        searchOptions: NearbySearchOptions,
        searchCallback: PlacesCallback<PoiSearchResult>
    ): Thread {
        // A new thread starts immediately for every call. Both callbacks run on that thread, not
        // on the main looper.
        return thread {
            try {
                val str = "Alex TBT url" + AppUtils.getMobileappbaseURLs().getTbtURL()
                println(str)
                val call = searchClient.searchNearby(poiCategory, latLng, searchOptions)
                // Blocks this background thread until the HTTP response arrives.
                val response = call.execute()
                val searchResult = parseSearchResponse(response, latLng)
                searchCallback.onSuccess(searchResult)
            } catch (ex: java.lang.Exception) {
                searchCallback.onFailure((ex as? SearchException)?.searchError ?: ErrorCode.MISC, ex.message ?: "")
            }
        }
    }

    private companion object {

        @Deprecated("")
        private val TAG = LogTags.tagFor(NearbySearchService::class.java)
    }
}
