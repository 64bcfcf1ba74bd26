/*
 * Loads the next page of trips for a search context and hands the listener either the page or an
 * error message.
 */
package app.search

import app.trip.TripSearch
import app.trip2.SearchContext
import com.bosch.softtec.components.nephele.CloudException
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType

class SearchHandler(
    private val listener: SearchListener
) {

    private var lastError: CloudException? = null

    fun fetchAggregatedTrips(
        searchContext: SearchContext,
        max: Int,
        next: String,
        visibility: VisibilityType?
    ) {

        // A thrown CloudException is kept in lastError. If loadNextTrips returns null without
        // throwing, the message of an earlier failure, or null if there was none, goes to
        // onFetchError.
        val page = try {
            TripSearch.loadNextTrips(searchContext, next)
        } catch (e: CloudException) {
            lastError = e
            null
        }

        if (page != null) {
            listener.onFetchSuccess(page)
        } else {
            listener.onFetchError(lastError?.errorMessage())
        }
    }
}
