/*
 * A callback pair that receives a loaded trip page, or an error message that may be null.
 */
package app.search

import app.trip2.TripPage

interface SearchListener {
    fun onFetchSuccess(page: TripPage)
    fun onFetchError(error: String?)
}
