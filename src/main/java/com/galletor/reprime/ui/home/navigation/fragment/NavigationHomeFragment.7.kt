package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.ItemActionListener
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.request.web.rides.RidePoint
import com.galletor.reprime.places.dummydata.Location
import crash.CrashHandler
import databinding.FragmentNavigationHomeBinding
import databinding.QuickAccessBottomSheetBinding
import databinding.RouteDetailsBottomSheetBinding
import databinding.SaveLocationBottomSheetBinding
import app.dealers2.DealerFetcher
import app.dealers2.DealerListener
import device.DeviceRepository
import app.navigation2.HomeFragmentDirections
import geo.GeoCoordinate
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.LocationHelper
import app.places.GooglePoiSearchResult
import app.places.NearbySearchOptions
import app.places.NearbySearchService
import app.places.PlacesCallback
import app.places.PoiCategory
import app.places.PoiSearchResult
import app.places.SearchMode
import places3.PlacesService
import poi2.CuratedPoi
import poi.CuratedPoiResponse
import retrofit2.Response
import cloud.calsato.RouteCallback
import settings.SettingsBackListener
import analytics.AppUtils
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel2
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository

class NavigationHomeFragment : BaseNavigationFragment(), ItemActionListener<Location>, PlacesCallback<PoiSearchResult>, PoiClickListener, OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>, ListSelectionListener, RouteCallback, MapClickListener, OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>, OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>, TimerListener, WeatherCallback, DealerListener, GeocodeListener, SensorEventListener, SettingsBackListener{

    private val mHomeViewModel: NavigationViewModel2 by activityViewModels()
    private val mRouteViewModel: MapViewModel by activityViewModels()

    private lateinit var quickAccessBottomSheet: QuickAccessBottomSheetBinding
    private lateinit var savelocationBottomSheet: SaveLocationBottomSheetBinding
    private var mLocationHelper: LocationHelper? = null
    private lateinit var mLocation: Location
    private var listViewInit: Boolean = false
    private var fragmentListener: WeatherRepository? = null
    private var hasPermission = false
    private val locationReceiver: BroadcastReceiver
    private var isSensorRegistered: Boolean = false
    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null

    private lateinit var binding: FragmentNavigationHomeBinding

    private lateinit var routeDetailsBottomSheet: RouteDetailsBottomSheetBinding

    private val defaultLabel: String
    private var accuracyColor: Int = 0
    private var currentText: String? = null

    private val places: MutableList<Place>
    private val autocompleteHelper: NearbySearchService
    private var autocompleteOptions: NearbySearchOptions
    private var appContext: Context? = null
    private val dataSource: Lazy<Any>
    private var accuracy = 0
    private lateinit var recuratepoi: DealerFetcher
    private var isDisplayed: Boolean = false
    private var savedLocations: MutableList<RidePoint>
    private var pendingIndex: Int = 0

    /*
    Handles a new device location: moves the camera to it once when requested, otherwise runs
    the pending keyword search (curated POIs or nearby places) around it.
    */
    override fun onLocationChanged(location: android.location.Location) {
        // Without a view the location is treated as unavailable: loading is hidden, a toast is
        // shown and the quick access sheet falls back to its default state with the count text
        // visible.
        if (view != null) {

            if (isDisplayed) {
                // isDisplayed is a one-shot flag, cleared before the camera move so only this
                // update recentres the map and later updates go to the keyword search branch.
                isDisplayed = false
                val newPosition = LatLng(location.latitude, location.longitude)
                navigationRoot?.moveCamera(newPosition, 17f)
                hideLoading()
            } else if (currentText.isNullOrEmpty().not()) {
                currentText?.let { keyword ->
                    if (mHomeViewModel.bannerVisible.value == true) {
                        recuratepoi.fetchDealers(
                            location.latitude,
                            location.longitude,
                            keyword
                        )
                    } else {
                        val origin =
                            GeoCoordinate(location.latitude, location.longitude, null)
                        val newPosition = LatLng(location.latitude, location.longitude)
                        navigationRoot?.moveCamera(newPosition, 17f)
                        // PoiCategory.valueOf throws IllegalArgumentException unless the keyword
                        // exactly matches a constant name, case included.
                        autocompleteHelper.searchNearbyAsync(
                            PoiCategory.valueOf(keyword),
                            origin,
                            autocompleteOptions,
                            this
                        )
                    }
                }
            }
            // With a keyword pending, loading stays shown until a search callback such as
            // onDealersLoaded hides it; without one it is hidden here.
            if (currentText.isNullOrEmpty()) {
                hideLoading()
            }
        } else {
            hideLoading()
            Toast.makeText(
                activity,
                getString(R.string.currentloc_not_available),
                Toast.LENGTH_SHORT
            ).show()
            quickAccessBottomSheet.countText.visibility = View.VISIBLE
            showQuickAccessDefault()
        }
        // Runs on every path, including the no-view path.
        refreshPanels()
    }


