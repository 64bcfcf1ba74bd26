/*
 * Sends one curated-place query (latitude, longitude and category) at a time and reports the
 * result to the DealerListener. Each fetchDealers call cancels the call in flight first, so only
 * the latest request is expected to answer. Success passes the whole Response, and a non-2xx
 * status or a network failure becomes onError3 with a message.
 */
package app.dealers2

import analytics.AppUtils
import com.galletor.reprime.application.REApplication
import poi.CuratedPoiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import rk.HttpClientFactory

/**
 * Loads the curated places of one category around a position from the app's POI service.
 */
class DealerFetcher(private val listener: DealerListener) {

    private interface PoiApi {
        @GET("poi/curated")
        fun fetchDealers(
            @Query("lat") latitude: Double,
            @Query("lng") longitude: Double,
            @Query("category") category: String
        ): Call<CuratedPoiResponse>
    }

    /**
     * The service is built once, when the fetcher is created, so a later change to tbtURL reaches
     * only fetchers created afterwards. Retrofit rejects a base URL that does not end in a slash.
     */
    private val api: PoiApi = Retrofit.Builder()
        .baseUrl(AppUtils.getInstance().tbtURL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(HttpClientFactory.create(REApplication.getInstance(), true))
        .build()
        .create(PoiApi::class.java)

    private var call: Call<CuratedPoiResponse>? = null

    fun fetchDealers(latitude: Double, longitude: Double, category: String) {
        cancel()
        call = api.fetchDealers(latitude, longitude, category).also {
            it.enqueue(object : Callback<CuratedPoiResponse> {
                override fun onResponse(call: Call<CuratedPoiResponse>, response: Response<CuratedPoiResponse>) {
                    // Any 2xx status counts as success even when the body is null. Any other
                    // status passes the HTTP reason phrase, which can be empty.
                    if (response.isSuccessful) listener.onDealersLoaded(response)
                    else listener.onError3(response.message())
                }

                override fun onFailure(call: Call<CuratedPoiResponse>, t: Throwable) {
                    // Cancelling through cancel() or through a newer fetch ends the old call in
                    // onFailure, and the isCanceled check keeps that from reaching the listener as
                    // an error. A null throwable message becomes an empty string.
                    if (!call.isCanceled) listener.onError3(t.message ?: "")
                }
            })
        }
    }

    fun cancel() {
        call?.cancel()
        call = null
    }
}
