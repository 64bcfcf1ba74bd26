package com.galletor.reprime.ui.home.navigation.fragment

import adapters.CuratedPoiListAdapter
import adapters.GooglePoiListAdapter
import app.adapters.ItemActionListener
import app.adapters.PoiListAdapter
import app.adapters.PoiResultAdapter
import android.content.BroadcastReceiver
import android.hardware.SensorEventListener
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import app.map.model.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import app.parcel.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import app.binding.NavigationHomeFragmentBinding
import databinding.QuickAccessBottomSheetBinding
import databinding.RouteDetailsBottomSheetBinding
import app.dealers2.DealerListener
import app.navigation2.HomeFragmentDirections
import geocode.GeocodeResponse
import location.SavedLocationUtils
import app.places.GooglePoiSearchResult
import app.places.PlacesCallback
import app.places.PoiSearchResult
import poi2.CuratedPoi
import retrofit2.Response
import cloud.calsato.RouteCallback
import settings.SettingsBackListener
import analytics.AppUtils
import analytics.Logger
import weather.TimerListener
import weather.WeatherCallback

/**
 * Home destination fragment for Navigation: destination search,
 * quick access and POI results shown on the map.
 */
class NavigationHomeFragment : BaseNavigationFragment(),
                               ItemActionListener<Location>,
                               PlacesCallback<PoiSearchResult?>,
                               PoiClickListener,
                               OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>,
                               ListSelectionListener,
                               RouteCallback,
                               MapClickListener,
                               OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
                               OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>,
                               TimerListener,
                               WeatherCallback,
                               DealerListener,
                               GeocodeListener,
                               SensorEventListener,
                               SettingsBackListener {

    private companion object

    /**
     * Bottom sheet binding used to display
     * Quick Access navigation options.
     */
    private lateinit var quickAccessBottomSheet:
            QuickAccessBottomSheetBinding

    /**
     * When true the quick access sheet is shown after a location is renamed,
     * otherwise the saved location is updated.
     */
    private var showing: Boolean = false

    /**
     * Name of the waypoint that is being resolved.
     */
    private lateinit var waypointName: String

    /**
     * Position of the waypoint that is being resolved.
     */
    private lateinit var waypointLatLng: LatLng

    /**
     * Current index in the waypoint list.
     */
    private var pendingIndex: Int = 0

    private var initialized: Boolean =
        false

    /**
     * View binding instance for accessing
     * views defined in the layout file.
     */
    private lateinit var binding:
            NavigationHomeFragmentBinding

    /**
     * Bottom sheet binding used to display
     * route details and navigation actions.
     */
    private lateinit var
            routeDetailsBottomSheet:
            RouteDetailsBottomSheetBinding

    /**
     * Label passed with curated POI markers.
     */
    private val defaultLabel: String

    /**
     * Stores resolved waypoint Places.
     */
    private val places
            : MutableList<Place>

    private val dataSource: Lazy<*>

    /**
     * Maximum number of characters allowed in search input.
     */
    private val maxNameLength: Int

    /**
     * Filter applied to limit search input length.
     */
    private val nameLengthFilter:
            InputFilter.LengthFilter

    private var textLength = 0

    private val locationReceiver:
            BroadcastReceiver

/**
 * Stops navigation and removes all destinations from the navigator.
 */
private fun clearNavigationState() {
    // The route preview is cleared as well, so no line from the old route stays on the map.
    stopNavigation()
    getNavigator()?.clearDestinations()
    getNavigationRoot()?.clearRoutePreview()
}

/**
 * Hides the loading state, shows the result panel and displays the search results.
 */
private fun showSearchResults(list: List<PoiSearchResult?>) {
    // Loading is turned off before results are drawn, so the loader does not sit over the list.
    getNavigationViewModel().loadingState.value = false
    hideLoading()
    binding.contentLayout.visibility = View.VISIBLE
    getNavigationRoot()?.updateBottomMargin()
    findRoutes(list)
}

/**
 * Drops the selected place and returns the map to the current location.
 */
private fun resetToCurrentLocation() {
    getNavigationRoot()?.hideRouteDetails()
    getNavigationRoot()?.clearRoutePreview()
    // Read the id before clearSelectedPlace() below, because that call nulls selectedPlace and the
    // cached entry could then no longer be found.
    val id = getNavigationViewModel().selectedPlace.value?.id
    if (id != null) {
        getNavigationViewModel().placeCache.remove(id)
    }
    // The title is cleared below too, since no place remains selected.
    clearSelectedPlace()
    getNavigationViewModel().routeDetailsVisible.value = false
    binding.titleText.text = ""
    hideQuickAccessList()
    getNavigationViewModel().loadingState.value = true
    clearSearchState()
    clearNavigationState()
    // The route menu is reopened only when no route is active, so an ongoing route keeps its own
    // screen.
    if (!getPlacesViewModel().isRouteActive()) {
        openRouteMenu()
    }
    // The location is requested only when both latitude and longitude are known; a missing fix
    // leaves the map where it is.
    val latitude = getCurrentLocation()?.latitude
    if (latitude != null) {
        val longitude = getCurrentLocation()?.longitude
        if (longitude != null) {
            requestLocationAt(latitude, longitude)
        }
    }
}

/**
 * Displays curated POI results and POI markers on the map.
 *
 * This method clears existing map markers, builds map bounds for all results,
 * adds a highlighted marker for the first result, updates the results list,
 * and shows the search result view.
 *
 * @param pois List of searched POI results; null or empty shows a not-found message.
 */
private fun findPois(pois: List<CuratedPoi>?) {
    clearMarkers()
    // A null list and an empty list both take the not-found path below.
    if (pois != null && pois.isNotEmpty()) {
        // The bounds take in every result so the camera frames all markers at once.
        val builder = LatLngBounds.builder()
        for (poi in pois) {
            val latLng = LatLng(
                poi.latitude,
                poi.longitude
            )

            builder.include(
                MarkerOptions()
                    .position(latLng)
                    .position
            )

            // Every result first gets the gray marker; the first one is then drawn highlighted on
            // top.
            showRePOIMarker(
                latLng,
                poi.dealerName,
                createMarkerIcon(
                    requireContext(),
                    R.drawable.ic_poi_gray_bg
                ),
                false,
                defaultLabel
            )
        }

        val bounds =
            builder.build()
        val widthPixels =
            resources.displayMetrics.widthPixels
        val heightPixels =
            resources.displayMetrics.heightPixels
        // Padding is 20% of screen width on each side of the bounds, e.g. 1080 px wide gives 216
        // px, so edge markers stay clear of the screen border.
        val padding =
            (widthPixels * 0.20).toInt()
        val update = CameraUpdateFactory.newLatLngBounds(
            bounds,
            widthPixels,
            heightPixels,
            padding
        )
        getNavigationMap()?.moveCamera(update)
        binding.listView.visibility = View.VISIBLE
        getNavigationViewModel().searchEnabled.value =
            true

        binding.contentLayout.visibility =
            View.VISIBLE

        getNavigationRoot()?.updateBottomMargin()

        val helper: SnapHelper =
            LinearSnapHelper()
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the list already has an
        // OnFlingListener, and this runs on every search, so the previous helper's listener must
        // be cleared first.
        binding.listView.onFlingListener = null
        helper.attachToRecyclerView(binding.listView)

        binding.listView.adapter =
            PoiResultAdapter(
                getNavigationViewModel().poiType,
                getNavigationViewModel().poiResults,
                requireContext(),
                this,
                this,
                this
            )

        // Safe only because the list was checked non-empty; the highlighted marker matches the
        // first row of the list.
        val selected = pois[0]
        val firstLatLng = LatLng(
            selected.latitude,
            selected.longitude
        )

        showHighLightedPOIMarker(
            firstLatLng,
            selected.dealerName,
            null,
            false,
            defaultLabel
        )
        setupRecyclerScroll()
        return
    }
    Toast.makeText(
        requireContext(),
        getString(
            R.string.result_not_found
        ),
        Toast.LENGTH_SHORT
    ).show()
    getNavigationViewModel().loadingState.value =
        true
    // Search is disabled when nothing was found, so the empty result panel cannot be reopened.
    getNavigationViewModel().searchEnabled.value =
        false
    clearSearchState()
    binding.contentLayout.visibility =
        View.GONE
    getNavigationRoot()?.setBottomMarginForMap()
    clearNavigationState()
}

/**
 * Displays search results and related POI markers on the map.
 *
 * This method clears existing map markers, builds map bounds for all results,
 * adds a highlighted marker for the first result, updates the results list,
 * and shows the result view.
 *
 * @param results List of searched POI results; null or empty shows a not-found message.
 */
private fun findRoutes(results: List<PoiSearchResult?>?) {
    clearMarkers()

    binding.titleText.text =
        AppUtils.getLocationLabel(
            getNavigationViewModel().poiType,
            context
        )

    // A null list and an empty list both take the not-found path below.
    if (results != null && results.isNotEmpty()) {
        val builder = LatLngBounds.builder()
        for (result in results) {
            // Every element must be a non-null GooglePoiSearchResult whose address has a latLng,
            // otherwise this cast or the !! below throws.
            val googlePoi =
                result as GooglePoiSearchResult
            val latLng = LatLng(
                googlePoi.getAddress().latLng!!.latitude,
                googlePoi.getAddress().latLng!!.longitude
            )
            builder.include(
                MarkerOptions()
                    .position(latLng)
                    .position
            )
            showPOIMarker(
                latLng,
                googlePoi.getPoiName(),
                createMarkerIcon(
                    requireContext(),
                    R.drawable.ic_poi_gray_bg
                ),
                false,
                googlePoi.getIconUrl()
            )
        }

        val bounds =
            builder.build()
        val widthPixels =
            resources.displayMetrics.widthPixels
        val heightPixels =
            resources.displayMetrics.heightPixels
        // 20% of width as padding, e.g. 720 px wide gives 144 px around the framed results.
        val padding =
            (widthPixels * 0.20).toInt()
        val update = CameraUpdateFactory.newLatLngBounds(
            bounds,
            widthPixels,
            heightPixels,
            padding
        )
        getNavigationMap()?.moveCamera(update)
        binding.listView.visibility = View.VISIBLE
        getNavigationViewModel().searchEnabled.value =
            true

        val helper: SnapHelper =
            LinearSnapHelper()
        // Same as for curated results: clear the old fling listener or attaching a second
        // SnapHelper throws.
        binding.listView.onFlingListener = null
        helper.attachToRecyclerView(binding.listView)

        binding.listView.adapter =
            GooglePoiListAdapter(
                getNavigationViewModel().poiType,
                results,
                requireContext(),
                getCurrentLatLng()!!,
                this,
                this,
                this
            )

        // Index 0 exists because the list was checked non-empty; it is highlighted to match the
        // first row.
        val selected = results[0] as GooglePoiSearchResult
        val firstLatLng = LatLng(
            selected.getAddress().latLng!!.latitude,
            selected.getAddress().latLng!!.longitude
        )
        showHighLightedPOIMarker(
            firstLatLng,
            selected.getPoiName(),
            null,
            false,
            selected.getIconUrl()
        )
        setupRecyclerScroll()
        return
    }
    Toast.makeText(
        requireContext(),
        getString(R.string.result_not_found),
        Toast.LENGTH_SHORT
    ).show()
    getNavigationViewModel().loadingState.value =
        true

    clearSearchState()
    binding.contentLayout.visibility =
        View.GONE
    getNavigationRoot()?.setBottomMarginForMap()
    clearNavigationState()
}

private fun clearSelectedPlace() {
    getNavigationViewModel().selectedPlace.value = null
    getNavigationViewModel().selectedPlaceDetails.value = null
}

private fun setupQuickAccessTouch() {
    val group: ViewGroup = quickAccessBottomSheet.sheetLayout
    val activity = requireActivity()
    group.setOnTouchListener(QuickAccessTouchListener(activity))
}

/**
 * Closes the open result panels and returns to the plain map.
 */
private fun closeSearchResults() {
    if (binding.listView.visibility == View.VISIBLE) {
        binding.listView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        getNavigationRoot()?.setBottomMarginForMap()
        getNavigationViewModel().loadingState.value = true
        getNavigationViewModel().searchEnabled.value = false
        // Navigation state is cleared here only when the quick access list is showing.
        if (getNavigationViewModel().listVisible.value == true) {
            clearNavigationState()
        }
    }
    if (binding.filterLayout.visibility == View.VISIBLE) {
        binding.filterLayout.visibility = View.GONE
        getNavigationViewModel().loadingState.value = true
        clearSearchState()
    }
    // A detail view goes back to the list it was opened from.
    if (binding.detailsLayout.visibility == View.VISIBLE) {
        binding.detailsLayout.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        getNavigationRoot()?.updateBottomMargin()
    }
    // Whatever was open before, the method always ends with details and content hidden, search
    // disabled and navigation cleared.
    binding.detailsLayout.visibility = View.GONE
    getNavigationViewModel().loadingState.value = true
    getNavigationViewModel().searchEnabled.value = false
    clearSearchState()
    binding.contentLayout.visibility = View.GONE
    getNavigationRoot()?.setBottomMarginForMap()
    clearNavigationState()
}

private fun notifyHomeActivity() {
    (activity as REHomeActivity).notifyNavigationHome()
}

fun onAddQuickAccessClick(v: View) {
    navigate(HomeFragmentDirections.actionToAddQuickAccess())
    val bundle = Bundle()
    bundle.putString("screenname", "K Dash Navigation Menu Screen")
    bundle.putString("eventCategory", "k_dash_navigation")
    bundle.putString("eventAction", "bottom_quick_access_clicked")
    bundle.putString("eventLabel", "Add")
    // Analytics record whether a device is connected at the moment of the click.
    if (REApplication.getInstance().isDeviceConnected()) {
        bundle.putString("connection_status", "active")
    } else {
        bundle.putString("connection_status", "inactive")
    }
    bundle.putString("quick_access_type", getNavigationViewModel().poiType)
    Logger.debug("quick_access_type", getNavigationViewModel().poiType)
    AppUtils.logAnalyticsEvent("k_dash_navigation", bundle)
}

/**
 * Builds a Place for the resolved waypoint and moves on to the next one.
 */
override fun onGeocodeResponse(response: Response<GeocodeResponse>) {
    // With no body no place is added and the next lookup is never scheduled, so the chain stops at
    // this waypoint.
    if (response.body() != null) {
        // Only the first geocode result is used, and only its place id; the name and position come
        // from the waypoint being resolved.
        val result = response.body()!!.results[0]
        val place = Place.builder()
            .setName(waypointName)
            .setId(result.placeId)
            .setLatLng(waypointLatLng)
            .setTypes(mutableListOf(Place.Type.GEOCODE))
            .build()
        places.add(place)
        // Pre-increment: the lookup is scheduled for the next index, e.g. pendingIndex 0 becomes 1
        // and index 1 is resolved next.
        scheduleWaypointLookup(++pendingIndex)
    }
}

fun onSearchClick(v: View) {
    val bundle = Bundle()
    bundle.putString("screenname", "K Dash Navigation Menu Screen")
    bundle.putString("eventCategory", "k_dash_navigation")
    bundle.putString("eventAction", "destination_search_initiation")
    bundle.putString("eventLabel", "Text")
    if (REApplication.getInstance().isDeviceConnected()) {
        bundle.putString("connection_status", "active")
    } else if (!REApplication.getInstance().isDeviceConnected()) {
        bundle.putString("connection_status", "inactive")
    }
    AppUtils.logAnalyticsEvent("k_dash_navigation", bundle)
    // Search opens only with location services on, and the map is cleared first so old markers do
    // not remain.
    if (isGpsEnabled(requireContext())) {
        getNavigationMap()?.clear()
        showMessageScreen(String())
    } else {
        Toast.makeText(
            requireContext(),
            getString(R.string.turn_on_location),
            Toast.LENGTH_SHORT
        ).show()
    }
}

fun onShowRouteDetailsClick(v: View) {
    getNavigationViewModel().routeDetailsVisible.value = true
    getNavigationViewModel().saveLocationVisible.value = false
    getNavigationViewModel().renameVisible.value = false
}

/**
 * Stores the saved locations; finishes an edit of a saved location
 * or switches the route details sheet to renaming.
 */
fun onSaveLocationClick(view: View?) {
    // An edit of a saved location ends here; otherwise the sheet switches to renaming the location
    // just saved.
    if (getRouteViewModel().editingSavedLocation.value == true) {
        getNavigationViewModel().saveLocationVisible.value = false
        getNavigationViewModel().renameVisible.value = false
        // The result list comes back only when no detail view is open, so a shown detail is not
        // covered.
        if (binding.detailsLayout.visibility == View.GONE) {
            binding.listView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            getNavigationRoot()?.updateBottomMargin()
        }
        val poiList = SavedLocationUtils.getPoiList(requireContext())
        val savedLocations: ArrayList<Location> =
            SavedLocationUtils.getSavedLocationList(requireContext())
        // Index 0 of the POI list holds the saved-locations group; it is replaced with the freshly
        // read list so the stored groups match the saved locations. The list must not be empty.
        poiList[0] = RePois("Saved Locations", savedLocations)
        SavedLocationUtils.savePoiList(poiList, requireContext())
        getRouteViewModel().editingSavedLocation.value = false
        // The quick access list is rebuilt so an edited saved location appears at once; curated
        // results and search results use different adapters.
        if (getNavigationViewModel().listVisible.value == true) {
            if (getNavigationViewModel().curatedPoiSelected.value == true) {
                binding.quickAccessLayout.recyclerView.adapter =
                    CuratedPoiListAdapter(
                        getNavigationViewModel().poiType,
                        getNavigationViewModel().poiResults,
                        requireContext(),
                        this
                    )
            } else {
                binding.quickAccessLayout.recyclerView.adapter =
                    PoiListAdapter(
                        getNavigationViewModel().poiType,
                        getNavigationViewModel().searchResults,
                        requireContext(),
                        this
                    )
            }
        }
    } else {
        val poiList = SavedLocationUtils.getPoiList(requireContext())
        val savedLocations: ArrayList<Location> =
            SavedLocationUtils.getSavedLocationList(requireContext())
        // Same refresh as above: group 0 is rebuilt from the current saved locations before the
        // list is stored.
        poiList[0] = RePois("Saved Locations", savedLocations)
        SavedLocationUtils.savePoiList(poiList, requireContext())
        routeDetailsBottomSheet.actionText.text =
            getString(R.string.rename_Location).uppercase()
        getNavigationViewModel().routeDetailsVisible.value = true
        getNavigationViewModel().saveLocationVisible.value = false
        getNavigationViewModel().renameVisible.value = false
        getNavigationViewModel().loadingState.value = true
        // The showing flag picks the follow-up: reopen quick access or update the saved location.
        if (showing) {
            showQuickAccessSheet()
        } else if (!showing) {
            updateSavedLocation()
        }
    }
}
}