    /*
    This method is invoked when an item is selected in an autocomplete list.
    */
    override fun onItemSelected(poi: GooglePoiSearchResult?, curated: CuratedPoi?) {
        // Results without coordinates are ignored. If both arguments are set, both are applied in
        // turn, the curated one last.
        if (poi != null && poi.address.location != null){
            applyPlaceSelection(poi, null)
        }
        if (curated != null){
            applyPlaceSelection(null, curated)
        }
    }

    /*
    Handles a tap on a location in the list: disables the search bar, stores the tapped place and
    either applies the single location or shows the list for a multiple-location result.
    */
    override fun onItemClick(position: Int, item: Location) {
        clearNavigationState()
        // The search bar stays disabled and dimmed to 30% opacity after a tap.
        binding.searchBar.isEnabled = false
        binding.searchBar.alpha = 0.3f
        // This Place carries only id, address and name, with no coordinates.
        val place = Place.builder().setId(item.placeId).setAddress(item.address).setName(item.name).build()
        mHomeViewModel.selectedPlace.value = place
        listViewInit = false
        // Modes are matched by enum name; any mode other than SINGLE or MULTIPLE does nothing
        // further.
        if (item.searchMode.name == SearchMode.SINGLE.name) {
            // Skipped when the fragment has no activity.
            activity?.runOnUiThread {
                applyLocationCoordinates(item)
            }
        } else if (item.searchMode.name == SearchMode.MULTIPLE.name) {
            binding.listView.visibility = View.VISIBLE
            onLocationSelected(item)
        }
    }

    /*
    Shows the weather details on the route details bottom sheet: the temperature, its description
    and the weather icon, which Glide loads from the given URL into the image view.
    */
    fun updateText(tempValue: String, tempText: String, weatherIconUrl: String) {
        routeDetailsBottomSheet.badgeTitle.text = tempValue
        routeDetailsBottomSheet.badgeSubtitle.text = tempText
        Glide
            .with(this)
            .load(weatherIconUrl)
            .into(routeDetailsBottomSheet.badgeImage)

    }

    /*
    This method, fetchPlaceDetails accepts two parameters: a Place object and an optional Integer
    position. When the fragment is attached, a loading indicator is shown and a PlacesService
    instance is created, initialized with the user's default locale.

    The method defines two callback functions: successListener and failureListener.

    If the operation succeeds, successListener is invoked, which triggers onPlaceDetailsFetched with
    the specified Place and FetchPlaceResponse.

    If the operation fails, failureListener is executed, and onPlaceSelectionFailed is called with
    the given Place and Exception.

    Finally, the method initiates the asynchronous retrieval of place details by passing the necessary
    parameters, including the list of fields to be fetched and the callback functions.
    */
    override fun fetchPlaceDetails(place: Place, position: Int?){

        // When detached, nothing runs and no loading indicator is shown.
        if (context != null) {
            showLoading()
            val placesContext = requireContext()
            val setApiKey = AppUtils.getREGoogleKeys().apiKey
            // A new PlacesService is built for each call and set to the device's current default
            // locale.
            val localePlaceService = PlacesService(placesContext, setApiKey)
            localePlaceService.initialize(Locale.getDefault())
            val successListener = OnSuccessListener<FetchPlaceResponse> {
                    response -> onPlaceDetailsFetched(place, response)
            }

            val failureListener = OnFailureListener {
                    exception -> onPlaceSelectionFailed(place, exception)
            }

            // Only photo metadata is requested; both outcomes are routed back with the same place.
            localePlaceService.fetchPlaceDetails(place.id, listOf(
                Place.Field.PHOTO_METADATAS), successListener, failureListener)
        }

    }

