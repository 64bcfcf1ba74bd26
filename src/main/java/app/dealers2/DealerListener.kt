package app.dealers2

import poi.CuratedPoiResponse
import retrofit2.Response

/**
 * The answer of a DealerFetcher request.
 */
interface DealerListener {
    fun onDealersLoaded(response: Response<CuratedPoiResponse>)
    fun onError3(error: String)
}
