package app.service.callbacks

import app.response2.RidesResponse
import retrofit2.Response

/**
 * The answer to a geocoding request of places3.PlacesService.
 */
interface GeocodeListener {
    fun onPlaceDetailResponse(response: Response<RidesResponse>)
    fun onPlaceError(errorMessage: String)
}