    /*
   This section of code is part of a function that displays a dialog in response to route recording
   detection. It inflates a custom dialog view and sets up the interaction for user confirmation. The
   AlertDialog is configured with a non-cancelable setting and linked to the inflated view, ensuring
   that user interaction is limited to the provided UI.
    */
    fun showRouteRecordingDialog(context: Context, crashHandler: CrashHandler) {
        val routeRecordingDialogView: View =
            View.inflate(context, R.layout.dialog_route_recording_detected_alert, null)
        val message: TextView = routeRecordingDialogView.findViewById(R.id.textView_ok)
        val radioGroupRecordOption: RadioGroup =
            routeRecordingDialogView.findViewById(R.id.groupradio_record)

        // The screen-open event is logged before the dialog is shown.
        val bundle = Bundle().apply {
            putString(
                "screenname",
                "K Dash Record Continue Popup Screen"
            )
            putString("header_title", "Route Recording detected")
        }
        AppUtils.logEvent(
            "openScreen", bundle
        )
        // Not cancelable, so back presses and outside taps leave it open; the dialog is passed to
        // onCrashDialogConfirm along with the chosen radio option.
        val recordingDialog: Dialog =
            AlertDialog.Builder(context).setView(routeRecordingDialogView)
                .setCancelable(false).create()
        message.setOnClickListener { view -> onCrashDialogConfirm(radioGroupRecordOption, crashHandler, recordingDialog, view) }
        recordingDialog.show()
    }

    /*
      Handles a change in the list of waypoints. When waypoints are modified, this method
      clears the places, adds an empty place placeholder at index 0, removes all previously
      saved locations, adds the updated waypoints to savedLocations, resets pendingIndex, and
      refreshes the UI for the updated waypoint list.
     */
    override fun onWayPointsChanged(wayPointList: List<RidePoint>) {
        places.clear()
        // places is reset to a single empty placeholder at index 0 before the new waypoints are
        // stored.
        places.add(0, createEmptyPlace())

        savedLocations.clear()
        savedLocations.addAll(wayPointList)
        // Refresh restarts from the first waypoint.
        pendingIndex = 0
        refreshWayPoints(pendingIndex)
    }

    /*
       Requests location data for the specified latitude and longitude coordinates.
       fragmentListener may be null.
    */
    fun requestLocationAt(latitude: Double, longitude: Double) {
        // hasPermission is reset before the request; when fragmentListener is null only the reset
        // happens.
        hasPermission = false
        fragmentListener?.requestLocationKey(latitude, longitude)
    }

