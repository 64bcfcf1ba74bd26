/*
 * Keeps the route screen's state across configuration changes. It holds boolean LiveData flags,
 * most of them starting false, a nullable search query and selected place, and three plain lists
 * of stops, route items and map markers. Two helpers turn saved preferences into route avoidances
 * and write a route's distance and duration into the route fragment's binding. The lists are not
 * observable, so changing them notifies nobody.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import app.binding.RouteFragmentBinding4
import app.navigation5.NavigationUtils
import com.google.android.gms.maps.model.Marker
import app.places.PoiSearchResult
import app.settings.ConfigurationPrefManager
import navigation.route.Route
import navigation.route.RouteAvoidance
import poi2.CuratedPoi
import kotlin.math.roundToInt

/**
 * ViewModel holding the route screen's state as LiveData.
 */
class RouteViewModel(application: Application) : AndroidViewModel(application) {

    val isReady = MutableLiveData(true)
    val isNavigating = MutableLiveData(false)
    val isRecalculating = MutableLiveData(false)
    val isMuted = MutableLiveData(false)
    val isExpanded = MutableLiveData(false)
    val isDetailsShown = MutableLiveData(false)
    val isSearching = MutableLiveData(false)
    val searchQuery = MutableLiveData<String?>()
    val stops: MutableList<PoiSearchResult> = ArrayList()
    val routeItems: MutableList<CuratedPoi> = ArrayList()
    val waypoints: MutableList<Marker> = ArrayList()
    var address: String = ""
    val isRouteVisible = MutableLiveData(false)
    val isError = MutableLiveData(false)
    val isLoadingRoute = MutableLiveData(false)
    private val _activeFlag = MutableLiveData(false)
    /**
     * Read-only view of _activeFlag, which only the isRefreshing observer writes.
     */
    val activeFlag: LiveData<Boolean> = _activeFlag

    /** Every value set here is forwarded to [activeFlag]. */
    val isRefreshing = MutableLiveData(false).apply {
        // observeForever has no lifecycle owner, so every set is forwarded at once, starting with
        // the initial false. It must be registered on the main thread, so this ViewModel must be
        // created there.
        observeForever { _activeFlag.value = it }
    }
    /** True while a calculated route is shown: the stops can no longer be edited. */
    val routeState = MutableLiveData(false)
    /** True once the stops are confirmed: the list folds into start, stop count and destination. */
    val saved = MutableLiveData(false)
    val routeUiState = MutableLiveData(false)
    val mainEnabledUiState = MutableLiveData(false)
    val saveLocationVisibleUiState = MutableLiveData(false)
    val routeListVisibleUiState = MutableLiveData(false)
    val refreshUiState = MutableLiveData(false)
    val isNavigationRequired = MutableLiveData(false)
    /**
     * An alias: loading and isLoadingRoute are the same LiveData object.
     */
    val loading get() = isLoadingRoute
    val selectedPlace = MutableLiveData<Place?>()
    val isLocationEnabled = MutableLiveData(false)

    /** Converts route-avoidance preference booleans to the [RouteAvoidance] enum list. */
    fun buildAvoidances(configurationPrefManager: ConfigurationPrefManager): MutableList<RouteAvoidance> {
        // Builds a fresh list on each call, in the order highways, tolls, ferries. With highways
        // and ferries on, the result is [AVOID_HIGHWAYS, AVOID_FERRIES], and with none on it is
        // empty.
        val avoidances: MutableList<RouteAvoidance> = ArrayList()
        if (configurationPrefManager.isAvoidHighways()) {
            avoidances.add(RouteAvoidance.AVOID_HIGHWAYS)
        }
        if (configurationPrefManager.isAvoidTollRoads()) {
            avoidances.add(RouteAvoidance.AVOID_TOLL_ROADS)
        }
        if (configurationPrefManager.isAvoidFerries()) {
            avoidances.add(RouteAvoidance.AVOID_FERRIES)
        }
        return avoidances
    }

    /** Populates the summary/distance views on [binding] for the given [route]. */
    fun showRouteSummary(context: Context, route: Route, binding: RouteFragmentBinding4) {
        // Meters are rounded to the nearest whole meter before formatting, so 1234.6 becomes 1235.
        val remainingDistance = route.distance.meters.roundToInt()
        val distanceFormatText = NavigationUtils.formatDistanceText(remainingDistance)
        Log.d("BCTReconstruction", "Distance: $distanceFormatText")
        binding.setTitle(distanceFormatText)
        val remainingTime = NavigationUtils.formatDurationSpanned(context,
            route.duration.seconds.toInt())

        // The footer gets the duration's title, while the subtitle gets its spannable text placed
        // into the duration_route string.
        binding.warningBinding.footerText.setText(remainingTime.title)
        val spanned = remainingTime.spannableText
        Log.d("BCTReconstruction", "Duration: $spanned")
        binding.subtitleText.setText(
            context.getString(
                R.string.duration_route,
                spanned
            )
        )
    }


}
