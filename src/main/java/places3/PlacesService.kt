/*
 * Wraps the Places SDK and a Retrofit geocoding API behind one service. Call initialize first,
 * because each autocomplete, place or photo call creates a fresh Places client. Those calls attach
 * the optional success and failure listeners to the returned task and return at once. setRadius
 * and setCountries hold shared state that shapes every later autocomplete request. Geocoding runs
 * on a separate Retrofit path, and its results reach a GeocodeListener through GeocodeCallback.
 */
package places3

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.PhotoMetadata
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPhotoRequest
import com.google.android.libraries.places.api.net.FetchPhotoResponse
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import app.service.callbacks.GeocodeListener
import java.util.Locale
import ok.MapsApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.response2.RidesResponse

class PlacesService(
    private val context: Context,
    private val apiKey: String
) {

    /**
     * Only the application context is kept, so the service does not hold on to an activity.
     */
    private val appContext = context.applicationContext
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
        .create()
    /**
     * The Gson instance uses upper-camel field naming, so response JSON keys such as "Results" map
     * onto Kotlin fields named results.
     */
    private val api = Retrofit.Builder()
        .baseUrl("https://maps.googleapis.com/maps/api/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(MapsApi::class.java)

    /**
     * A null radius turns off location bias. The value is divided by 1000 before it reaches
     * boundsAround as kilometers.
     */
    private var radius: Double? = null
    /**
     * A null or empty value leaves autocomplete unrestricted by country.
     */
    private var countries: String? = null

    /**
     * Places.createClient requires this call to have happened, so it must come before
     * findAutocomplete, fetchPlace or fetchPhoto.
     */
    fun initialize(locale: Locale) {
        Places.initialize(appContext, apiKey, locale)
    }

    fun setRadius(radius: Double?) {
        this.radius = radius
    }

    fun setCountries(countries: String?) {
        this.countries = countries
    }

    fun geocode(latLng: LatLng, listener: GeocodeListener) {
        // The query is sent as "latitude,longitude" with no spaces, e.g. "12.5,77.6".
        val coordinates = "${latLng.latitude},${latLng.longitude}"
        api.geocode(apiKey, coordinates).enqueue(GeocodeCallback(listener))
    }

    fun findAutocomplete(
        query: String,
        origin: LatLng?,
        successListener: OnSuccessListener<FindAutocompletePredictionsResponse>?,
        failureListener: OnFailureListener?
    ) {
        val client = Places.createClient(appContext)
        // Bias needs both a radius and an origin, otherwise it is null. For example, radius 5000
        // with an origin gives boundsAround(origin, 5.0).
        val bounds = when (radius) {
            null -> null
            else -> origin?.let { boundsAround(it, radius!! / 1000) }
        }

        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setOrigin(origin)
        if (!countries.isNullOrEmpty()) {
            request.setCountries(countries)
        }
        // A null bounds value is passed through, which leaves the request without a location bias.
        request.setLocationBias(bounds)
        val task = client.findAutocompletePredictions(request.build())
        // With no listeners the request still runs, but its result is dropped.
        successListener?.let { task.addOnSuccessListener(it) }
        failureListener?.let { task.addOnFailureListener(it) }
    }

    fun fetchPlace(
        placeId: String,
        placeFields: List<Place.Field>,
        successListener: OnSuccessListener<FetchPlaceResponse>?,
        failureListener: OnFailureListener?
    ) {
        val client = Places.createClient(appContext)
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)
        val task = client.fetchPlace(request)
        successListener?.let { task.addOnSuccessListener(it) }
        failureListener?.let { task.addOnFailureListener(it) }
    }

    fun fetchPhoto(
        photoMetadata: PhotoMetadata,
        successListener: OnSuccessListener<FetchPhotoResponse>?,
        failureListener: OnFailureListener?
    ) {
        val client = Places.createClient(appContext)
        val request = FetchPhotoRequest.builder(photoMetadata).build()
        val task = client.fetchPhoto(request)
        successListener?.let { task.addOnSuccessListener(it) }
        failureListener?.let { task.addOnFailureListener(it) }
    }

    /**
     * Builds a square that extends the same number of degrees on each axis. For example, 5 km
     * gives 0.045, so (12.5, 77.6) becomes a box from (12.455, 77.555) to (12.545, 77.645).
     */
    private fun boundsAround(latLng: LatLng, kilometers: Double): RectangularBounds {
        val degrees = kilometers * 0.009
        val southwest = LatLng(latLng.latitude - degrees, latLng.longitude - degrees)
        val northeast = LatLng(latLng.latitude + degrees, latLng.longitude + degrees)
        return RectangularBounds.newInstance(southwest, northeast)
    }

    class GeocodeCallback(private val listener: GeocodeListener) : Callback<RidesResponse> {
        override fun onResponse(call: Call<RidesResponse>, response: Response<RidesResponse>) {
            // Responses that fail or have an empty body reach neither listener method.
            if (response.isSuccessful && response.body() != null) {
                listener.onPlaceDetailResponse(response)
            }
        }

        override fun onFailure(call: Call<RidesResponse>, t: Throwable) {
            // A failure whose localized message is null is not reported.
            t.localizedMessage?.let { listener.onPlaceError(it) }
        }
    }

}