    /*
      Handles the selection of a search result or a curated POI: updates the search and map
      state, stores the chosen destination and opens its detail screen.
     */
    override fun onRouteSelected(
        visible: Boolean,
        mode: Int,
        stop: GooglePoiSearchResult?,
        rePoi: CuratedPoi?
    ) {
        mHomeViewModel.searchEnabled.value = visible
        mHomeViewModel.mapVisible.value = false
        binding.contentLayout.visibility = View.INVISIBLE

        navigationRoot?.setBottomMarginForMap()
       if (stop != null){
           // Requires stop to have a location and at least one category: the !! throws
           // NullPointerException and [0] throws on an empty list. The first category becomes the
           // label.
           val location = Location(
               stop.poiName, stop.address.location!!.latitude, stop.address.location!!.longitude,
               stop.poiCategories.toList()[0].toString(),
               false, stop.address.addressLine1, stop.placeId ,SearchMode.SINGLE)
           mHomeViewModel.destinationLocation.value = location
           // The list's first visible position is handed to setMode before leaving the screen.
           mHomeViewModel.setMode(binding.listView.getFirstVisiblePosition())
           navigate(HomeFragmentDirections.actionToRepoiDetailFragment(stop.placeId, mHomeViewModel.originLocation.value))
        }
        // If both stop and rePoi are set, navigation is triggered twice, ending on the curated
        // POI.
        if (rePoi != null){
           val location = Location(
               rePoi.dealerName,
               rePoi.latitude,
               rePoi.longitude,
               "ReCurated",
               false, rePoi.addressLine1, rePoi.googlePlaceId, SearchMode.SINGLE)
           mHomeViewModel.destinationLocation.value = location
           navigate(HomeFragmentDirections.actionToRepoiDetailFragment(rePoi.googlePlaceId, mHomeViewModel.originLocation.value))
        }
    }

