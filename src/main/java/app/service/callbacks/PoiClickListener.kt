package app.service.callbacks

import app.places.GooglePoiSearchResult
import com.google.android.libraries.places.api.model.Place
import poi2.CuratedPoi

/**
 * Actions on the POI shown on the home map: pick it, share it, open the full list, load its details.
 */
interface PoiClickListener {
    fun onItemSelected(poi: GooglePoiSearchResult?, curated: CuratedPoi?)
    fun onShare()
    fun onViewAllPoiClick()
    fun fetchPlaceDetails(place: Place, position: Int?)
}
