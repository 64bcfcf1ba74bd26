package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.ItemActionListener
import analytics.AppUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NavigationHomeFragmentArgs
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import app.parcel.LatLng
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.places.dummydata.Location
import poi2.CuratedPoi
import app.binding.NavigationHomeBinding3
import app.binding.NavigationHomeBinding5
import app.binding.NavigationHomeBinding6
import app.binding.NavigationHomeFragmentBinding
import app.binding.NavigationItemBinding3
import app.dealers2.DealerFetcher
import app.dealers2.DealerListener
import weather2.LocationData
import weather2.WeatherInfo
import kotlinx.coroutines.launch
import app.places.ErrorCode
import app.places.GooglePoiSearchResult
import app.places.PlacesCallback
import app.places.PoiSearchResult
import retrofit2.Response
import cloud.calsato.RouteCallback
import app.viewmodel.RouteStatusViewModel
import settings.SettingsBackListener
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel2
import app.viewmodel2.OptionsViewModel
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository
import java.util.ArrayList

class NavigationHomeFragment : BaseNavigationFragment(), ItemActionListener<Location>,
    PlacesCallback<PoiSearchResult>, PoiClickListener,
    OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>,
    ListSelectionListener, RouteCallback, MapClickListener,
    OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
    OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>, TimerListener, WeatherCallback,DealerListener,
    GeocodeListener, SensorEventListener, SettingsBackListener {


    private lateinit var binding: NavigationHomeFragmentBinding
    private val homeViewModel: NavigationViewModel2 by activityViewModels()
    private val routeViewModel: MapViewModel by activityViewModels()
    private lateinit var routeDetailsBottomSheet: NavigationHomeBinding5
    private lateinit var quickAccessBottomSheet: NavigationHomeBinding3
    private lateinit var saveLocationBottomSheet: NavigationHomeBinding6
    private val mapViewModel: OptionsViewModel by activityViewModels()
    private lateinit var speechToTextBinding: NavigationItemBinding3
    private var initialized = false
    private var calibrationAccuracy: String = "None"
    private lateinit var mLocation: Location
    private var isLocationSaved = false
    private lateinit var defaultLabel:String

    fun onVoiceSearchClicked(view: View) {
        binding.titleText.isEnabled = true
        binding.titleText.alpha = 1f
        // With no place selected this starts voice search; otherwise the same button opens the
        // drawer and resets navigation.
        if(homeViewModel.selectedPlace.value == null) {
            if (navigationRoot?.hasRecordAudioPermission() == true) {
                // onResults acts only while this flag is false, so clearing it here lets this
                // session's recognised text reach handleVoiceResult.
                isSensorRegistered = false
                val intent = navigationRoot?.createSpeechIntent()
                binding.actionButton.visibility = View.GONE
                binding.includedItemFive.rootLayout.visibility = View.VISIBLE
                binding.includedItemFive.titleText.text = ""
                // The listener is attached before startListening below, so every callback of this
                // session goes to it.
                speechRecognizer?.setRecognitionListener(object : RecognitionListener {
                    override fun onReadyForSpeech(bundle: Bundle?) {
                        speechToTextBinding.footerText.visibility = View.VISIBLE
                        speechToTextBinding.footerText.text =
                            requireContext().getString(R.string.listening)
                        val bundle = Bundle()
                        bundle.putString("screenname", "K Dash Navigation Menu Screen")
                        bundle.putString("eventCategory", "k_dash_navigation")
                        bundle.putString("eventAction", "destination_search_initiation")
                        bundle.putString("eventLabel", "Audio")
                        // Exactly one of "active" or "inactive" is recorded, depending on the
                        // device connection.
                        if(REApplication.getInstance().isDeviceConnected()){
                            bundle.putString("connection_status", "active")
                        }else if(!REApplication.getInstance().isDeviceConnected()){
                            bundle.putString("connection_status", "inactive")
                        }
                        AppUtils.logEvent("k_dash_navigation", bundle)
                    }
                    override fun onBeginningOfSpeech() {
                    }

                    override fun onRmsChanged(rmsdB: Float) {}

                    override fun onBufferReceived(buffer: ByteArray?) {}

                    override fun onEndOfSpeech() {}

                    override fun onError(error: Int) {

                        // Only ERROR_NO_MATCH changes the panel; every other error code leaves it
                        // as it was.
                        if(error == SpeechRecognizer.ERROR_NO_MATCH){
                            activity?.runOnUiThread {
                                speechToTextBinding.titleText.text = getString(R.string.dint_get_that)
                                speechToTextBinding.footerText.visibility = View.GONE
                            }
                        }
                    }

                    override fun onResults(bundle: Bundle?) {
                        // Results that arrive while isSensorRegistered is true are dropped without
                        // touching the panel.
                        if(!isSensorRegistered) {
                            speechToTextBinding.footerText.text = ""
                            val results: ArrayList<String>? =
                                bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                            // Only the first, highest-ranked hypothesis is used; the other
                            // candidates are ignored.
                            val speechToText: String? = results?.get(0)
                            speechToTextBinding.subtitle.text = speechToText
                            // Listening stops once a result is taken, so one utterance yields one
                            // search.
                            speechRecognizer?.stopListening()
                            if (speechToText != null) {
                                handleVoiceResult(speechToText)
                            }
                        }
                    }

                    override fun onPartialResults(partialResults: Bundle?) {
                        Log.d(TAG, "onPartialResults")
                    }

                    override fun onEvent(eventType: Int, params: Bundle?) {
                        Log.d(TAG, "onEvent")
                    }
                })
                speechRecognizer?.startListening(intent)


            } else {
                // The receiver is registered before the permission request, so a broadcast on
                // "record_audio" sent after the user answers can reach locationReceiver.
                LocalBroadcastManager.getInstance(requireContext())
                    .registerReceiver(locationReceiver, IntentFilter("record_audio"))
                navigationRoot?.requestRecordAudioPermission()
            }
        }else{
            openHomeDrawer()
            resetNavigation()
        }
    }

    override fun onRouteFailure(message: String) {
        // Loading is hidden and route state cleared before the error shows, so the message appears
        // over the restored home views.
        hideLoading()
        homeViewModel.routeEnabled.postValue(true)
        homeViewModel.isRouteLoaded.value = false
        binding.routeInfoLayout.visibility = View.GONE
        navigationRoot?.onRouteError()
        restoreHomeViews()
        activity?.runOnUiThread {
            showErrorMessage(message)
        }
    }

    /**
     * The exception is ignored; navigation starts with the place as given.
     */
    private fun onPlaceSelectionFailed(place: Place, e: Exception) {
        startPlaceNavigation(place)
    }

    private lateinit var appContext: Context

    override fun onFailure(searchError: ErrorCode, message: String?) {
        activity?.runOnUiThread {
            showErrorMessage(message)
        }
    }

    private fun onMapClicked() {
        clearNavigationState()
        // Clearing initialized makes the next resetNavigation rebuild the map.
        initialized = false
        homeViewModel.routeEnabled.postValue(true)
    }


    private fun resetNavigation() {

        if (navigator != null) {
            binding.contentLayout.alpha = 0.5f
            binding.titleText.isEnabled = false
            binding.titleText.alpha = 0.5f
            // Without Play services the map is always treated as uninitialised, so the branch
            // below rebuilds it.
            if (!playStore.isServicesAvailable(requireContext())) {
                initialized = false
            }
            if (isGpsEnabled(requireContext())) {
                // The map is built only when a GPS fix exists. Without one, initialized stays
                // false and the next reset tries again.
                if (!initialized) {
                    if (gpsLocation != null) {
                        addImeiOptionsToTitle()
                        initNavigationMap()
                    } else {
                        initialized = false
                    }
                }
                clearPlacesList()
                binding.failDescription.visibility = View.GONE
                // 220 is in dp and converted to pixels for the current screen density.
                homeViewModel.setCollapsedHeight(com.galletor.reprime.utils.Util.dp(requireContext(), 220))
                val routeSteps = routeViewModel.currentSteps
                enableOverlay()
                homeViewModel.isVoiceOver.postValue(true)
                homeViewModel.hasSelectedRoute.postValue(false)
                // Steps are refreshed only when the current position is known; otherwise the
                // previous steps stay on screen.
                currentLatLng?.let {
                    refreshSteps(routeViewModel.getStepsFor(it))
                }
                clearMapPolylines()
                binding.actionButton.visibility = View.VISIBLE
                binding.includedItemFive.rootLayout.visibility = View.GONE
                binding.fabSos.show()
            } else {
                showAlert(getString(R.string.turn_on_location), continueCallBack = {
                    navigationRoot?.let {
                        it.onLocationTurnOn()
                    }
                })
            }

        } else {
            showAlert(getString(R.string.text_restart_bluetooth))
        }
    }

    private val navArgs by navArgs<NavigationHomeFragmentArgs>()

    private lateinit var recuratePoi: DealerFetcher

    /**
     * Handles the intent sent to the app using Google Assistant
     */
    private fun handleGoogleIntent() {
        Log.d(TAG, "handleGoogleIntent")
        // Nothing happens while the fragment is detached from its activity.
        if (activity != null) {
            // A VIEW intent carries the spoken text in its "param" query parameter. Any other
            // launch falls back to the searchText nav argument. Both paths go through
            // handleVoiceResult.
            if (requireActivity().intent?.action == Intent.ACTION_VIEW) {
                requireActivity().intent?.data?.let {
                    val script = it.getQueryParameter("param")
                    Log.d(TAG, "deeplinkString voice $script")
                    script?.let {
                        handleVoiceResult(it)
                    }
                }
            } else {
                val args = navArgs
                Log.d(TAG, "args!!.searchText = ${args.searchText}")
                args.searchText?.let { handleVoiceResult(it) }
            }
        }
    }

    private var fragmentListener: WeatherRepository? = null

    private fun openHomeDrawer() {
        navigationRoot?.showDrawer()
    }


    private lateinit var nameLengthFilter: InputFilter.LengthFilter
    private lateinit var allowedCharPattern: Regex

    private lateinit var locationReceiver: BroadcastReceiver
    private val dataSource: RouteStatusViewModel by lazy {
        ViewModelProvider(this)[RouteStatusViewModel::class.java]
    }

    /**
     * Rejects the typed text when it contains a character matched by [allowedCharPattern].
     */
    private fun filterBlockedCharacters(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Per the InputFilter contract, returning "" drops the whole inserted text and null keeps
        // it unchanged. A null source is always accepted.
        return if (source != null && allowedCharPattern.containsMatchIn(source)) "" else null
    }

    private fun onLocationDataLoaded(data: LocationData?) {
        // Weather is fetched only when location data arrived, keyed by data.key.
        if (data != null) {
            fragmentListener?.fetchWeather(data.key)
        }
    }

    fun RecyclerView?.getFirstVisiblePosition(): Int {
        return (this?.layoutManager as LinearLayoutManager).q()
    }

    private fun refreshRoutes() {
        showRouteResults(homeViewModel.steps)
    }

    private fun setupScrollListener() {
        binding.placesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visible items are reported only once scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val position: Int? = layoutManager?.m()
                    // A position of -1 ends handling here. A null position is still passed on.
                    if (position != null && position == -1) {
                        return
                    }
                    // The same list shows either routes or places, and isRouteListShown selects
                    // which handler gets the position.
                    if (homeViewModel.isRouteListShown.value == true) {
                        onRouteItemVisible(position)
                    } else {
                        onPlaceItemVisible(position)
                    }
                }
            }
        })
    }

    /**
     * Only the id is set; the place has no name, address or coordinates.
     */
    private fun createEmptyPlace(): Place {
        return Place.builder().setId("").build()
    }

    override fun onItemClick(item: Location?, view: View?, pos: Int, popupItemId: Int) {
        navigationRoot?.apply {
            if (isGpsEnabled(requireContext())) {
                if (popupItemId == R.id.popup_navigate) {
                    item?.apply {
                        // The string holds both coordinates in the form "(lat, lng)".
                        val ll = "(${item.latitude}, ${item.longitude})"

                        if (ll.length > 3) {
                            lifecycleScope.launch {
                                LatLng(item.latitude, item.longitude)
                                    .also { place.latLng = it }
                                val current = place
                                if (current != null) {
                                    place = current
                                    onLocationSelected(current)
                                }
                            }
                        } else if (REApplication.getInstance() != null) {
                            place.latLng?.let { onLocationSelected(place) }
                        }
                    }
                } else if (popupItemId == R.id.popup_favorites) {
                    // The progress bar is shown before navigating and is not hidden in this
                    // method.
                    navigationRoot?.showProgressBar()
                    // A Google result opens as GOOGLE_TYPE and anything else as HERE_TYPE. pos 101
                    // marks the favorites list; every other position counts as destinations.
                    val action =
                        NavigationHomeFragmentDirections.actionNavHomeFragmentToNavigateFragment(
                            if (item.googlePoiLocation != null) AppConstants.GOOGLE_TYPE else AppConstants.HERE_TYPE,
                            null,
                            item,
                            true,
                            if (pos == 101) AppConstants.FAVORITES else AppConstants.DESTINATIONS
                        )
                    findNavController().navigate(action)
                }

            } else {

                showAlert(getString(R.string.turn_on_location), continueCallBack = {
                    onLocationTurnOn()
                })
            }

        }
    }

    /**
     * Opens a bottom sheet to display the dealers list.
     */
    fun onDealersClicked(view: View) {
        navigationRoot?.openDealersScreen()
    }

    /**
     * Opens the dialog to calibrate the sensors
     */
    fun onCalibrateClicked(view: View) {
        CalibratePopup.show(requireActivity() as AppCompatActivity, this)
    }

    /**
     * Dials the helpline number
     */
    fun onPhoneCallClicked(view: View) {
        navigationRoot?.apply {
            if(hasCallPhonePermission()){
                navigator?.let { it1 ->
                    it1.ascHelpLine()
                        ?.let { it2 -> launchIntent(Intent(Intent.ACTION_DIAL, it2.toUri()), 0) }
                }
            }else{
                // As with audio, the receiver is registered under CALL_PHONE before asking, so the
                // broadcast sent after the answer can reach locationReceiver.
                LocalBroadcastManager.getInstance(requireContext()).registerReceiver(locationReceiver,IntentFilter(CALL_PHONE))
                requestCallPhonePermission()
            }

        }
    }
    private fun openRouteMenu() {
        navigationRoot?.openBottomSheet(1)
    }

    /**
     * Opens the quick access menu.
     */
    fun onQuickAccessClicked(view: View) {
        navigationRoot?.apply {
            if (isGpsEnabled(requireContext())) {
                // Sheet index 0 is the quick access menu; openRouteMenu uses index 1.
                openBottomSheet(0)
            } else {
                showAlert(getString(R.string.turn_on_location), continueCallBack = {
                    onLocationTurnOn()
                })
            }
        }
    }


    private fun onLoadFailed(e:Exception){
        hideLoading()
    }

    /**
     * Opens a bottom sheet to display nearby places of the user's choice.
     */
    fun onPlacesNearbyClicked(view: View) {
        navigationRoot?.openPlacesScreen()
    }

    override fun onWeatherListResponse(response: Response<List<WeatherInfo>>) {
        // Retrofit's body() is null for an unsuccessful response, which then clears the list.
        dataSource.weatherList?.value = response.body()
    }

    override fun onWeatherError(errorMessage: String) {
        showToast(errorMessage)
    }

    fun showToast(message: String) {
        activity?.runOnUiThread {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onLocationDataResponse(response: Response<LocationData>) {
        // As above, a failed response stores null location data.
        dataSource.locationData.value = response.body()
    }

    override fun onRequestStarted() {
        showLoading()
    }

    override fun launchIntent(intent: Intent, requestCode: Int) {
        // requestCode is ignored; the intent is started without expecting a result.
        startActivity(intent)
    }

    override fun onTimerStarted() {}

    override fun onSensorChanged(event: SensorEvent?) {
        Log.d(TAG, "onSensorChanged")
    }

    override fun onTimerStopped() {}

    override fun onRequestCompleted() {
        hideLoading()
    }

    override fun onSettingsBack() {
        // Going back from settings closes the whole activity, not just this screen.
        activity?.finish()
    }

    fun onSaveClicked(view: View) {
        onSaveLocationClicked()
    }

    /**
     * Saves the current location to the user's favorites.
     */
    private fun onSaveLocationClicked() {
        // Navigation to this same destination happens before the event is logged.
        val action =
            NavigationHomeFragmentDirections.actionNavHomeFragmentSelf(
                isLocationSaved
            )
        findNavController().navigate(action)
        val bundle = Bundle()
        var eventAction: String? = null
        // The action records the state before this tap: disable when currently saved, enable
        // otherwise.
        if (homeViewModel.isLocationSave.value!!) {
            eventAction = AppConstants.EVENT_ACTION_DISABLE_SAVE_LOCATION
        } else {
            eventAction = AppConstants.EVENT_ACTION_ENABLE_SAVE_LOCATION
        }
        bundle.putString(AppConstants.SCREEN_NAME, AppConstants.K_DASH_NAV_SCREEN_NAME)
        bundle.putString(AppConstants.EVENT_CATEGORY, AppConstants.K_DASH_NAV)
        bundle.putString(AppConstants.EVENT_ACTION, eventAction)
        bundle.putString(AppConstants.EVENT_LABEL, mLocation.name)
        if(REApplication.getInstance().isDeviceConnected()){
            bundle.putString(AppConstants.CONNECTION_STATUS,AppConstants.ACTIVE)
            bundle.putString(AppConstants.DEVICE_NAME,REApplication.getInstance().getConnectedDeviceName())
        }else if(!REApplication.getInstance().isDeviceConnected()){
            bundle.putString(AppConstants.CONNECTION_STATUS,AppConstants.INACTIVE)
            // Disconnected sessions record the device name as "NA" so the field is always present.
            bundle.putString(AppConstants.DEVICE_NAME,"NA")
        }
        AppUtils.logEvent(AppConstants.K_DASH_NAV, bundle)
    }

    private fun setupClickListener() {
        navigationRoot?.apply {
            // Coordinates and address come from the location, but the name is the trimmed text
            // currently in binding.title.
            fun buildPlace(location:com.galletor.reprime.places.dummydata.Location):LocationData{
                return  LocationData().apply {
                    with(binding.title) {
                        name = text.toString().trim()
                    }
                    latitude = location.latitude
                    longitude = location.longitude
                    address = location.address
                }
            }

            binding.returnLayout.setOnClickListener {
               // The event label says where back leads: current location when the map is empty,
               // final destination otherwise.
               if(navigationMap?.isEmpty() == true){
                   logNavEvent(BACK_NAV,NavigationAnalytics.currentLocation,null)
               }else{
                   logNavEvent(BACK_NAV,AppConstants.FINAL_DEST,null)
               }
                navigationRoot?.onBackPressed()
            }

            binding.titleText.setOnClickListener {
                openRouteMenu()
            }

            binding.actionButton.setOnClickListener {
                logNavEvent(MIC_SEARCH_CLICK, SEARCH_LOCATION,null)
                // The voice search runs only through requestRecordAudioIfNot, which receives the
                // click handler as a callback.
                navigationRoot?.requestRecordAudioIfNot{
                    onVoiceSearchClicked(it)
                }
            }

            binding.includedItemFive.actionButton.setOnClickListener {
                logNavEvent(VOICE_SEARCH, SEARCH_LOCATION,null)
                navigationRoot?.requestRecordAudioIfNot{
                    alertText?.visibility = View.GONE
                    onVoiceSearchClicked(it)
                }
            }

            binding.invertButton.setOnClickListener {
                // With no inverted location the tap does nothing: no event and no swap.
                location1 = buildPlace(invertedLocation1 ?: return@setOnClickListener)
                logNavEvent(AppConstants.SWAP_LOC,SEARCH_LOCATION,null)
                onInvertLocationsClicked(it)
            }
        }
    }

    fun onGetDirectionsClicked(view: View) {
              // The analytics event is logged before the navigator and GPS checks, so it is
              // recorded even when no directions open.
              val bundle = Bundle()
                bundle.putString("screenname", "K Dash Navigation Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "search_location_interaction")
                bundle.putString("eventLabel", "Get Directions")
                // If currentLatLng is null, the template writes "null,null" as the source.
                bundle.putString(
                    "source",
                    "${currentLatLng?.latitude},${currentLatLng?.longitude}"
                )
                bundle.putString("destination", mLocation.name)
                bundle.putString("Journey_time", homeViewModel.durationText.value)
                bundle.putString("Journey_kms", homeViewModel.distanceText.value)
                if (REApplication.getInstance().isDeviceConnected()) {
                    bundle.putString("connection_status", "active")
                    bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
                } else {
                    bundle.putString("connection_status", "inactive")
                    bundle.putString("deviceName", "NA")
                }
                AppUtils.logEvent("k_dash_navigation", bundle)
               if (navigator != null) {
                       if(isGpsEnabled(requireContext())){
                           navigationMap?.e()
                           // The places list is rebuilt with the placeholder at index 0 before the
                           // details open.
                           homeViewModel.places.clear()
                            homeViewModel.places.add(0,createEmptyPlace())
                           // A place already selected takes priority. Otherwise one is built from
                           // mLocation's id, address, coordinates and name.
                           homeViewModel.selectedPlace.value?.let {
                               openPlaceDetails(it)
                           } ?: kotlin.run {
                               val place = Place.builder()
                                   .setId(mLocation.placeId)
                                   .setAddress(mLocation.address)
                                   .setLatLng(
                                       LatLng(
                                           mLocation.latitude!!,
                                           mLocation.longitude!!
                                       )
                                   )
                                   .setName(mLocation.name)
                                   .build()
                               openPlaceDetails(place)
                           }

                       }else{
                           Toast.makeText(requireContext(),getString(R.string.turn_on_location),Toast.LENGTH_SHORT).show()
                       }
                } else {
                    Toast.makeText(requireContext(),getString(R.string.text_settings_enable),Toast.LENGTH_SHORT).show()
                }

    }

    private var isSensorRegistered = false

    private companion object {
        private val TAG: String = NavigationHomeFragment::class.java.simpleName
    }
}
