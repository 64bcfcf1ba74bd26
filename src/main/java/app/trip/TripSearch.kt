/*
 * Runs trip searches through the application's trip service on the calling thread. searchTrips
 * starts a new query from filters, and loadNextTrips continues an earlier result using its
 * SearchContext and next value with a page size of 10.
 */
package app.trip

import android.os.StrictMode
import app.trip2.SearchContext
import app.trip2.TripPage
import com.galletor.reprime.application.REApplication

// Lifts the StrictMode thread policy so the blocking trip requests may run on the calling thread.
fun permitMainThreadIo() {
    StrictMode.setThreadPolicy(
        StrictMode.ThreadPolicy.Builder().permitAll().build()
    )
}

object TripSearch {
    @JvmStatic
    fun searchTrips(
        strTripId: String,
        terrain: String,
        difficulty: String,
        rideCategory: String,
    ): TripPage {
        permitMainThreadIo()
        // An empty trip id sends 10 with an empty id, and a given id sends 11 with that id; the
        // filters pass through unchanged.
        return if (strTripId.isEmpty()) {
            REApplication.getInstance().getTripService().searchTrips(
                10,
                "",
                null,
                terrain,
                difficulty,
                rideCategory
            )
        } else {
            REApplication.getInstance().getTripService().searchTrips(
                11,
                strTripId,
                null,
                terrain,
                difficulty,
                rideCategory
            )
        }
    }

    @JvmStatic
    fun loadNextTrips(searchContext: SearchContext, next: String): TripPage {
        permitMainThreadIo()
        return REApplication.getInstance().getTripService().searchTripsWithContext(searchContext, 10, next, null)
    }
}
