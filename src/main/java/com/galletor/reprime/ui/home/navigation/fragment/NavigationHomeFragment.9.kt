package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.ItemActionListener
import analytics.AppUtils
import analytics.Logger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import curated.CuratedPOIHelper
import curated.CuratedPOIListener
import app.binding.NavigationHomeFragmentBinding
import databinding.QuickAccessBottomSheetBinding
import databinding.RouteDetailsBottomSheetBinding
import databinding.SaveLocationBottomSheetBinding
import databinding.SpeechToTextBinding
import device.DeviceRepository
import app.picture.RecentRouteLocationManager
import mapping.toTrack
import app.navigation2.NavigationHomeFragmentArgs
import app.places.GooglePoiSearchResult
import app.places.PlacesCallback
import app.places.PoiSearchResult
import app.places.Response2
import recurated.RECuratedPOI
import settings.SettingsBackListener
import cloud.calsato.RouteCallback
import app.trip2.Trip
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository
import app.parcel.n_2

class NavigationHomeFragment : BaseNavigationFragment(), ItemActionListener<Location>,
    PlacesCallback<PoiSearchResult>, PoiClickListener,
    OnPoiItemSelectedListener<GooglePoiSearchResult, RECuratedPOI>,
    ListSelectionListener, RouteCallback, MapClickListener,
    OnPoiButtonClickListener<GooglePoiSearchResult, RECuratedPOI>,
    OnSaveLocationListener<GooglePoiSearchResult, RECuratedPOI>, TimerListener,
    WeatherCallback, CuratedPOIListener, GeocodeListener, SensorEventListener, SettingsBackListener {
    private val defaultLabel: String
    private val locationReceiver: BroadcastReceiver
    private val connectivityReceiver: BroadcastReceiver
    private lateinit var binding: NavigationHomeFragmentBinding
    private lateinit var quickAccessBottomSheet: QuickAccessBottomSheetBinding
    private lateinit var savelocationBottomSheet: SaveLocationBottomSheetBinding
    private lateinit var bottomBinding: SpeechToTextBinding
    private lateinit var mLocation: Location
    private lateinit var routeDetailsBottomSheet: RouteDetailsBottomSheetBinding
    private var isLocationSaved: Boolean = false
    private lateinit var appContext: Context
    private var recuratePoi: CuratedPOIHelper? = null
    private var hasPermission: Boolean = false
    private var weatherResponse: WeatherRepository? = null
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private var isSensorRegistered: Boolean = false
    private var accuracy = 0
    private val backCallback: OnBackPressedCallback
    private val locationNameWatcher: TextWatcher
    private val placesViewModel: NavigationHomeFragmentArgs by navArgs()


    /**
     * Invoked when place results are received.
     *
     * Replaces the cached place results in the ViewModel with the received ones and
     * refreshes the UI on the main thread. The number of results is printed to the console.
     *
     * @param response The received place results, wrapped in a [Response2] object.
     */
    override fun onSuccess(response: Response2<PoiSearchResult>) {
        println(response.results.size)
        // The list is cleared and refilled in place, so holders of the same list object see the
        // new results.
        navigationViewModel.googlePoiList.apply { clear(); addAll(response.results) }
        // The callback may arrive off the main thread, so the refresh is posted to the UI thread.
        // If the fragment has no activity, the list is still replaced but nothing is refreshed.
        activity?.runOnUiThread {
            refreshRoutes()
        }
    }

    /**
     * Displays markers for a list of points of interest (POIs) on the map,
     * with a highlighted marker for the selected POI at the specified index.
     *
     * This method retrieves the POI corresponding to the provided index,
     * adds markers for all POIs and centers the map on the selected POI.
     * The selected POI is highlighted with a red marker, while others use a gray marker.
     *
     * @param visibleItemPosition The index of the POI to display and highlight in the POI list.
     *
     * @throws NullPointerException if no index is given.
     */
    fun showPoiMarkers(visibleItemPosition: Int?) {
        // The index must lie within curatedPoiList; an out-of-range index throws before anything
        // is cleared or drawn.
        val path = visibleItemPosition?.let { navigationViewModel.curatedPoiList[it] } as RECuratedPOI
        clearNavigationState()
        // Every POI gets a gray marker, the selected one included; the selected POI is then drawn
        // again as the highlighted marker.
        for (mLocation in navigationViewModel.curatedPoiList) {
            val location = n_2(mLocation.latitude, mLocation.longitude)
            showRePOIMarker(
                location,
                mLocation.dealerName,
                createMarkerIcon(requireContext(), R.drawable.ic_poi_gray_bg), false, defaultLabel
            )
        }
        val location = n_2(path.latitude, path.longitude)
        // The camera centers on the selected POI at zoom level 17.
        navigationRoot?.moveCamera(location, 17f)
        showHighLightedPOIMarker(
            location,
            path.dealerName,
            createMarkerIcon(requireContext(), R.drawable.ic_location_red), false, defaultLabel
        )
    }

    /**
     * Renames the selected saved location to the provided new name.
     *
     * This method updates the name of the currently selected saved location in the stored list,
     * persists the change using [RecentRouteLocationManager], updates the ViewModel state,
     * and refreshes the UI to reflect the newly updated location name.
     *
     * @param userEnteredLocationName The new name entered by the user to replace the existing location name.
     */
    fun renameLocation(userEnteredLocationName: String) {
        val bundle1 = Bundle()
        bundle1.putString(
            "screenname",
            "K Dash Save Location Rename Popup Screen"
        )
        bundle1.putString(
            "header_title",
            "Rename$userEnteredLocationName"
        )
        AppUtils.logEvent(
            "k_dash_navigation", bundle1
        )
        // Saved locations are read from the first quick-access entry, cast to RePois; an empty
        // quick-access list throws here.
        val savedLocationList =
            RecentRouteLocationManager.getQuickAccessList(requireContext())[0] as RePois
        val saveLocationList = savedLocationList.list as ArrayList<Location>
        for (location in saveLocationList) {

            // The comparison is case-sensitive, and two null placeIds count as equal.
            if (location.placeId.equals(navigationViewModel.selectedLocation.value?.placeId, false)) {

                val index = saveLocationList.indexOf(location)
                location.name = userEnteredLocationName.toString()
                saveLocationList[index] = location
                RecentRouteLocationManager.replaceSavedLocationList(
                    saveLocationList,
                    requireContext()
                )
                navigationViewModel.isPlaceSelected.value = false
                navigationViewModel.isSaveLocationVisible.value = false
                navigationViewModel.isMessageVisible.value = true
                navigationViewModel.message.value = getString(
                    R.string.rename_location_success,
                    mLocation.name, location.name
                )
                mLocation.name = location.name
                navigationViewModel.selectedLocation.value = mLocation
                // Only the first saved location with a matching placeId is renamed and persisted.
                break
            }
        }
    }

    /**
     * Renames the saved location that matches [mLocation] and gives the matching
     * recent location the same new name.
     *
     * @param userEnteredLocationName The new name entered by the user.
     */
    fun renameSavedAndRecentLocation(userEnteredLocationName: String) {
        val savedLocationList =
            RecentRouteLocationManager.getQuickAccessList(requireContext())[0] as RePois
        val saveLocationList = savedLocationList.list as ArrayList<Location>
        for (location in saveLocationList) {
            if (location.placeId.equals(mLocation.placeId, false)) {
                val index = saveLocationList.indexOf(location)
                location.name = userEnteredLocationName.toString()
                saveLocationList[index] = location
                val (isSaved, savedName) = findSavedLocationName(mLocation.placeId)
                navigationViewModel.message.value = getString(
                    R.string.rename_location_success,
                    savedName, location.name
                )
                RecentRouteLocationManager.replaceSavedLocationList(
                    saveLocationList,
                    requireContext()
                )
                navigationViewModel.isSaveLocationVisible.value = false
                navigationViewModel.isMessageVisible.value = true
                val recentLocationList = RecentRouteLocationManager.getRecentLocationList(requireContext())
                for (recentLocation in recentLocationList) {
                    // Recent entries are matched by their old name, case-sensitively, not by
                    // placeId; only the first match is changed.
                    if (recentLocation.name.equals(savedName, false)) {
                        val recentIndex = recentLocationList.indexOf(recentLocation)
                        recentLocation.name = location.name
                        recentLocationList[recentIndex] = location
                        RecentRouteLocationManager.replaceRecentLocationList(
                            recentLocationList,
                            requireContext()
                        )
                        return
                    }
                }
                // If no recent entry has the old name, the saved-list rename still stands and the
                // method ends here.
                return
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Throws if the framework passes a null sensor; accuracy changes from other sensor types
        // are ignored.
        if (sensor!!.type == Sensor.TYPE_MAGNETIC_FIELD) {
            Log.d(myTag, "onAccuracyChanged: $accuracy")
            this.accuracy = accuracy
            when (accuracy) {
                SensorManager.SENSOR_STATUS_UNRELIABLE -> {
                    showCalibrationAccuracy("unreliable", R.color.red)
                    // Route updates are toggled on for every accuracy below HIGH and off at HIGH.
                    // The stored accuracy also decides whether stopSpeechRecognition shows the
                    // action button.
                    toggleRouteUpdates(true)
                }

                SensorManager.SENSOR_STATUS_ACCURACY_LOW -> {
                    showCalibrationAccuracy("low", R.color.red)
                    toggleRouteUpdates(true)
                }

                SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> {
                    showCalibrationAccuracy("medium", R.color.light_green)
                    toggleRouteUpdates(true)
                }

                SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> {
                    showCalibrationAccuracy("high", R.color.green)
                    toggleRouteUpdates(false)
                }
            }


        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, backCallback
        )
        weatherResponse = WeatherRepository(requireContext(), this)
        appContext = requireContext()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = NavigationHomeFragmentBinding.inflate(inflater)
        routeDetailsBottomSheet = binding.routeDetailsBottomSheet
        quickAccessBottomSheet = binding.quickAccessBottomSheet
        savelocationBottomSheet = binding.saveLocationBottomSheet
        bottomBinding = binding.speechToText
        binding.lifecycleOwner = this
        binding.navigationHomeFragment = this
        // A recreated view starts with the save-location sheet hidden, even if the flag was left
        // set.
        if (navigationViewModel.isSaveLocationVisible.value == true) {
            navigationViewModel.isSaveLocationVisible.value = false
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The speech recognizer is released together with the view.
        speechRecognizer?.destroy()
        releaseResources()
    }

    override fun onError(message: String) {
        // On error the route response is cleared and the loading indicator hidden.
        dataSource.routeResponse.value = null;
        navigationRoot?.setLoadingVisibility(false)
    }


    override fun onPause() {
        super.onPause()

        // Only unregisters when a sensor was obtained; unregisterListener(this) removes this
        // listener from every sensor.
        when {
            sensor != null -> {
                sensorManager?.unregisterListener(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When navigation is already active on resume, padding is cleared and a shared route is
        // handled again.
        if (routeViewModel.isNavigationActive.value == true) {
            navigationRoot?.clearMapPadding()
            navigationMap?.m()?.b(false)
            handleSharedRoute()
        }
        // The connectivity receiver is registered only when no network is available at resume, and
        // only for the "NO_INTERNET_KEY" action.
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            b1.a_2.b(requireContext())
                .c(connectivityReceiver, IntentFilter("NO_INTERNET_KEY"))
            showLoadingDialog()
        }
        updateViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Check the crash handler state
        val crashHandler = REApplication.getInstance().crashHandler
        // A pending crash report is offered to the user before the rest of the screen is set up.
        if (crashHandler.hasCrashReport()) {
            showRouteRecordingDialog(view.context, crashHandler)
        }

        if (AppUtils.isHeaderTabsEnabled()) {
            binding.includedHeader.tabScroll.visibility = View.VISIBLE
        } else
            binding.includedHeader.tabScroll.visibility = View.GONE

        // INVISIBLE keeps the header's layout space, unlike GONE.
        binding.includedHeader.headerBinding.visibility = View.INVISIBLE
        navigationRoot?.prepareMapView()

        // Get navigation arguments
        val place = placesViewModel.place
        val location = placesViewModel.location
        val isFromCategoryFragment = placesViewModel.isFromCategoryFragment
        val isFromREPOIDetailFragment = placesViewModel.isFromREPOIDetailFragment
        val isFromRouteFragment = placesViewModel.isFromRouteFragment
        val isFromNavigationFragment = placesViewModel.isFromNavigationFragment
        val isFromSearchFragment = placesViewModel.isFromSearchFragment
        val viewName = placesViewModel.viewName

        recuratePoi = CuratedPOIHelper(this)
        // Initialize ViewModel and UI

        binding.viewModel = navigationViewModel
        navigationRoot?.expandGuideline()
        setupBottomSheetTouch()


        // Handle navigation action
        handleNavigationAction(
            place,
            location,
            isFromCategoryFragment,
            isFromREPOIDetailFragment,
            viewName,
            isFromRouteFragment,
            isFromNavigationFragment,
            isFromSearchFragment
        )

        navigationRoot?.setNavigationListener(this@NavigationHomeFragment)

        // Observe navigation states
        routeViewModel.isNavigationActive.observe(viewLifecycleOwner) { isNavigationActive ->
            if (isNavigationActive == false) {

                if (GlobalStateHolder.getInstance().soundControl) {
                    textToSpeechHelper?.start()
                }
                toggleRouteUpdates(false)

                // Setup route details loading state
                routeDetailsBottomSheet.placeName.text = getString(R.string.starting_route)
                routeDetailsBottomSheet.root.visibility = View.VISIBLE
                routeDetailsBottomSheet.progressBar.isIndeterminate = true
                routeDetailsBottomSheet.loadingIndicator.visibility = View.VISIBLE
                routeDetailsBottomSheet.totalDistance.text = "..."
                routeDetailsBottomSheet.totalDuration.text = "..."
                routeDetailsBottomSheet.timeOfArrival.text = "..."

            } else {
                if (GlobalStateHolder.getInstance().soundControl) {
                    textToSpeechHelper?.start()
                }
                handleSharedRoute()
            }
        }

        setupRouteSheetCallback()

        // Setup UI elements
        updateViews()
        setupListeners()
        // The watcher is attached once per created view, since onViewCreated runs for each new
        // view.
        savelocationBottomSheet.locationName.addTextChangedListener(locationNameWatcher)

        // Update UI based on state
        navigationViewModel.isPlaceSelected.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.listView.visibility = View.GONE
                navigationRoot?.restoreBottomPadding()
            } else {
                navigationRoot?.updateBottomMargin()

                // The list reappears only when no location is selected.
                if (navigationViewModel.selectedLocation.value == null) {
                    binding.listView.visibility = View.VISIBLE
                }
            }
        }
        navigationRoot?.setBikeViewVisibility(View.INVISIBLE)


        val bundle1 = Bundle()
        bundle1.putString(
            "screenname",
            "K Dash Navigation Menu Screen"
        )
        if (REApplication.getInstance().isConnected()) {
            bundle1.putString("connection_status", "active")
        } else {
            bundle1.putString("connection_status", "inactive")
        }
        AppUtils.logEvent(
            "openScreen", bundle1
        )
    }

    override fun stopSpeechRecognition() {
        isSensorRegistered = true
        binding.speechToText.rootLayout.visibility = View.GONE
        // The action button comes back only while compass accuracy is below HIGH; at HIGH it stays
        // hidden.
        if (accuracy != SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
            binding.actionButton.visibility = View.VISIBLE
        }
    }


    /**
     * Handles the cancellation of the location save flow initiated by the user.
     *
     * This method is called when the user taps the "Cancel" button in the save location bottom sheet.
     * It performs the following actions:
     * - Hides the keyboard (if visible)
     * - Resets the related flags in the ViewModels
     * - Hides or restores visibility of specific views based on current state
     * - Resets navigation when that flag is set
     * - Logs the cancellation event to analytics
     *
     * @param v The view that triggered this cancellation (e.g., Cancel button)
     */
    fun onCancelSaveLocation(v: View) {
        hideKeyboard()
        routeViewModel.isSpeechInputActive.value = false
        // A selected place stays selected, so the list stays hidden.
        if (navigationViewModel.isPlaceSelected.value == true) {
            navigationViewModel.isPlaceSelected.value = true
            binding.listView.visibility = View.GONE
        } else {
            navigationViewModel.isPlaceSelected.value = false
            if (navigationViewModel.isRouteActive.value == false) {
                binding.listView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                navigationRoot?.updateBottomMargin()
            }
        }
        navigationViewModel.isSaveLocationVisible.value = false
        navigationViewModel.isLocationNameEntered.value = false

        // Cancelling a save started from a route also tears down that route.
        if (navigationViewModel.isSavingFromRoute.value == true) {
            navigationViewModel.isSavingFromRoute.value = false
            resetNavigation()
            clearNavigationState()
        }
        val bundle1 = Bundle()
        bundle1.putString(
            "screenname",
            "K Dash Save Location Popup Screen"
        )
        bundle1.putString(
            "eventCategory",
            "k_dash_navigation"
        )
        bundle1.putString(
            "eventAction",
            "save_location_interaction"
        )
        bundle1.putString(
            "eventLabel",
            "Cancel"
        )
        bundle1.putString(
            "header_title",
            "Do you wish to save this location?"
        )
        if (REApplication.getInstance().isConnected()) {
            bundle1.putString("connection_status", "active")
        } else {
            bundle1.putString("connection_status", "inactive")
        }
        bundle1.putString(
            "location_name",
            savelocationBottomSheet.locationName.text.toString()
        )
        // mLocation is lateinit; reading it before it is assigned throws
        // UninitializedPropertyAccessException.
        bundle1.putString("destination", mLocation.name)
        AppUtils.logEvent(
            "k_dash_navigation", bundle1
        )
    }


    fun onClearLocationName(v: View) {
        // Clearing runs only when there is text; the label and flag are reset either way.
        if (savelocationBottomSheet.locationName.text.isNotEmpty())
            savelocationBottomSheet.locationName.text.clear()
        savelocationBottomSheet.labelTwo.visibility = View.GONE
        navigationViewModel.isLocationNameEntered.value = false
    }

    fun stopNavigation() {
        // Failures while stopping are logged instead of being thrown to the caller.
        try {
            navigationMap?.apply {
                e()
            }
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }

    override fun onRouteList(route: Trip?) {
        DeviceRepository.setProgressMessage(requireActivity(), "")
        // A null trip throws here.
        val localTrip = toTrack(route!!)
        val localRoute = localTrip.breadcrumbs
        // The last breadcrumb is used as the destination. With no breadcrumbs no route is opened,
        // but loading is still hidden.
        if (localRoute.isNotEmpty()) {
            // The last point of the route is used as the destination
            val latLng = localRoute[localRoute.size - 1].location
            val curatedLocation = AppUtils.getAddress(requireContext(),
                latLng.latitude, latLng.longitude
            )
            val place = Place.builder().setName(curatedLocation).build()
            // Skipped when tripData is null.
            routeViewModel.tripData?.value = localTrip
            openPlaceRoute(place)
        }
        hideLoading()
    }

    companion object {
        private val myTag: String = NavigationHomeFragment::class.java.simpleName
    }
}