    /*
     Adds a highlighted geographical marker to the map for a Point of Interest (POI).

     This method places a clearly identifiable marker at the specified location with
     the given title and icon. If a URL to an image is provided via `imgUrl`, the image
     is fetched asynchronously and applied as the marker icon. Otherwise, the given
     `icon_default` is used instead.

    */
    fun showHighLightedPOIMarker(currentLatLang: LatLng, title: String?, icon_default: BitmapDescriptor?, visible: Boolean, imgUrl: String?){
        if (navigationMap != null){
            // The image is fetched with a blocking future.get() on an IO thread; the marker is
            // then added on the main thread, where map calls must run.
            if (imgUrl != null){
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    val builder: RequestBuilder<Drawable> =
                        Glide.with(requireContext()).asDrawable().load(imgUrl)
                    val future = builder.submit()
                    val drawable = future.get()
                    launch(Dispatchers.Main) {
                        // The map is checked again, since it may be gone by the time the image
                        // arrives.
                        navigationMap?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
                            .position(currentLatLang).title(title).visible(visible))
                    }
                }
            }else{
                // With no URL the marker is added synchronously using icon_default.
                navigationMap!!.addMarker(MarkerOptions().icon(icon_default).position(currentLatLang).title(title)
                    .visible(visible))
            }
        }
    }

    /*
      Callback for a completed curated POI request. If the response holds a list of POIs, they
      are sorted by distance, stored and shown on the UI. Otherwise the list is hidden, the
      navigation state is cleared and the no-result state is shown.
      In both cases the loading indicator is hidden first.
     */
    override fun onDealersLoaded(response: Response<CuratedPoiResponse>) {
        // Loading is hidden before either branch.
        hideLoading()
        // A null body or a null pois field takes the no-result branch; an empty list still takes
        // the results branch.
        response.body()?.pois?.let {
            mHomeViewModel.alternatives.clear()

            // Ascending distance, stable for ties: distances 5.2, 1.1 and 3.0 are stored as 1.1,
            // 3.0, 5.2.
            mHomeViewModel.alternatives.addAll(it.sortedBy { poi -> poi.distance })

            mHomeViewModel.routeEnabled.value = false
            showPoiResults(mHomeViewModel.alternatives)
        } ?: run {
            // Posted rather than set, so the true value reaches observers on a later main loop
            // pass, unlike the direct false above.
            mHomeViewModel.routeEnabled.postValue(true)
            binding.contentLayout.visibility = View.GONE
            navigationRoot?.setBottomMarginForMap()
            clearNavigationState()
            // Skipped when the fragment has no activity.
            activity?.runOnUiThread {
                onNoResultAvailable()
            }
        }
    }

    /*
    Adds a geographical marker to the map for a Point of Interest (POI).

    This method loads the image from the given URL asynchronously and displays a
    marker with it at the given location with the given title.
   */
    fun showPOIMarker(currentLatLang: LatLng, title: String?, icon_default: BitmapDescriptor?, visible: Boolean, imgUrl: String?){
        if (navigationMap != null){
            // Always loads from imgUrl with the same blocking fetch on IO and marker add on main
            // as the highlighted marker.
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                val builder: RequestBuilder<Drawable> =
                    Glide.with(requireContext()).asDrawable().load(imgUrl)
                val future = builder.submit()
                val drawable = future.get()
                launch(Dispatchers.Main) {
                    navigationMap?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
                        .position(currentLatLang).title(title).visible(visible))
                }
            }
        }
    }

    /*
      Handles the click event for the save location button.

      When the button is clicked, it either removes the current location or saves it, clears
      the navigation state and displays re-curated POIs or route results, depending on whether
      a banner is visible. The interaction is then logged.
    */
    fun onSaveLocationClick(v: View) {
        hideKeyboard()
        // Only an explicit false removes the location; true or null saves it and redraws curated
        // or route results depending on the banner.
        if (mRouteViewModel.nightModeEnabled.value == false) {
            removeCurrentLocation()
        } else {
            saveCurrentLocation()
            clearNavigationState()
            if (mHomeViewModel.bannerVisible.value == true) {
                showPoiResults(mHomeViewModel.alternatives)
            } else {
                showRouteResults(mHomeViewModel.steps)
            }
        }

        // The event is logged after either branch. mLocation must already be initialised, or
        // reading its name throws UninitializedPropertyAccessException.
        val bundle = Bundle().apply {
            putString(
                "screenname",
                "K Dash Save Location Popup Screen"
            )
            putString("eventCategory", "k_dash_navigation")
            putString("eventAction", "save_location_interaction")
            putString("eventLabel", "Save")
            putString("header_title", "Do you wish to save this location?")
            // Connection status is read when the event is logged, not when the sheet was opened.
            if (REApplication.getInstance().isConnected) {
                putString("connection_status", "active")
            } else {
                putString("connection_status", "inactive")
            }
            putString(
                "location_name",
                savelocationBottomSheet.ssidInput.text.toString()
            )
            putString("destination", mLocation.name)
        }
        AppUtils.logEvent("k_dash_navigation", bundle)
    }

    /*
       Adds a geographical marker to the map for a POI.

       This method loads the image from the given URL asynchronously and places a
       marker with it at the given location with the given title.
    */
    fun showRePOIMarker(currentLatLang: LatLng, title: String?, icon_default: BitmapDescriptor?, visible: Boolean, imgUrl: String?){
        if (navigationMap != null){
            // Same IO fetch and main-thread add as showPOIMarker.
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                val builder: RequestBuilder<Drawable> =
                    Glide.with(requireContext()).asDrawable().load(imgUrl)
                val future = builder.submit()
                val drawable = future.get()
                launch(Dispatchers.Main) {
                    navigationMap?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
                        .position(currentLatLang).title(title).visible(visible))
                }
            }
        }
    }

    /*
      Callback for a failed request. It dismisses the loading dialog, hides the loading
      indicator and shows a toast: a dedicated message when the error equals the known
      server failure text, a generic error message otherwise.
     */
    override fun onRouteError(errorMessage: String?) {

        // requireActivity throws IllegalStateException if the fragment is detached when the error
        // arrives.
        DeviceRepository.dismissLoading(requireActivity(), "")
        hideLoading()
        // A null message never equals the string, so it gets the generic error. The match is
        // against the localized resource, so it depends on the current locale's text.
        if (errorMessage.equals(getString(R.string.redeem_owner_fail_server))) {
            Toast.makeText(requireContext(), getString(R.string.redeem_owner_fail_app), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    companion object
}
