package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.PoiListAdapter2
import analytics.ApiConstants
import analytics.AppUtils
import analytics.LoaderDialogs
import analytics.Logger
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.adapters.ItemActionListener
import app.adapters.PhotoAdapter
import app.adapters.PlaceListAdapter
import app.adapters.PoiAdapter
import app.adapters.PoiListAdapter
import app.adapters.PoiResultAdapter
import app.binding.NavigationHomeBinding3
import app.binding.NavigationHomeBinding5
import app.binding.NavigationHomeBinding6
import app.binding.NavigationHomeFragmentBinding
import app.binding.NavigationItemBinding3
import app.crash.CrashHandler
import app.db.RouteUpdateListener
import app.dealers2.DealerFetcher
import app.dealers2.DealerListener
import com.google.android.gms.maps.CameraUpdateFactory
import app.navigation2.HomeFragmentDirections
import app.navigation2.NavigationHomeDirections
import app.navigation2.NavigationHomeFragmentArgs
import com.google.android.gms.maps.model.LatLngBounds
import app.picture.LocationInfo
import cloud.calsato.RouteTask
import app.picture.RecentRouteLocationManager
import app.places.ErrorCode
import app.places.GooglePoiSearchResult
import app.places.NearbySearchOptions
import app.places.NearbySearchService
import app.places.PlacesCallback
import app.places.PoiCategory
import app.places.PoiSearchResult
import app.places.SearchMode
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import app.trip2.Trip
import app.viewmodel.RouteStatusViewModel
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel2
import app.viewmodel2.OptionsViewModel
import cloud.calsato.RouteCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.models.request.web.rides.RidePoint
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.LocationHelper
import app.trip.mapping.toTrack
import org.json.JSONException
import org.json.JSONObject
import places3.PlacesService
import poi.CuratedPoiResponse
import poi2.CuratedPoi
import retrofit2.Response
import app.response2.RidesResponse
import ride.track.BreadcrumbTrail
import settings.SettingsBackListener
import storage.DeviceRepository
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository
import weather2.LocationData
import weather2.WeatherInfo
import weathericons.WeatherIcons
import app.picture.CurrentLocation

/**
 * Home destination fragment for Navigation: destination search, quick access and POI results shown
 * on the map. It also handles saving locations, sharing and resuming a route after a crash.
 */
class NavigationHomeFragment : BaseNavigationFragment(), ItemActionListener<Location>, PlacesCallback<PoiSearchResult>,
    ListSelectionListener,RouteCallback, MapClickListener,  TimerListener,
    WeatherCallback , GeocodeListener, DealerListener,SensorEventListener,SettingsBackListener, PoiClickListener, OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>, OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>, OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi> {
    //view binding
    private lateinit var binding: NavigationHomeFragmentBinding
    /**
     * Set in onCreateView from the included layouts of binding (items three, two, four and five,
     * in the order of these fields); reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var routeDetailsBottomSheet: NavigationHomeBinding5
    private lateinit var quickAccessBottomSheet: NavigationHomeBinding3
    private lateinit var savelocationBottomSheet: NavigationHomeBinding6
    private lateinit var bottomBinding: NavigationItemBinding3

    /**
     * Becomes true the first time handleCalibrationState shows the back-exit dialog, so that
     * dialog appears once; onMapClicked sets it back to false, which lets the next qualifying call
     * show it again.
     */
    private var initialized: Boolean = false

    private val navArgs: NavigationHomeFragmentArgs by navArgs()
    /**
     * Both delegates ask the activity's ViewModelProvider for NavigationViewModel2, so they return
     * one shared instance: a value written through homeViewModel is the value read through
     * navigationViewModel, and other screens of the same activity see it too.
     */
    private val homeViewModel: NavigationViewModel2 by activityViewModels()
    private val navigationViewModel: NavigationViewModel2 by activityViewModels()

    /**
     * Like the pair above, routeViewModel and mapViewModel are one activity-scoped MapViewModel;
     * onSaveLocationClick2 sets nightModeEnabled through one name and onSaveLocationClick reads it
     * through the other.
     */
    private val routeViewModel: MapViewModel by activityViewModels()
    private val mapViewModel: MapViewModel by activityViewModels()


    /**
     * The place currently in focus, replaced by each selection path (a typed place, a list row, a
     * saved location, a POI). Many handlers and analytics bundles read mLocation.name directly, so
     * they throw if no path has set it yet; only updateSavedLocation checks isInitialized first.
     */
    private lateinit var mLocation: Location
    /**
     * Set to true by handleLocationLabels when a saved location has the same name as the place,
     * ignoring case; that method never sets it false, so resetLocationState, onPoiSaveClicked and
     * onSaveLocation clear it before asking.
     */
    private var isLocationSaved: Boolean = false
    /**
     * When true, onPlaceSelected fills the existing mLocation from the resolved place instead of
     * building a new SINGLE location; showSavedLocation resets it to false.
     */
    private var isSavedLocationSelected = false
    /**
     * True after populateLocationFromPlace puts the route sheet into its saved-location form;
     * onSaveLocationClick then edits the stored entry by name through saveLocation, while false
     * sends the save through saveCurrentLocation.
     */
    private var isSavedLocation: Boolean = false

    /**
     * Created by initLocationClient only while device location is on. requestLocationUpdate starts
     * it when it exists and otherwise only creates it, so the call in initViews creates it and the
     * later call in onResume starts updates.
     */
    private var locationClient: LocationHelper? = null


    private var appContext: Context? = null
    /**
     * Kept so showCalibrationPopup can return early while a popup is already showing.
     */
    private var calibrationDialog: AlertDialog? = null
    /**
     * Text view inside the calibration popup, null until the popup is first built;
     * showCalibrationAccuracy writes through a safe call, so accuracy reports that arrive earlier
     * only update calibrationAccuracy and accuracyColor.
     */
    private var accuracyText: TextView? = null
    private var placesAdapter: PlacesService? = null
    private lateinit var placesEngine: PlacesService
    /**
     * Name and position of the waypoint that is being resolved.
     */
    private var lastSearch: String? = null
    /**
     * Paired with lastSearch: onPlaceDetailResponse builds the waypoint's Place from both, so
     * openWayPoint sets them before each geocode request.
     */
    private lateinit var waypointLatLng: LatLng
    private var hasTouchedMap = false
    // Current index in the waypoint list
    private var pendingIndex: Int = 0
    /**
     * Created in onViewCreated with this fragment as its listener; onLocationChanged asks it for
     * curated POIs around a position, results arrive in onDealersLoaded, and back presses and
     * releaseResources cancel it.
     */
    private lateinit var recuratepoi: DealerFetcher
    private var cameraMoved = false
    private var hasPermission = false
    /**
     * First entry of the latest forecast list, set by updateWeather and cleared by
     * onWeatherListChanged when the list is null or empty; both temperature methods dereference it
     * with !!, so they run only after updateWeather has set it.
     */
    private var weatherResponse: WeatherInfo? = null
    /**
     * Weather source created in onCreate with this fragment as callback; it answers
     * requestLocationKey with onLocationKeyLoaded and fetchForecast with onForecastLoaded, and
     * reports failures through onError.
     */
    private var fragmentListener: WeatherRepository? = null

    /**
     * Last accuracy word and colour resource passed to showCalibrationAccuracy, kept so a popup
     * opened later can repaint them; before any sensor report they are None in red.
     */
    private var calibrationAccuracy: String = "None"
    // Label passed with curated POI markers
    private val defaultLabel = "https://maps.gstatic.com/mapfiles/place_api/icons/v1/png_71/generic_business-71.png"

    private var accuracyColor: Int = R.color.red
    /**
     * Keyword of the pending search in onLocationChanged: the list name for dealer-type locations,
     * otherwise the location type, which is passed to PoiCategory.valueOf. An empty value means no
     * search runs and that method hides the loader.
     */
    private var currentText: String? = ""
    /**
     * Filled by onWayPointsChanged and onPlaceDetailResponse: a Place with an empty id first, then
     * one Place per resolved waypoint in list order; openWayPoint passes the whole list to the
     * route screen.
     */
    private val places: MutableList<Place> = mutableListOf()  // resolved waypoint places
    /**
     * Holds the waypoints handed to onWayPointsChanged, which openWayPoint reads by index; the
     * user's stored saved-location list is read from RecentRouteLocationManager instead, not from
     * this field.
     */
    private var savedLocations :MutableList<RidePoint> = mutableListOf()
    /**
     * Runs the nearby-category search started in onLocationChanged; this fragment receives the
     * answer in onSuccess or onFailure.
     */
    private val autocompleteHelper = NearbySearchService()
    private val searchLocale = Locale.getDefault()
    private val locale: Locale = Locale.getDefault()
    /**
     * Nearby-search options built once with the default locale read when the fragment object is
     * constructed.
     */
    private var autocompleteOptions: NearbySearchOptions =
        NearbySearchOptions.NearbySearchOptionsBuilder().setSearchLocale(searchLocale).build()
    private var maxNameLength = 25
    /**
     * Caps the location name at 25 characters; setupListeners installs it after inputFilter, so
     * text is first checked for allowed characters and then cut to length.
     */
    private val lengthFilter = InputFilter.LengthFilter(25)
    /**
     * Matches one letter, digit, hyphen or underscore; filterBlockedCharacters only asks whether
     * the incoming text contains at least one such character anywhere.
     */
    private val allowedCharPattern = Regex("([A-Za-z0-9\\-\\_])")
    // Filters the characters typed into the location name field
    private val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterBlockedCharacters(source, start, end, dest, dstart, dend)
    }


    /**
     * Last accuracy reported for the magnetic field sensor, -1 before any report.
     * showQuickAccessList and stopSpeechRecognition show the action button unless it equals
     * SENSOR_STATUS_ACCURACY_HIGH, which is 3.
     */
    private var accuracy: Int = -1

    /**
     * Waits for the record-audio permission result broadcast after onVoiceSearchClicked asks for
     * the permission. A granted result reruns onVoiceSearchClicked, a refusal shows a toast, and
     * the receiver unregisters itself so each registration handles exactly one result.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("record_audio" == intent.action) {
                val permissionStatus = intent.getBooleanExtra("permissionStatus", false)
                if (permissionStatus) {
                    onVoiceSearchClicked(null)
                } else {
                    Toast.makeText(requireActivity(), resources.getString(R.string.text_settings_enable),
                        Toast.LENGTH_SHORT).show()
                }

                LocalBroadcastManager.getInstance(
                    requireContext()).unregisterReceiver(this)
            }
        }
    }
    //Receiver for internet connection broadcasts
    private val connectivityReceiver = object : BroadcastReceiver() {
        // Registered by onResume under NO_INTERNET_KEY when the network was down. The first
        // broadcast dismisses the offline loader, resets navigation and unregisters the receiver;
        // onPause also unregisters it if it has not fired by then.
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "internetConnectionReceiver")
            dismissLoadingDialog()
            resetNavigation()
            LocalBroadcastManager.getInstance(
                requireContext()).unregisterReceiver(this)

        }
    }
    /**
     * Keeps the save sheet's confirm button usable only while the name field holds text: an empty
     * field disables it and drops its alpha to 0.5. Clearing through onClearLocationName or
     * filling through setText triggers it as well.
     */
    private val locationNameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.length == 0) {
                savelocationBottomSheet.secondaryButton.isEnabled = false
                savelocationBottomSheet.secondaryButton.alpha = 0.5f
            } else {
                savelocationBottomSheet.secondaryButton.isEnabled = true
                savelocationBottomSheet.secondaryButton.alpha = 1f
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }


    // Closes the currently open panel, one level per back press
    private val backCallback = object : OnBackPressedCallback(true) {
        // Runs on every system back press while the fragment is at least started, because the
        // callback is created enabled and registered with this fragment as lifecycle owner. Mute
        // and voice flags consume the press first and return; otherwise the open panels are closed
        // in the order below.
        override fun handleOnBackPressed() {
            binding.titleText.isEnabled = true
            binding.titleText.alpha = 1f
            recuratepoi.cancel()
            hideLoading()
            if (isNavigationStarted()) {
                popBackStack()
                refreshMap()
            }
            // A true mute flag is cleared and the press ends here, so the panels below stay open
            // until the next back press.
            if (homeViewModel.muteEnabled.value == true) {
                homeViewModel.muteEnabled.value = false
                return
            } else if (homeViewModel.voiceEnabled.value == true) {
                homeViewModel.voiceEnabled.value=false
                onSavedLocationsClicked(null)
                return
            }
            refreshDisplay()
            // Closing the result list also clears the selected place and origin through
            // resetState, but only when the list was opened from the map view (mapVisible true).
            if (binding.listView.visibility == View.VISIBLE) {
                    binding.listView.visibility = View.GONE
                    binding.contentLayout.visibility = View.GONE
                    getNavigationRoot()?.setBottomMarginForMap()
                    homeViewModel.routeEnabled.value = true
                    homeViewModel.fabVisible.value =
                        false
                    if((homeViewModel.mapVisible.value == true))
                        resetState()
            }

            if (binding.coordinatorTwo.visibility == View.VISIBLE) {
                 binding.coordinatorTwo.visibility = View.GONE
                homeViewModel.routeEnabled.value = true
                refreshNavigationView()
            }
            // This check runs after the list check, so when coordinatorThree is open the same
            // press reopens the list and scrolls it back to the row saved in homeViewModel.mode.
            if (binding.coordinatorThree.visibility == View.VISIBLE) {
                binding.coordinatorThree.visibility = View.GONE
                binding.listView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                getNavigationRoot()?.updateBottomMargin()
                binding.listView.scrollToPosition(homeViewModel.mode)
                setNavigationStarted(false)
            }
        }

    }

    /**
     * Redraws the last result list without a new search: curated alternatives when the banner flag
     * is true, Google steps otherwise. An empty chosen list leaves the screen as it is; with the
     * banner on, empty alternatives do not fall back to steps.
     */
    private fun refreshPlaceList() {
        if (homeViewModel.bannerVisible.value == true) {
            if (homeViewModel.alternatives.isNotEmpty()) {
                showPoiResults(homeViewModel.alternatives)

            }
        } else if (homeViewModel.steps.isNotEmpty()) {
            showRouteResults(homeViewModel.steps)
        }

    }

    /**
     * Stores the word and colour first, then writes them as HTML into the popup: the label in
     * black_light and the word in bold in the given colour. Errors, such as no attached context,
     * are logged instead of thrown.
     */
    private fun showCalibrationAccuracy(saccuracy: String, ini: Int) {
        calibrationAccuracy = saccuracy
        accuracyColor = ini
        try {
            val string = "<font color=" + ContextCompat.getColor(
                requireContext(),
                R.color.black_light
            ) + ">" + getString(R.string.text_calibrate_accuracy) + " </font> <font color=" + ContextCompat.getColor(
                requireContext(),
                ini
            ) + "><b>" + saccuracy + "</b></font>"
            accuracyText?.text = Html.fromHtml(string)
        } catch (e: Exception) {
            Logger.logException(e)
        }

    }

    //calibrate accuracy dialog
    private fun showCalibrationPopup() {

        // At most one popup shows at a time; each new popup inflates the layout again, replacing
        // accuracyText with the new layout's text view.
        try {
            if (calibrationDialog != null && calibrationDialog!!.isShowing) {
                return
            }

            val builder =
                AlertDialog.Builder(requireContext(), android.R.style.Theme_DeviceDefault_Light_Dialog)
            val layout = layoutInflater.inflate(R.layout.layout_calibration_popup, null)
            accuracyText = layout.findViewById(R.id.calibrate_popup_accuracy_TXT)
            val done = layout.findViewById<TextView>(R.id.calibrate_popup_done_TXT)
            val img = layout.findViewById<ImageView>(R.id.calibrate_popup_IMG)
            Glide.with(layout.context).asGif().load(R.drawable.calibration_animation).apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_image_placeholder).error(R.drawable.no_image_found)
                    .priority(Priority.HIGH)
            ).into(img)
            builder.setView(layout)
            calibrationDialog = builder.create()
            calibrationDialog!!.setCancelable(false)
            // The done button is the only way out of the popup, since it is not cancelable; it
            // re-registers the magnetic sensor listener, which toggleRouteUpdates unregisters
            // after each accuracy report.
            done.setOnClickListener { v: View? ->
                calibrationDialog!!.dismiss()
                if (sensor != null) {
                    if (sensorManager != null)
                        sensorManager!!.registerListener(
                            this@NavigationHomeFragment, sensor, SensorManager.SENSOR_DELAY_GAME
                        )
                }

            }
            // After 500 ms the stored accuracy is repainted into the newly inflated text view
            // before the dialog shows; a Handler made without a looper binds to the calling
            // thread, which is the main thread for click handlers.
            Handler().postDelayed({
                showCalibrationAccuracy(calibrationAccuracy, accuracyColor)
                if (calibrationDialog != null)
                    calibrationDialog!!.show()
            }, 500)
        } catch (e: Exception) {
            Logger.logException(e)
        }

    }


    /**
     * Returns the home screen to its map state. When routes are enabled, the panel hidden and the
     * content layout gone, it sets the map margin and shows the back-exit dialog once. It clears
     * the selected place only when voiceEnabled is false, not when it is true or unset, hides the
     * panel, and reopens either the result list (mapVisible true) or the route menu with a
     * recentred map.
     */
    private fun handleCalibrationState() {
        val route = homeViewModel.routeEnabled.value==true
        val dashboard = homeViewModel.panelVisible.value ==false

        if (route && dashboard) {

            if (binding.contentLayout.visibility == View.GONE) {
                getNavigationRoot()?.setBottomMarginForMap()
                if (!initialized) {
                    initialized = true
                    showBackExitDialog()
                }
            }
        }
        if (homeViewModel.voiceEnabled.value==false) {
          clearSelectedPlace()
        }

        homeViewModel.panelVisible.value =false
        getNavigationRoot()?.showMapPanel()
        updateConnectedIcons()

        if(homeViewModel.mapVisible.value==true) {
            showQuickAccessList(null)

        }else{
            openRouteMenu()
            refreshMap()
            openHomeDrawer()
        }
    }


    //update temperature
    private fun updateTemperatureDisplay() {
        // Shows the temperature in the root fragment's weather slot: the metric value is rounded
        // (23.5 becomes 24), stored in the application, and shown with the icon URL when the
        // repository returns one. roundToInt throws IllegalArgumentException for NaN, which the
        // catch turns into a hidden slot.
        try {
            getNavigationRoot()?.setLoadingVisibility(false)
            val tempValueInInt = weatherResponse!!.temperature.metric.value.roundToInt()
            if (tempValueInInt.toString().isNotEmpty() && tempValueInInt.toString()
                    .isNotBlank()) {
                REApplication.getInstance().setCurrentTemperature(tempValueInInt)
                getNavigationRoot()?.setLoadingVisibility(true)
                fragmentListener?.let {
                    val imageUrl = it.getWeatherIconUrl(weatherResponse!!.weatherIcon)
                    imageUrl?.let { urlString ->
                        getNavigationRoot()?.showWeather(AppUtils.checkTemperatureUnit(tempValueInInt), urlString)
                    }
                }
                REApplication.getInstance().setTemperatureValue(tempValueInInt)
            } else {
                getNavigationRoot()?.setLoadingVisibility(false)
            }
        } catch (e: IllegalArgumentException) {
            val s = e.message
            println(s)
            getNavigationRoot()?.setLoadingVisibility(false)
        }
    }

    /**
     * Variant used while the place panel is open: the rounded temperature, description and icon go
     * to the route details sheet through updateText instead of the root fragment. A NaN value is
     * caught and only printed, leaving the sheet unchanged.
     */
    private fun showWeatherInfo() {
        try {
            val tempValueInInt = weatherResponse!!.temperature.metric.value.roundToInt()
            if (tempValueInInt.toString().isNotEmpty() && tempValueInInt.toString()
                    .isNotBlank()
            ) {
                fragmentListener?.let {
                    val imageUrl = it.getWeatherIconUrl(weatherResponse!!.weatherIcon)
                    imageUrl?.let { urlString ->
                        updateText(
                            AppUtils.checkTemperatureUnit(tempValueInInt),
                            weatherResponse!!.weatherText,
                            urlString
                        )
                    }
                }
                REApplication.getInstance().setTemperatureValue(tempValueInInt)
            }
        } catch (e: IllegalArgumentException) {
            val s = e.message
            println(s)
        }
    }

    /**
     * Alias of getNavigationRoot() evaluated on each read, so it follows the current root instead
     * of keeping one.
     */
    private val navigationRootFragment get() = getNavigationRoot()


    internal fun getMap() = getNavigationMap()



    companion object {
        private val TAG = NavigationHomeFragment::class.java.simpleName
    }


    /**
     * Loader shown by showLoadingDialog when onResume finds no network; the connectivity broadcast
     * cancels it.
     */
    private var loadingDialog2: Dialog? = null
    /**
     * Set by requestLocationUpdate before starting updates; the next update in onLocationChanged
     * sees it, clears it, recentres at zoom 17 and hides the loader, and only later updates run
     * the keyword search.
     */
    private var isDisplayed: Boolean = false

    /**
     * Guards voice results: onVoiceSearchClicked sets it false when listening starts and
     * stopSpeechRecognition sets it true, after which onResults ignores any late result.
     */
    private var isSensorRegistered = false
    /**
     * Magnetic field sensor and its manager, null until registerSensor runs; every use goes
     * through null checks, so a device without the sensor skips registration and unregistration.
     */
    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    private var isLiveSession = false
    private var isRestrictedModeOn = false
    private var listViewInit: Boolean = false
    private var textLength = 0

    /**
     * When true the quick access sheet is shown after a location is renamed,
     * otherwise the saved location is updated.
     */
    private var showing: Boolean = false

    /**
     * Turns the route sheet into its saved-location form and copies the place's position, first
     * type, address and id into the given location, which becomes mLocation. place.latLng must be
     * non-null, and a non-null types list must hold an entry. If a saved entry shares the place
     * id, the sheet switches to rename wording with the name prefilled; that check also writes the
     * saved name into the title bar.
     */
    private fun populateLocationFromPlace(location: Location, place: Place) {
        isSavedLocation = true
        routeDetailsBottomSheet.thirdIcon.visibility = View.GONE
        routeDetailsBottomSheet.secondIcon.visibility = View.VISIBLE
        routeDetailsBottomSheet.bottomGuideline.visibility = View.GONE
        routeDetailsBottomSheet.contentLayout.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.nav_button_background)
        routeDetailsBottomSheet.firstLabel.text = getString(R.string.Save)
        routeDetailsBottomSheet.firstLabel.gravity = Gravity.CENTER_HORIZONTAL
        savelocationBottomSheet.labelThree.text = getString(R.string.confirm) + " " + place.name

        location.latitude = place.latLng!!.latitude
        location.longitude = place.latLng!!.longitude
        location.type = place.types?.get(0)?.name
        location.address = place.address
        location.placeId = place.id
        mLocation = location
        binding.titleText.text = mLocation.name
        if (isLocationSaved(null, mLocation)) {
            savelocationBottomSheet.labelThree.text =
                getString(R.string.rename_Location)+" "+mLocation.name
            savelocationBottomSheet.ssidInput.text = Editable.Factory.getInstance()
                .newEditable(mLocation.name)
        }
    }

    /**
     * When the quick access list is showing, the slot at navigationViewModel.mode is replaced by
     * mLocation and the list is written back and rebound. With mode 2 and five entries, entry 2 is
     * replaced; with mode 7 nothing changes but the list is still saved. The route sheet then
     * returns to its plain form and isSavedLocation is cleared.
     */
    private fun showQuickAccessSheet() {

        if (navigationViewModel.quickAccessVisible.value == true) {
            val savedLocations =
                RecentRouteLocationManager.getQuickAccessPois(requireContext())

            navigationViewModel.mode.takeIf { it in savedLocations.indices }?.let {
                savedLocations[it] = mLocation
            }

            RecentRouteLocationManager.saveQuickAccessPois(
                savedLocations,
                requireContext()
            )

            quickAccessBottomSheet.itemsList.adapter =
                PlaceListAdapter(
                    RecentRouteLocationManager.getQuickAccessPois(requireContext()),
                    requireContext(),
                    this
                )
        }

        routeDetailsBottomSheet.bottomGuideline.visibility = View.VISIBLE
        routeDetailsBottomSheet.contentLayout.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.nav_save_location_background)
        routeDetailsBottomSheet.thirdIcon.visibility = View.VISIBLE
        routeDetailsBottomSheet.secondIcon.visibility = View.GONE

        isSavedLocation = false
    }

    /**
     * Greys and disables the title bar while it shows a name (alpha 0.3), so a selected place's
     * title cannot start a new search; an empty title restores it.
     */
    private fun updateSaveButtonState() {
        if (binding.titleText.text.isNotEmpty()) {
            binding.titleText.isEnabled = false
            binding.titleText.alpha = .3f
        } else {
            binding.titleText.isEnabled = true
            binding.titleText.alpha = 1f
        }
    }

    /**
     * Applies a tapped single location: resetLocationState clears both saved flags and makes it
     * mLocation and the origin, updateLocationDetails shows it and checks for a saved entry by
     * name, and a weather lookup starts when both coordinates are known.
     */
    private fun applyLocationCoordinates(
        fragment: NavigationHomeFragment,
        location: Location
    ) {
        fragment.resetLocationState(location)
        fragment.updateLocationDetails(location)
        fragment.mLocation.name = location.name
        if (fragment.mLocation.latitude != null && fragment.mLocation.longitude != null) {
            fragment.requestLocationAt(
                fragment.mLocation.latitude!!, fragment.mLocation.longitude!!
            )
        }
    }

    /**
     * Shows the back-exit dialog.
     */
    private fun showBackExitDialog() {
        AppUtils.showDialog(requireContext(),getString(R.string.text_back_exit), EmptyDialogListener())
    }

    /**
     * Saves the current location under the given name.
     *
     * @param newName name to save the location with
     */
    private fun saveNewLocation(newName: String) {
        // An empty name only shows a toast; otherwise the location is stored and the view-model
        // flags tell observers the save finished, with the success text sent through toastMessage.
        // This method does not check the 20-entry limit; its callers check it first.
        if (newName.isNotEmpty()) {
            mLocation.name = newName
            navigationViewModel.selectedLocation.value = mLocation
            RecentRouteLocationManager.addSavedLocation(
                navigationViewModel.selectedLocation.value,
                requireContext()
            )
            navigationViewModel.loadingState.value = false
            navigationViewModel.saveInProgress.value = false
            navigationViewModel.locationSaved.value  = true
            navigationViewModel.toastMessage.value  = getString(R.string.location_has_been_saved)
            navigationViewModel.recenterVisible.value = false
            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Save Location Confirmation Screen")
            // The source is the current position's toString; a null position is written as the
            // text null.
            bundle.putString("source", getCurrentLatLng().toString())
            bundle.putString("destination", mLocation.name)
            bundle.putString("header_title", "Navigation")
            AppUtils.logEvent("openScreen", bundle)
        }else{
            Toast.makeText(requireContext(), getString(R.string.Location_Name_cannot_be_empty), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Rebuilds the place with the fetched photo metadata and resolves it.
     *
     * @param feed response of the place details request
     */
    private fun onPlaceDetailsFetched(
        place: Place, fragment: NavigationHomeFragment,
        feed: FetchPlaceResponse
    ) {
        Log.d("PhotosData", "Success: ${feed.place.photoMetadatas}")
        // Only photo metadata was requested, so name, address, id and position come from the
        // original place; the type is set to GEOCODE and only the photos come from the response.
        val newPlace = Place.builder()
            .setName(place.name)
            .setAddress(place.address)
            .setId(place.id)
            .setLatLng(place.latLng)
            .setTypes(listOf(Place.Type.GEOCODE))
            .setPhotoMetadatas(feed.place.photoMetadatas)
            .build()
        fragment.onPlaceResolved(newPlace)
    }

    /**
     * Renames the saved location matching the selected place, or saves the current
     * location under the new name if none matches.
     *
     * @param newName new name of the location
     */
    private fun renameLocation(locations: ArrayList<Location>, newName: String) {
        // Runs only when the saved list is non-empty; an empty list goes to saveNewLocation.
        // Inside the loop an empty name is reported at the first entry, and an exact,
        // case-sensitive name match sets renameSuccess and stores nothing: with saved names Home
        // and Work, the name Work changes no data.
        if (!locations.isEmpty()) {
            for (location in locations) {
                if (newName.isEmpty()) {
                    Toast.makeText(requireContext(), getString(R.string.Location_Name_cannot_be_empty), Toast.LENGTH_LONG).show()
                    return
                }
                else if (location.name.equals(newName, false)) {
                    navigationViewModel.renameSuccess.value = true
                    return
                }
            }
            // Next the Saved Locations group is searched by place id; a match is renamed in place,
            // and no match falls through to adding a new entry.
            val quickAccessList =
                RecentRouteLocationManager.getQuickAccessList(
                    requireContext()
                )
            // Index 0 of the quick-access list is the Saved Locations group that
            // onSaveLocationClick and onSavedLocationsClicked rebuild from the saved list; the
            // cast assumes its list holds Location objects.
            val savedLocations = quickAccessList[0].list as ArrayList<Location>
            for (location in savedLocations) {
                // A saved location matches the location on show by placeId. The match is renamed in
                // place and the whole list is written back, so no duplicate entry is added.
                if (location.placeId.equals(mLocation.placeId, false)) {
                    val index: Int = savedLocations.indexOf(location)
                    location.name = newName
                    savedLocations[index] = location
                    RecentRouteLocationManager.replaceSavedLocationList(
                        savedLocations,
                        requireContext()
                    )
                    navigationViewModel.recenterVisible.value = false
                    navigationViewModel.loadingState.value = false
                    navigationViewModel.saveInProgress.value = false
                    navigationViewModel.locationSaved.value  = true
                    // The message is built before mLocation.name is updated, so it names the old
                    // name first and the new name second.
                    navigationViewModel.toastMessage.value  =
                        getString(R.string.rename_location_success, mLocation.name, location.name)
                    mLocation.name = location.name
                    navigationViewModel.selectedLocation.value = mLocation
                    return
                }
            }
            mLocation.name = newName
            navigationViewModel.selectedLocation.value = mLocation
            RecentRouteLocationManager.addSavedLocation(
                navigationViewModel.selectedLocation.value,
                requireContext()
            )
            navigationViewModel.recenterVisible.value = false
            navigationViewModel.loadingState.value = false
            navigationViewModel.saveInProgress.value = false
            navigationViewModel.locationSaved.value  = true
            navigationViewModel.toastMessage.value  = getString(R.string.location_has_been_saved)
            val bundle = Bundle()
            bundle.putString(
                "screenname",
                "K Dash Save Location Confirmation Screen"
            )
            bundle.putString(
                "source",
                getCurrentLatLng()?.latitude.toString() + "," + getCurrentLatLng()?.longitude.toString()
            )
            bundle.putString("destination", mLocation.name)
            bundle.putString(
                "header_title",
                "Navigation"
            )
            AppUtils.logEvent("openScreen", bundle)
        } else {
            saveNewLocation(newName)
        }
    }

    /**
     * Handles the choice made in the crash recovery dialog and closes it.
     */
    private fun onCrashDialogConfirmed(
        group: RadioGroup, fragment: NavigationHomeFragment, crashHandler: CrashHandler,
        dialog: Dialog, view: View
    ) {
        // With no radio button checked the id matches neither branch, so the dialog closes and
        // nothing is resumed or restored.
        when (group.checkedRadioButtonId) {
            R.id.radio_continue -> {
                Log.d("TAG", "Continue selected")
                fragment.handleContinue(crashHandler)
            }
            R.id.radio_save -> {
                Log.d("TAG", "Save selected")
                fragment.restoreBreadcrumbTrail(crashHandler)
            }
        }
        dialog.dismiss()
    }

    private fun showMessageAndClose(fragment: NavigationHomeFragment, message: String) {
        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
        fragment.dismissBottomSheets()
    }

    /**
     * Cancels any loader still referenced before making a new one, so only the latest is kept; the
     * factory's result is nullable here and a null skips showing.
     */
    private fun showLoadingDialog() {
        dismissLoadingDialog()
        val dialog = LoaderDialogs.createLoaderDialog(requireContext())
        loadingDialog2 = dialog
        dialog?.show()
    }

    private fun onNoResultFound(fragment: NavigationHomeFragment) {
        fragment.showErrorToast("No result available ")
        fragment.dismissBottomSheets()
    }

    /**
     * The GetDirection token opens the route screen for the stored direction target; any other
     * value, including the empty string used for a null token, clears the target and the
     * navigation state. The title bar is greyed in both cases.
     */
    private fun handleRouteAction(action: String) {
        binding.titleText.isEnabled = false
        binding.titleText.alpha = .3f
        if (action == "GetDirection") {
            showRouteDetails(navigationViewModel.directionTarget.value)
        } else {
            clearRouteSelection()
        }
    }

    /**
     * Shows the location being edited, or re-submits the selected location when it
     * has full place details.
     */
    private fun showSelectedLocation(locationToEdit: Location?, place: Place?) {
        // An edited location is shown on the map and its id, address and name become placeDetails;
        // no other checks run on this path.
        if (locationToEdit != null) {
            showLocationOnMap(locationToEdit)
            binding.titleText.text = locationToEdit.name
            val editPlace = Place.builder()
                .setId(locationToEdit.placeId)
                .setAddress(locationToEdit.address)
                .setName(locationToEdit.name)
                .build()
            navigationViewModel.placeDetails.value = editPlace
            updateSaveButtonState()
            return
        }
        // A stored selection is reopened only when latitude, longitude, placeId and address are
        // all present; the camera then moves to zoom 17 and the sheet is rebuilt as if the place
        // had been picked. Any missing field, or no selection, only marks the location restored
        // and closes the sheets.
        if (place == null && navigationViewModel.selectedLocation.value != null) {
            mLocation = navigationViewModel.selectedLocation.value!!
            if (mLocation.latitude != null && mLocation.longitude != null &&
                mLocation.placeId != null && mLocation.address != null
            ) {
                val latLng = LatLng(mLocation.latitude!!, mLocation.longitude!!)
                navigationRootFragment?.moveCamera(latLng, 17f)
                val selectedPlace = Place.builder()
                    .setId(mLocation.placeId)
                    .setAddress(mLocation.address)
                    .setLatLng(latLng)
                    .setName(mLocation.name)
                    .build()
                setLocationFromPlace(selectedPlace, "")
                navigationViewModel.locationRestored.value = true
                dismissBottomSheets()
                return
            }
        }
        navigationViewModel.locationRestored.value = true
        dismissBottomSheets()
    }

    /**
     * Both coordinates are dereferenced with !!, so callers must pass a located entry;
     * showLocationOnMap checks this before calling. A saved match switches the labels to rename
     * wording, the button label in upper case.
     */
    private fun showSavedLocation(location: Location) {
        mLocation = location
        isSavedLocationSelected = false
        routeDetailsBottomSheet.contentLayout.visibility = View.VISIBLE
        navigationViewModel.panelVisible.value = true
        navigationViewModel.originLocation.value = mLocation
        val latLng = LatLng(mLocation.latitude!!, mLocation.longitude!!)
        getNavigationRoot()?.drawMarkerDefault(latLng)
        getNavigationRoot()?.moveCamera(latLng, 17f)
        if (isLocationSaved(null, mLocation)) {
            routeDetailsBottomSheet.firstLabel.text = getString(R.string.rename_Location).uppercase(Locale.ROOT)
            savelocationBottomSheet.labelThree.text =
                "${getString(R.string.rename_Location)} ${mLocation.name}"
            savelocationBottomSheet.ssidInput.setText(Editable.Factory.getInstance().newEditable(mLocation.name))
        }
    }

    private fun showSaveLocationSheet(name: String?, placeId: String) {
        // Opens the save sheet for a place: the label says rename with the saved name when the
        // place id is already saved, save otherwise. The route and mute flags are turned off while
        // the sheet is open.
        navigationViewModel.recenterVisible.value = true
        val (isSaved, savedName) = findSavedLocationName(placeId)
        if (isSaved) {
            savelocationBottomSheet.labelThree.text =
                "${getString(R.string.rename_Location)} $savedName"
        } else {
            savelocationBottomSheet.labelThree.text = getString(R.string.Save_this_Location)
        }
        navigationViewModel.routeEnabled.value = false
        navigationViewModel.muteEnabled.value = false
        // Long names are shortened before they are shown in the edit field
        if (name != null && name.isNotEmpty() && name.length > 25) {
            // A 30-character name becomes its first 21 characters plus three dots, 24 characters,
            // which fits the 25-character filter; a name of exactly 25 characters is kept whole.
            val result = name.substring(0, 21) + "..."
            savelocationBottomSheet.ssidInput.setText(result)
        } else {
            savelocationBottomSheet.ssidInput.setText(name)
        }
        savelocationBottomSheet.ssidInput.isEnabled = true
    }

    private fun openRouteBuilder() {
        navigate(HomeFragmentDirections.actionToCategoriesAndSavedLocationFragment())
    }

    /**
     * Full failure path: hides the loader and both list views, re-enables routes, clears
     * navigation state and shows the message. This is the String overload; the Exception overload
     * near the end of the class only hides the loader.
     */
    private fun onLoadFailed(message: String) {
        hideLoading()
        navigationViewModel.routeEnabled.value = true
        hideQuickAccessList()
        binding.listView.visibility = View.GONE
        navigationViewModel.listVisible.value = false
        binding.contentLayout.visibility = View.GONE

        getNavigationRoot()?.setBottomMarginForMap()
        clearNavigationState()

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        hideQuickAccessList()
    }

    /**
     * A null location does nothing; the request runs only when the location has a placeId, with a
     * new PlacesService for each call and the listed fields.
     */
    private fun fetchPlaceDetails(location: Location?) {
        if (location == null) return
        showLoading()
        val fields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.TYPES,
            Place.Field.ADDRESS,
            Place.Field.PHOTO_METADATAS
        )

        val placestApi = PlacesService(requireContext(), AppUtils.getREGoogleKeys().apiKey)
        placestApi.initialize(Locale.getDefault())
        // The listener's error is an Exception, so this call resolves to onLoadFailed(Exception),
        // which only hides the loader.
        val onFailure = OnFailureListener { error -> onLoadFailed(error) }
        val onSuccess = OnSuccessListener<FetchPlaceResponse> { response -> onPlaceFetched(response) }
        location.placeId?.let {
            placestApi.fetchPlace(it, fields, onSuccess, onFailure)
        }
    }

    private fun openWayPoint(index: Int) {
        // An index at or past the end, including any index when savedLocations is empty, ends waypoint
        // loading and opens the route screen with the places collected so far.
        if (index < savedLocations.size) {
            // The waypoint's name and position are stored before geocoding because
            // onPlaceDetailResponse builds the Place from them; that callback then calls this
            // method with the next index, so waypoints are resolved one at a time in list order.
            val wayPoint = savedLocations[index]
            lastSearch = wayPoint.placeName
            waypointLatLng = LatLng(wayPoint.latitude, wayPoint.longitude)
            placesEngine.geocode(waypointLatLng, this)
        } else {
            getNavigationRoot()?.checkVolumeFixed()
            // With three waypoints, places holds the empty-id Place plus three resolved ones, and
            // all four go to the route screen.
            val action = HomeFragmentDirections.actionToRouteFragment(
                false,
                null,
                places.toTypedArray(),
                false,
                true
            )
            navigate(action)
        }
    }

    /**
     * The place is kept and shown only when the response carries photos; without photos only the
     * loader is hidden.
     */
    private fun onPlaceFetched(response: FetchPlaceResponse) {
        hideLoading()

        val photoMetadatas = response.place.photoMetadatas
        if (!photoMetadatas.isNullOrEmpty()) {
            navigationViewModel.selectedPlace.value = response.place
            showPlaceDetails(context, response.place)
        }
    }

    /**
     * Wires the weather chain: a location key written to the state feeds fetchForecast, a forecast
     * written to the items feeds the temperature display, and a true cameraLocked starts watching
     * the start location. All observers use the view's lifecycle, so they stop with the view.
     */
    private fun observeViewModels() {
        dataSource.getItems().observe(
            viewLifecycleOwner
        ) { weatherList -> onWeatherListChanged(weatherList) }
        dataSource.getState().observe(viewLifecycleOwner) { onLocationDataLoaded(it) }

        mapViewModel.cameraLocked.observe(viewLifecycleOwner) { locked ->
            onWeatherFlag(locked)
        }
    }

    /**
     * Removing the listener before stopping keeps further updates from reaching onLocationChanged.
     */
    private fun stopLocation() {
        locationClient?.removeListener(this)
        locationClient?.stop()
    }

    private fun onMapResetChanged(reset: Boolean) {
        if (reset) {
            getNavigationRoot()?.resetMapView()
            getMap()?.uiSettings?.isMyLocationButtonEnabled = false
            restoreMapState()
        }
    }

    /**
     * data must be non-empty, since first() throws on an empty list; onWeatherListChanged checks
     * that. While a place panel is open the weather goes to the route sheet, otherwise to the root
     * fragment; the application-wide icon changes only when no place is selected, so it keeps
     * describing the current position.
     */
    private fun updateWeather(data: List<WeatherInfo>) {
        weatherResponse = data.first()
        if (navigationViewModel.panelVisible.value == true) {
            showWeatherInfo()
        } else updateTemperatureDisplay()
        if (navigationViewModel.selectedPlace.value == null) {
            val weatherIcon = WeatherIcons.getWeatherIconID(weatherResponse!!.weatherIcon)
            REApplication.getInstance().setWeatherIcon(weatherIcon)
        }
    }

    /**
     * A null or empty forecast clears weatherResponse and hides the weather slot instead of
     * calling updateWeather.
     */
    private fun onWeatherListChanged(weatherList: List<WeatherInfo>?) {
        weatherList?.takeIf { it.isNotEmpty() }?.let {
            updateWeather(it)
        } ?: run {
            weatherResponse = null
            getNavigationRoot()?.setLoadingVisibility(false)
        }
    }

    private fun onClearDetailsRequested(clear: Boolean) {
        if (clear) {
            resetPlaceDetails()
        }
    }

    /**
     * Starts observing the start location only when the flag is true; initViews sets it true
     * before observeViewModels runs, and LiveData hands a new observer the current value, so this
     * runs once the view is created.
     */
    private fun onWeatherFlag(observable: Boolean) {
        if (observable) {
            println("weather update called in NavigationHomeFragment")
            mapViewModel.startLocation?.observe(viewLifecycleOwner) { location: android.location.Location? ->
                onStartLocationChanged(location)
            }
        }
    }

    /**
     * After one weather request the value is set back to null, so each posted position is used
     * once; the null update reaches this observer again and is skipped by the check.
     */
    private fun onStartLocationChanged(location: android.location.Location?) {
        if (location != null) {
            println("weather update current location available")
            fetchWeather(location.latitude, location.longitude)
            mapViewModel.startLocation?.value = null
        }
    }

    /**
     * Starts a new route to a stored location: the map must exist, its contents are cleared and
     * places restarts with the empty-id Place. The location's coordinates are dereferenced with
     * !!.
     */
    private fun addPlaceFromLocation(location: Location?) {
        if (getNavigationMap() != null) {
            stopNavigation()
            navigationViewModel.places.clear()
            navigationViewModel.places.add(0, createEmptyPlace())

            location?.let {
                val latLng = LatLng(it.latitude!!, it.longitude!!)
                val place = Place.builder()
                    .setId(it.placeId)
                    .setAddress(it.address)
                    .setLatLng(latLng)
                    .setName(it.name)
                    .build()
                openPlaceDetails(place)
            }
        }
    }

    /**
     * Same as addPlaceFromLocation for a Google POI or a curated dealer; the Google POI's position
     * must be non-null, and a dealer's address is its two address lines joined as they are.
     */
    private fun addPlaceFromPoi(poi: GooglePoiSearchResult?, dealer: CuratedPoi?) {
        if (getNavigationMap() != null) {
            stopNavigation()
            navigationViewModel.places.clear()
            navigationViewModel.places.add(0, createEmptyPlace())

            poi?.let {
                val latLng = LatLng(it.address?.position!!.latitude, it.address?.position!!.longitude)
                val place = Place.builder()
                    .setId(it.placeId)
                    .setAddress(it.address?.formattedAddress)
                    .setLatLng(latLng)
                    .setName(it.poiName)
                    .build()

                openPlaceDetails(place)
            }

            dealer?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                val place = Place.builder()
                    .setId(it.googlePlaceId)
                    .setAddress(it.addressLine1 + it.addressLine2)
                    .setLatLng(latLng)
                    .setName(it.dealerName)
                    .build()

                openPlaceDetails(place)
            }
        }
    }

    /**
     * Reopens the bottom panel: with search enabled only the route menu is shown; otherwise
     * navigation state is cleared and the curated or Google results are redrawn and scrolled to
     * the row saved in mode.
     */
    private fun updateBottomPanel() {
        val isSearchEnabled = navigationViewModel.searchEnabled.value == true
        if (isSearchEnabled) {
            openRouteMenu()
        } else {
            clearNavigationState()
            val isDestinationAvailable = navigationViewModel.bannerVisible.value == true
            if (isDestinationAvailable) {
                showPoiResults(navigationViewModel.alternatives)
                binding.listView.scrollToPosition(navigationViewModel.mode)
            } else {
                showRouteResults(navigationViewModel.steps)
                binding.listView.scrollToPosition(navigationViewModel.mode)
            }
        }
    }

    /**
     * Shows the origin location and, unless it is a SINGLE location, redraws the matching result
     * list. A null origin has a null type, which does not equal SINGLE, so it reaches the last
     * branch that re-enables routes and hides the list.
     */
    private fun showSearchResults() {
        clearNavigationState()
        resetGuideline()
        val location = navigationViewModel.originLocation.value
        displayLocation(location)
        val type = location?.locationType?.name
        if (type.equals(SearchMode.SINGLE.name, ignoreCase = false)) {
            return
        }
        if (location != null) {
            if (navigationViewModel.bannerVisible.value == true) {
                showPoiResults(navigationViewModel.alternatives)
            } else showRouteResults(navigationViewModel.steps)
        } else {
            navigationViewModel.routeEnabled.value = true
            hideQuickAccessList()
        }
    }

    /**
     * Handles a resolved place. With isSavedLocationSelected it fills mLocation from the place;
     * otherwise it builds a new SINGLE location, starts a weather lookup, opens the detail panel
     * and resets the save sheet to save wording. place.name must be non-null, since the cast
     * throws on null.
     */
    private fun onPlaceSelected(place: Place) {
        resetPlaceDetails()

        if (isSavedLocationSelected) {
            navigationViewModel.originLocation.value = mLocation
            populateLocationFromPlace(mLocation, place)
        } else {
            navigationViewModel.selectedPlace.value = place

            val category = place.types?.firstOrNull()?.name
            mLocation = Location(
                place.name as String,
                place.latLng?.latitude,
                place.latLng?.longitude,
                category,
                false,
                place.address,
                place.id,
                SearchMode.SINGLE
            )

            // Weather is requested only when both coordinates exist; a missing one shows the
            // unable-to-fetch toast instead.
            place.latLng?.latitude?.let {
                if (place.latLng?.longitude != null) {
                    fetchWeather(place.latLng?.latitude!!, place.latLng?.longitude!!)
                } else {
                    Toast.makeText(activity, getString(R.string.unable_to_fetch_weather), Toast.LENGTH_SHORT).show()
                }
            } ?: run {
                Toast.makeText(activity, getString(R.string.unable_to_fetch_weather), Toast.LENGTH_SHORT).show()
            }

            navigationViewModel.originLocation.value = mLocation
            navigationViewModel.panelVisible.value = true

            showPlaceDetails(context, place)

            showBottomSheet()

            routeDetailsBottomSheet.firstLabel.text = getString(R.string.save_location).uppercase(Locale.ROOT)
            savelocationBottomSheet.labelThree.text = getString(R.string.save_this_location)
            savelocationBottomSheet.ssidInput.text.clear()

        }

        hideLoading()
    }

    /**
     * A SINGLE location moves the marker and becomes the route location; a MULTIPLE one opens its
     * list through onLocationSelected. Anything else, including null, returns at once while a save
     * is in progress, redraws the last results when a refresh is pending, or else shows the quick
     * access list.
     */
    private fun handleLocationClick(location: Location?) {
        if(location?.locationType?.name.equals(SearchMode.SINGLE.name)) {
            location?.let { it ->
                updateLocationMarker(it)
                updateRouteLocation(it)
                mLocation.name = it.name
            }
        } else if(location?.locationType?.name.equals(SearchMode.MULTIPLE.name)) {
            location?.let { onLocationSelected(it) }
        } else {

            if(navigationViewModel.saveInProgress.value==true) {
                navigationViewModel.saveInProgress.value = true
                return
            }
            if(navigationViewModel.refreshPending.value == true) {
                refreshPlaceList()
            } else {
                navigationViewModel.quickAccessVisible.value = true
                updateQuickAccessList()
            }
        }
    }

    private fun returnToHome() {
        (activity as REHomeActivity).navigateToHome()
    }

    /**
     * A null location builds mLocation from the place, with from choosing the Confirm Name wording
     * when it equals addLocation; a given location is filled from the place instead. Both paths
     * then mark a save in progress, publish mLocation and open the detail panel.
     */
    private fun handlePlaceSelected(place: Place, location: Location?, from: String?) {
        // Set the selected place
        navigationViewModel.selectedPlace.value = place

        // Update the location model
        if (location == null) {
            setLocationFromPlace(place, from)

            // Request a fresh location at the selected place
            val latLng = place.latLng
            if (latLng != null) {
                place.latLng?.let { latLng ->
                    requestLocationAt(latLng.latitude, latLng.longitude)
                }
            }
        } else {
            populateLocationFromPlace(location, place)
        }

        navigationViewModel.saveInProgress.value = true
        navigationViewModel.currentLocation.value = mLocation
        updateSaveButtonState()

        showPlaceDetails(view?.context, place)
        showBottomSheet()
    }

    private fun dismissLoadingDialog() {
        loadingDialog2?.cancel()
    }


    /**
     * Shows the loader and runs RouteTask with this fragment, which implements RouteCallback, as
     * its receiver and the bike name as its single argument.
     */
    private fun shareLocation(bikeName: String) {
        showLoading()
        RouteTask(this).execute(bikeName)

    }
    /**
     * Copies every key of the JSON object into the bundle as a string (optString turns numbers and
     * booleans into text) and sends them as one event.
     */
    private fun logEvent(mEventProperties: JSONObject) {
        showLoading()
        AppUtils.logEvent("k_dash_navigation", Bundle().apply { mEventProperties.keys().forEach { putString(it, mEventProperties.optString(it)) } })
        hideLoading()
    }

    /**
     * Rebinds the quick access list from storage; with fewer than five entries the content layout
     * is shown and the caption hidden, and from five entries on the opposite.
     */
    private fun updateQuickAccessList() {
        quickAccessBottomSheet.itemsList.adapter = PlaceListAdapter(RecentRouteLocationManager.getQuickAccessPois(requireContext()), requireContext(), this)
        if(RecentRouteLocationManager.getQuickAccessPois(requireContext()).size < 5) {
            quickAccessBottomSheet.contentLayout.visibility = View.VISIBLE
            quickAccessBottomSheet.captionText.visibility = View.GONE
        } else {
            quickAccessBottomSheet.contentLayout.visibility = View.GONE
            quickAccessBottomSheet.captionText.visibility = View.VISIBLE
        }
    }

    /**
     * Starts location updates when the client exists and device location is on; if location is off
     * nothing happens. Without a client it only hides the loader and tries to create one, so
     * updates start on a later call.
     */
    private fun requestLocationUpdate() {
        locationClient?.let {
            if (AppUtils.isLocationEnabled(requireContext())) {
                showLoading()
                // The first fix recentres the map and hides the loader (onLocationChanged).
                isDisplayed = true
                // The last known position is posted at once so the weather observer can act before
                // the first new update; removing the listener before adding it keeps a single
                // registration across repeated calls.
                mapViewModel.startLocation?.value = locationClient?.getLocation()
                locationClient?.removeListener(this)
                locationClient!!.addListener(this)
                locationClient!!.start()
            }
        } ?: run {
            hideLoading()
            initLocationClient()
        }
    }

    /**
     * With device location off the client stays null and a toast asks to turn it on, so the next
     * requestLocationUpdate tries again.
     */
    private fun initLocationClient() {
        if(AppUtils.isLocationEnabled(requireContext())) {
            locationClient = LocationHelper(requireContext())
        } else Toast.makeText(requireContext(), getString(R.string.turn_on_gps), Toast.LENGTH_SHORT).show()
    }
    /**
     * Uses the default magnetic field sensor at SENSOR_DELAY_GAME; a device without one leaves
     * sensor null and registers nothing.
     */
    private fun registerSensor() {
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (sensor != null)
            sensorManager?.
            registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * Builds mLocation as an unsaved SINGLE location from the place's first type and prepares the
     * save sheet: Confirm Name wording when from equals addLocation, ignoring case, save wording
     * otherwise. place.types, when non-null, must hold an entry.
     */
    private fun setLocationFromPlace(place: Place, from: String?) {
        val placeName = place.name
        mLocation = Location(placeName, place.latLng?.latitude, place.latLng?.longitude, place.types?.get(0)?.name, false, place.address, place.id, SearchMode.SINGLE)
        isSavedLocation = false
        routeDetailsBottomSheet.contentLayout.visibility = View.VISIBLE
        routeDetailsBottomSheet.firstLabel.text = getString(R.string.Save_Location).uppercase(
            Locale.ROOT)
        if(from.equals("addLocation", true)) {
            cameraMoved = true
            savelocationBottomSheet.labelThree.text = getString(R.string.Confirm_Name)
            savelocationBottomSheet.ssidInput.text = Editable.Factory.getInstance().newEditable(mLocation.name)
        }
        else {
            cameraMoved = false
            savelocationBottomSheet.labelThree.text = getString(R.string.Save_this_Location)
            savelocationBottomSheet.ssidInput.text = Editable.Factory.getInstance().newEditable(mLocation.name)

        }
        // A saved entry with the same place id switches to rename wording; isLocationSaved also
        // writes the saved name into mLocation.name, so the label shows the saved name, not the
        // place's name.
        if(isLocationSaved(place, null)){
            routeDetailsBottomSheet.firstLabel.text = getString(R.string.rename_Location).uppercase(
                Locale.ROOT)
            savelocationBottomSheet.labelThree.text = getString(R.string.rename_Location) + " " +  mLocation.name
            savelocationBottomSheet.ssidInput.text = Editable.Factory.getInstance().newEditable(mLocation.name)
        }
    }
    private fun initPlacesService() {
        placesAdapter =  PlacesService(requireContext(), AppUtils.getREGoogleKeys().apiKey)
    }
    /**
     * Saves or edits from the save sheet's trimmed text. For an unsaved place under 20 stored
     * entries it adds a new one; at 20 or more it renames only an already saved place and
     * otherwise shows the limit toast. For an edit it finds the entry whose name equals
     * mLocation.name exactly and replaces it with mLocation under the new name.
     */
    private fun saveLocation() {
        val userSavedList = RecentRouteLocationManager.getSavedLocationList(requireContext())
        val string = savelocationBottomSheet.ssidInput.text.trim().toString()
        if(!isSavedLocation) {
            if (userSavedList.size < 20) {
                saveNewLocation(string)

            } else {
                // isLocationSaved matches by place id and also copies the saved name into the
                // title bar.
                if(isLocationSaved(null, mLocation)) {
                    renameLocation(string)
                }
                else  Toast.makeText(requireContext(), getString(R.string.only_20location_can_be_saved), Toast.LENGTH_SHORT).show()
            }
        } else {
            for (i in userSavedList) {
                if (string.isNotEmpty()) {
                    if (i.name.equals(mLocation.name, false)) {
                        val index = userSavedList.indexOf(i)
                        mLocation.name = string
                        navigationViewModel.currentLocation.value = mLocation
                        userSavedList[index] = mLocation
                        RecentRouteLocationManager.replaceSavedLocationList(userSavedList, requireContext())
                        navigationViewModel.saveInProgress.value = false
                        navigationViewModel.saveEnabled.value = false
                        navigationViewModel.recenterVisible.value = false
                        navigationViewModel.locationSaved.value = true
                        navigationViewModel.toastMessage.value = getString(R.string.location_updated_sucessfully, mLocation.name)
                        break
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.Location_Name_cannot_be_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
    /**
     * Called when scrolling settles on a Google result: all results are redrawn as grey markers,
     * then the camera centres on the visible one at zoom 17 with a highlighted marker. The
     * position must be non-null, since the cast throws on null; setupScrollListener filters out -1
     * before calling.
     */
    private fun onVisiblePoiChanged(visibleItemPosition: Int?) {
        val selectedPlace = visibleItemPosition?.let { navigationViewModel.searchResults[it] } as GooglePoiSearchResult
        clearNavigationState()
        navigationViewModel.searchResults.forEach {
            it as GooglePoiSearchResult
            val latLng = it.address.position!!.latitude
            val lng = it.address.position!!.longitude
            val centerLatLng = LatLng(latLng, lng)
            showPOIMarker(
                centerLatLng,
                it.poiName,
                createMarkerIcon(
                    requireContext(),
                    R.drawable.ic_poi_gray_bg
                ),
                false,
                it.iconUrl
            )
        }
        val latLng = selectedPlace.address.position!!.latitude
        val lng = selectedPlace.address.position!!.longitude
        val centerLatLng = LatLng(latLng, lng)
        getNavigationRoot()?.moveCamera(
            centerLatLng,
            17f
        )
        // With a non-null iconUrl the highlighted marker's icon is loaded from that URL and the
        // red drawable is not shown; the red icon applies only to a result without an icon URL.
        showHighLightedPOIMarker(
            centerLatLng,
            selectedPlace.poiName,
            createMarkerIcon(
                requireContext(),
                R.drawable.ic_location_red
            ),
            false,
            selectedPlace.iconUrl
        )
    }

    /**
     * Checks a new name against the saved list and saves it: an exact name match sets nameExists,
     * an empty name shows a toast, a quick-access entry with the same place id is renamed, and
     * otherwise the location is added. With an empty saved list it saves through
     * saveLocationWithName.
     */
    private fun checkLocationName(userSavedList: ArrayList<Location>, string: String) {
        if(userSavedList.isNotEmpty()) {
            for (i in userSavedList) {
                if (string.isNotEmpty()) {
                    if (i.name.equals(string, false)) {
                        navigationViewModel.nameExists.value = true
                        return
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.Location_Name_cannot_be_empty),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
            val quickAccessList: RePois = RecentRouteLocationManager.getQuickAccessList(requireContext())[0] as RePois
            val quickAccessLocations = quickAccessList.list as ArrayList<Location>
            for(i in quickAccessLocations) {
                if (i.placeId.equals(mLocation.placeId, false)) {
                    val index = quickAccessLocations.indexOf(i)
                    i.name = string
                    quickAccessLocations[index] = i
                    // rename quick list
                    val result = findSavedLocationName(mLocation.placeId)

                    // The old name is read from the saved list before the renamed list is written
                    // back, so the message names the old name and then the new one.
                    val oldLocation = result.second
                    navigationViewModel.toastMessage.value =  getString(R.string.rename_location_success, oldLocation, i.name)
                    RecentRouteLocationManager.replaceSavedLocationList(quickAccessLocations, requireContext())
                    navigationViewModel.saveEnabled.value = false
                    navigationViewModel.saveSucceeded.value = true

                    // The quick-access POI that still carries the old name is replaced by the
                    // renamed entry, so both lists show the new name; only the first match
                    // changes.
                    val quick_list = RecentRouteLocationManager.getQuickAccessPois(requireContext())
                    for(j in quick_list) {
                        if(j.name.equals(oldLocation, false)) {
                            val indexQuick = quick_list.indexOf(j)
                            j.name = i.name
                            quick_list[indexQuick] = i
                            RecentRouteLocationManager.saveQuickAccessPois(quick_list, requireContext())
                            break
                    }
                    }
                    return
                }
            }

            mLocation.name = string
            RecentRouteLocationManager.addSavedLocation(mLocation, requireContext())
            navigationViewModel.saveEnabled.value = false
            navigationViewModel.saveSucceeded.value = true
            navigationViewModel.toastMessage.value = getString(R.string.location_has_been_saved)
            val params = Bundle().apply {
                putString("screenname", "K Dash Save Location Confirmation Screen")
                putString("source", getCurrentLatLng().toString())
                putString("destination", mLocation.name)
                putString("header_title", "Navigation")
            }
            AppUtils.logEvent("openScreen", params)
            return
        }

        saveLocationWithName(string)
    }
    private fun selectSavedLocation(location: Location) {
        // Convert Location to Place
        val place = Place.builder()
            .setName(location.name)
            .setId(location.placeId)
            .setLatLng(
                location.latitude?.toDouble()?.let {
                    location.longitude?.toDouble()?.let { it1 ->
                        LatLng(
                            it,
                            it1
                        )
                    }
                }
            )
            .build()

        // Set the selected place in the view model
        navigationViewModel.selectedPlace.value = place

        // The place gets a position only when both coordinates exist; the marker, route location
        // and weather lookup follow, each skipping a missing coordinate.
        updateLocationMarker(location)
        updateRouteLocation(location)
        if (location.latitude != null && location.longitude != null) {
            requestLocationAt(location.latitude!!, location.longitude!!)
        }
    }


    private fun removeCurrentLocation() {
        RecentRouteLocationManager.removeSavedLocation(mLocation, requireContext())
    }

    /**
     * Under 20 stored entries renameLocation decides between a duplicate name, a rename by place
     * id and a new entry; at 20 or more only an already saved place, matched by place id, can be
     * renamed, and any other save shows the limit toast.
     */
    private fun saveCurrentLocation() {
        val savedLocalList =
            RecentRouteLocationManager.getSavedLocationList(requireContext())
        val userEnteredLocationName: String =
            savelocationBottomSheet.ssidInput.text.trim().toString()
        if (savedLocalList.size < 20) {
            val list: ArrayList<Location> = savedLocalList
            renameLocation(list, userEnteredLocationName)
        } else {
            val isSaved = findSavedLocationName(mLocation.placeId).first
            if (isSaved) {
                renameSavedAndRecentLocation(userEnteredLocationName)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.only_20location_can_be_saved),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shows a place's details; without a context or a view it does nothing. The photo strip
     * appears only when the place has photos, and the route is requested only when a navigator
     * exists; the loader stays until distanceReady turns true, which is then set back to false so
     * the next route can signal again.
     */
    private fun showPlaceDetails(context: Context?, place: Place) {
        val currentContext = context ?: return
        if (this.view == null) return
        val rootFragment = getNavigationRoot()
        rootFragment?.hideMapPanel()
        // Check for photos
        val photos = place.photoMetadatas
        val isPhotoEmpty = photos.isNullOrEmpty()
        if (!isPhotoEmpty) {
            routeDetailsBottomSheet.firstList.visibility = View.VISIBLE
            val placesService =
                PlacesService(currentContext, AppUtils.getREGoogleKeys().getAPIKey())
            placesService.initialize(Locale.getDefault())
            routeDetailsBottomSheet.firstList.adapter =
                PhotoAdapter(placesService, place.photoMetadatas)
        } else {
            routeDetailsBottomSheet.firstList.visibility = View.GONE
        }
        if (getNavigator() == null) {
            hideLoading()
            return
        }
        showLoading()
        getNavigator()?.let {
            getNavigationRoot()?.getNavigationSettingPrefManager()?.let { it1 ->
                navigationViewModel.fetchRoute(it, it1)
            }
        }
        navigationViewModel.distanceReady.observe(viewLifecycleOwner) {
            if (it) {
                hideLoading()
                navigationViewModel.distanceReady.value = false
            }
        }
    }

    /**
     * Makes the picked result the origin and selected place. A Google POI needs a position and
     * uses its first category as type; a curated POI uses ReCurated as type and its
     * primaryImageMobile value as place id. When both are given, the curated one is applied last
     * and its values remain.
     */
    private fun handleLocationResponse(poi: GooglePoiSearchResult?, recuratedPoi: CuratedPoi?) {
        if (poi != null && poi.address?.position != null) {
            val name = poi.poiName
            val lat = poi.address?.position?.latitude
            val lng = poi.address?.position?.longitude
            // The category list must be non-empty; toList()[0] throws otherwise.
            val type = poi.poiCategories.toList()[0].toString()
            val address = poi.address?.formattedAddress
            val placeId = poi.placeId
            val singleValue = SearchMode.SINGLE
            // Store new location in mLocation
            mLocation = Location(
                name,
                lat,
                lng,
                type,
                false,
                address,
                placeId,
                singleValue
            )
            isSavedLocation = false

            val originLocation = navigationViewModel.originLocation
            originLocation.value =mLocation
            updateLocationDetails(poi.poiName, poi.placeId)
            navigationViewModel.selectedPlace.value =
                Place.builder().setName(poi.poiName)
                    .setLatLng(LatLng(poi.address?.position?.latitude!!, poi.address?.position?.longitude!!))
                    .setTypes(mutableListOf(Place.Type.GEOCODE)).build()

        }
        if (recuratedPoi != null) {
            val name = recuratedPoi.dealerName

            val lat = recuratedPoi.latitude
            val lng = recuratedPoi.longitude
            val type = "ReCurated"
            val address= recuratedPoi.addressLine1+recuratedPoi.addressLine2
            val placeId = recuratedPoi.primaryImageMobile
            val singleValue = SearchMode.SINGLE
            // Store new location in mLocation
            mLocation = Location(
                name,
                lat,
                lng,
                type,
                false,
                address,
                placeId,
                singleValue
            )
            isSavedLocation = false

            val originLocation = navigationViewModel.originLocation
            originLocation.value =mLocation
            updateLocationDetails(recuratedPoi.dealerName, recuratedPoi.primaryImageMobile)
            navigationViewModel.selectedPlace.value =
                Place.builder().setName(recuratedPoi.dealerName)
                    .setLatLng(LatLng(recuratedPoi.latitude!!, recuratedPoi.longitude!!))
                    .setTypes(mutableListOf(Place.Type.GEOCODE)).build()

        }

    }

    /**
     * Stores the location under the given name and signals success through bannerVisible,
     * voiceEnabled and searchQuery; an empty name shows a toast and saves nothing.
     */
    private fun saveLocationWithName(userEnteredLocationName: String) {
        if (userEnteredLocationName.isNotEmpty()) {
            mLocation.name = userEnteredLocationName
            RecentRouteLocationManager.addSavedLocation(mLocation, requireContext())
            navigationViewModel.bannerVisible.value = false
            navigationViewModel.voiceEnabled.value = true
            navigationViewModel.searchQuery.value =
                getString(R.string.location_has_been_saved)

            val bundle = Bundle().apply {
                putString("screenname", "K Dash Save Location Confirmation Screen")
                putString("source", "${getCurrentLatLng()}")
                putString("destination", mLocation.name)
                putString("header_title", "Navigation")
            }
            AppUtils.logEvent("openScreen", bundle)

        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.Location_Name_cannot_be_empty),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Draws a vector resource into an ARGB_8888 bitmap of its intrinsic size for use as a marker
     * icon. The resource must exist (!!), and a drawable with no intrinsic size makes createBitmap
     * throw, since width and height must be positive.
     */
    private fun createMarkerIcon(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)!!
        vectorDrawable.setBounds(
            0, 0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Calls the root's checkVolumeFixed, then opens the route screen for one place with the
     * remaining flags false.
     */
    private fun openPlaceDetails(selectedPlace: Place) {
        val rootFragment = getNavigationRoot()
        rootFragment?.checkVolumeFixed()

        navigate(
            HomeFragmentDirections.actionToRouteFragment(
                false,
                selectedPlace,
                null,
                false,
                false,
                false
            )
        )

    }

    /**
     * Opens a category location: GarageCafe, Dealers and ServiceCenter turn the banner on and use
     * the location name as the curated-search keyword; any other type turns it off and uses the
     * type, which must name a PoiCategory. The search itself runs on a later location update in
     * onLocationChanged. location must be non-null, since its name is read with !!.
     */
    private fun onLocationSelected(location: Location?) {

        hideBottomSheets()
        quickAccessBottomSheet.captionText.visibility = View.VISIBLE
        updateQuickAccessState()
        if (location?.type.equals("GarageCafe")
            || location?.type.equals("Dealers")
            || location?.type.equals("ServiceCenter")
        ) {
            quickAccessBottomSheet.captionText.visibility = View.VISIBLE
            updateQuickAccessState()
            navigationViewModel.bannerVisible.value = true
            navigationViewModel.originLocation.value = location
            navigationViewModel.currentTitle = location?.name!!
            currentText = location.name!!
            showLocationSheet()
        } else {
            navigationViewModel.bannerVisible.value = false
            navigationViewModel.originLocation.value = location
            navigationViewModel.currentTitle = location?.name!!
            currentText = location.type!!
            showLocationSheet()
        }
    }

    internal fun createMarkerIconWithOverlay(
        context: Context,
        vectorResId: Int,
        vectorDrawable: Drawable
    ): BitmapDescriptor = createMarkerIconWithDrawable(context, vectorResId, vectorDrawable)

    /**
     * Like openPlaceDetails but passes four arguments, leaving the action's remaining parameters
     * at their defaults.
     */
    private fun openPlaceRoute(selectedPlace: Place) {
        val rootFragment = getNavigationRoot()
        rootFragment?.checkVolumeFixed()
        navigate(
            HomeFragmentDirections.actionToRouteFragment(
                false,
                selectedPlace,
                null,
                false
            )
        )
    }


    /**
     * Logs a detail-screen event on every state change, including dragging and settling, reading
     * mLocation.name, so a place must be set before the sheet moves. Collapsed shows the content
     * layout and hides the header, expanded does the opposite, and other states change no views.
     */
    private fun setupRouteSheetCallback() {
        val bottomSheetBehavior = BottomSheetBehavior.from(routeDetailsBottomSheet.root)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val bundle = Bundle().apply {
                    putString("screenname", "K Dash Location Detail Screen")
                    putString("destination", mLocation.name)
                    putString("Journey_time", navigationViewModel.durationText.value as String?)
                    putString("Journey_kms", navigationViewModel.distanceText.value as String?)
                    if (REApplication.getInstance().isDeviceConnected()){
                        putString("connection_status", "active")

                    }else{
                        putString("connection_status", "inactive")

                    }
                }
                AppUtils.logEvent("openScreen", bundle)
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        routeDetailsBottomSheet.contentLayout.visibility = View.VISIBLE
                        routeDetailsBottomSheet.homeHeader.root.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        routeDetailsBottomSheet.contentLayout.visibility = View.GONE
                        routeDetailsBottomSheet.homeHeader.root.visibility = View.VISIBLE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Shows a location: sets the title and mLocation, and when both coordinates exist resets
     * navigation, which clears markers, before drawing the default marker at zoom 17, so the new
     * marker survives. A null location does nothing.
     */
    private fun displayLocation(result: Location?) {
        result?.let { loc ->
            binding.titleText.text = loc.name
            mLocation = loc
            val latLng = loc.latitude?.toDouble()?.let { lat ->
                loc.longitude?.toDouble()?.let { lng ->
                    LatLng(lat, lng)
                }
            }
            latLng?.also { target ->
                resetNavigation()
                getNavigationRoot()?.drawMarkerDefault(target)
                getNavigationRoot()?.moveCamera(target, 17f)
            }
        }
    }

    /**
     * LiveData keeps the latest posted value, so the save-trail screen opened next receives the
     * trail when it starts observing.
     */
    private fun publishRouteResult(clusterInfo: BreadcrumbTrail) {
        routeViewModel.clusterInfo.postValue(clusterInfo)
        navigate(HomeFragmentDirections.actionToSaveBreadcrumbTrailFragment())
        hideLoading()
    }


    /**
     * Shows the action button while accuracy is below high and hides it at high; in both cases the
     * magnetic listener is unregistered, so after one accuracy report the sensor stays off until
     * the calibration popup's done button registers it again.
     */
    private fun toggleRouteUpdates(show: Boolean) {
        if (show) {
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }
        sensor?.also { sensorManager?.unregisterListener(this) }
    }

    /**
     * Checks the saved list by place id, using the place when given, otherwise the location. On a
     * match it writes the saved name into the title bar, and on the place path also into
     * mLocation.name; with several matches the last one's name remains. Both comparisons are
     * null-safe equality, so a null id matches a saved entry whose id is also null.
     */
    private fun isLocationSaved(place: Place?, location: Location?): Boolean {
        val savedLocalList =
            RecentRouteLocationManager.getSavedLocationList(requireContext())

        var locFound = false

        if (place != null) {
            // Search by place ID
            for (loc in savedLocalList) {
                if (place.id == loc.placeId) {
                    binding.titleText.text = loc.name
                    mLocation.name = loc.name
                    locFound = true
                }
            }
        } else if (location != null) {
            // Fall back to the location's place ID
            for (loc in savedLocalList) {
                if (location.placeId.equals(loc.placeId)) {
                    binding.titleText.text = loc.name
                    locFound = true
                }
            }
        }

        return locFound
    }

    /**
     * Opens the search screen with the given text, using an empty string for null.
     */
    private fun showMessageScreen(text: String?) {
        navigate(
            HomeFragmentDirections.actionToSearchFragment(null, false, text ?: "")
        )

    }

    /**
     * Handles the arguments from onViewCreated, which are passed positionally: the category flag
     * arrives as rename, the detail-screen flag as preFetchSearchToken, viewName as
     * preFetchRouteToken, and the route, navigation and search flags as the last three. The first
     * true branch below runs and the rest are skipped.
     */
    private fun handleNavigationAction(
        place: Place?,
        location: Location?,
        rename: Boolean,
        preFetchSearchToken: Boolean,
        preFetchRouteToken: String?,
        shareImportDisabled: Boolean,
        showLiveButton: Boolean,
        deleteLiveRoute: Boolean
    ) {
        when {
            rename -> handleLocationClick(location)
            preFetchSearchToken -> {
                handleRouteAction(preFetchRouteToken.orEmpty())
            }

            shareImportDisabled -> {
                clearRouteViews()
                updateSaveButtonState()
            }

            showLiveButton -> {
                resetNavigation()
            }

            deleteLiveRoute -> {
                handleLocationResult(location, place)
            }

            // viewName also reaches handlePlaceSelected as from, where the value addLocation
            // selects the Confirm Name wording.
            place != null -> {
                showPlaceNavigation(place, location, preFetchRouteToken)

            }

            location != null -> {
                showLocationOnMap(location)
            }

            // With no flags, place or location and the panel explicitly hidden, navigation resets
            // once the navigator is ready; an unset panel state matches no branch.
            navigationViewModel.panelVisible.value == false -> {
                getNavigationRoot()?.whenNavigatorReady { resetNavigation() }
            }
        }

    }

    /**
     * Looks up a saved entry by place id and returns whether it exists with its name; with several
     * matches the last one's name is returned, and a null id returns false with an empty name.
     */
    private fun findSavedLocationName(placeId: String?): Pair<Boolean, String> {
        val context = requireContext()
        val savedLocations = RecentRouteLocationManager.getSavedLocationList(context)
        var isLocationSaved = false
        var locationName = ""
        if (placeId != null) {
            savedLocations.forEach { savedLocation ->
                if (placeId == savedLocation.placeId) {
                    isLocationSaved = true
                    locationName = savedLocation.name
                }
            }
        }
        return Pair(isLocationSaved, locationName)
    }

    /**
     * Replaces the first quick-access POI whose place id equals mLocation's with mLocation and
     * saves the list; when mLocation has never been set, it hides the panel instead.
     */
    private fun updateSavedLocation() {
        if (::mLocation.isInitialized) {
            val quickAccessPoisList = RecentRouteLocationManager.getQuickAccessPois(requireContext())
            for (quickPoi in quickAccessPoisList) {
                if (quickPoi.placeId.equals(mLocation.placeId)) {
                    // Update the quickPoi with the new latest poi
                    val updateIndex = quickAccessPoisList.indexOf(quickPoi)
                    if (updateIndex != -1) {
                        quickAccessPoisList[updateIndex] = mLocation
                        RecentRouteLocationManager.saveQuickAccessPois(quickAccessPoisList, requireContext())
                        break
                    }
                }
            }
        }
        else {
            navigationViewModel.panelVisible.value = false
        }
    }

    private fun handleSharedRoute() {
        // Import location or route if imported from shared link
        val preFetchData = DeviceRepository.getSharedRoute(requireActivity())
        // org.json's getString throws JSONException for a missing key rather than returning null,
        // so data without shareType, or a BCT route without code, ends in the catch and nothing is
        // imported.
        try {
            val jsonObject = JSONObject(preFetchData)
            if (jsonObject.getString("shareType") != null && jsonObject.getString("shareType")
                    .equals("TBT_Route", true)
            ) {
                // A TBT route clears the panels and places, runs the share code when present and
                // opens the shared route; a BCT route does the same through its required code.
                resetPanels()
                clearSharedRouteState()
                parseSharedRoute(jsonObject)
                getNavigationRoot()?.openSharedRoute()
            } else if (jsonObject.getString("shareType") != null &&
                jsonObject.getString("shareType").equals("BCT_Route", true) &&
                jsonObject.getString("code") != null
            ) {
                Log.d("TestShare", "populateBCTSharedToken")
                resetPanels()
                val code = jsonObject.getString("code")
                handleShareCode(code)
                getNavigationRoot()?.openSharedRoute()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

/**
 * Stops navigation and removes all destinations from the navigator.
 */
private fun clearNavigationState() {
    // The map is cleared first, then the navigator's destinations and the root's route preview;
    // each step is skipped when its target is null.
    stopNavigation()
    getNavigator()?.clearDestinations()
    getNavigationRoot()?.clearRoutePreview()
}

/**
 * Hides the loading state, shows the result panel and displays the search results.
 */
private fun showSearchResults(list: List<PoiSearchResult?>) {
    // Google results only: hides the loaders, shows the content layout above the map and hands the
    // list to findRoutes.
    navigationViewModel.loadingState.value = false
    hideLoading()
    binding.contentLayout.visibility = View.VISIBLE
    getNavigationRoot()?.updateBottomMargin()
    findRoutes(list)
}

/**
 * Drops the selected place and returns the map to the current location.
 */
fun onCloseClicked(view: View?) {
    // Closing a place removes its cached entry before clearSelectedPlace, since clearing the
    // selection first would lose the id. The map then returns to the current position, and a
    // weather lookup runs for it when both coordinates are known.
    getNavigationRoot()?.setBottomMarginForMap()
    getNavigationRoot()?.clearRoutePreview()
    val id = navigationViewModel.selectedPlace.value?.id
    if (id != null) {
        navigationViewModel.placeCache.remove(id)
    }
    clearSelectedPlace()
    navigationViewModel.routeDetailsVisible.value = false
    binding.titleText.text = ""
    hideQuickAccessList()
    navigationViewModel.loadingState.value = true
    clearSearchState()
    clearNavigationState()
    // The route menu reopens only when no route is active; an unset state counts as inactive.
    if (navigationViewModel.isRouteActive.value != true) {
        openRouteMenu()
    }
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
    // Markers are cleared before drawing, so markers from an earlier search never mix with these
    // results.
    clearMarkers()
    if (pois != null && pois.isNotEmpty()) {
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
        // The camera fits all markers with a padding of 20% of the screen width; on a
        // 1080-pixel-wide screen that is 216 pixels.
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
        navigationViewModel.searchEnabled.value =
            true

        binding.contentLayout.visibility =
            View.VISIBLE

        getNavigationRoot()?.updateBottomMargin()

        val helper: SnapHelper =
            LinearSnapHelper()
        // attachToRecyclerView throws IllegalStateException when a fling listener is already set,
        // so the previous one is cleared before the new snap helper attaches.
        binding.listView.onFlingListener = null
        helper.attachToRecyclerView(binding.listView)

        // The list is kept twice: poiResults feeds the adapter and curatedPoiList is read by
        // showPoiMarkers; isRouteListShown false makes the scroll listener use showPoiMarkers.
        navigationViewModel.poiResults.clear()
        navigationViewModel.poiResults.addAll(pois)
        navigationViewModel.curatedPoiList.apply { clear(); addAll(pois) }
        navigationViewModel.isRouteListShown.value = false
        binding.listView.adapter =
            PoiResultAdapter(
                navigationViewModel.poiType,
                navigationViewModel.poiResults,
                requireContext(),
                this,
                this,
                this
            )

        val selected = pois[0]
        val firstLatLng = LatLng(
            selected.latitude,
            selected.longitude
        )

        // The first result is highlighted with defaultLabel as its image URL, so its icon is
        // loaded from that URL.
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
    // Null or empty results show the not-found toast, turn search off and return the map to its
    // plain state.
    Toast.makeText(
        requireContext(),
        getString(
            R.string.result_not_found
        ),
        Toast.LENGTH_SHORT
    ).show()
    navigationViewModel.loadingState.value =
        true
    navigationViewModel.searchEnabled.value =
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
    // Markers are cleared first, and the title shows the label for the current POI type even when
    // no results follow.
    clearMarkers()

    binding.titleText.text =
        AppUtils.getLocationLabel(
            navigationViewModel.poiType,
            context
        )

    if (results != null && results.isNotEmpty()) {
        val builder = LatLngBounds.builder()
        for (result in results) {
            // Every result must be a GooglePoiSearchResult with a position; another subtype throws
            // ClassCastException and a missing position throws at !!.
            val googlePoi =
                result as GooglePoiSearchResult
            val latLng = LatLng(
                googlePoi.address.position!!.latitude,
                googlePoi.address.position!!.longitude
            )
            builder.include(
                MarkerOptions()
                    .position(latLng)
                    .position
            )
            showPOIMarker(
                latLng,
                googlePoi.poiName,
                createMarkerIcon(
                    requireContext(),
                    R.drawable.ic_poi_gray_bg
                ),
                false,
                googlePoi.iconUrl
            )
        }

        val bounds =
            builder.build()
        val widthPixels =
            resources.displayMetrics.widthPixels
        val heightPixels =
            resources.displayMetrics.heightPixels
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
        navigationViewModel.searchEnabled.value =
            true

        val helper: SnapHelper =
            LinearSnapHelper()
        binding.listView.onFlingListener = null
        helper.attachToRecyclerView(binding.listView)

        // Nulls are dropped before storing, so row positions match searchResults indexes, which
        // onVisiblePoiChanged relies on; isRouteListShown true sends scroll events there.
        navigationViewModel.searchResults.apply { clear(); addAll(results.filterNotNull()) }
        navigationViewModel.isRouteListShown.value = true
        // The adapter gets the current position, so getCurrentLatLng() must be non-null here.
        binding.listView.adapter =
            PoiListAdapter2(
                navigationViewModel.poiType,
                results.filterNotNull(),
                requireContext(),
                getCurrentLatLng()!!,
                this,
                this,
                this
            )

        val selected = results[0] as GooglePoiSearchResult
        val firstLatLng = LatLng(
            selected.address.position!!.latitude,
            selected.address.position!!.longitude
        )
        showHighLightedPOIMarker(
            firstLatLng,
            selected.poiName,
            null,
            false,
            selected.iconUrl
        )
        setupRecyclerScroll()
        return
    }
    // Null or empty results show the not-found toast and clear the map and the list.
    Toast.makeText(
        requireContext(),
        getString(R.string.result_not_found),
        Toast.LENGTH_SHORT
    ).show()
    navigationViewModel.loadingState.value =
        true

    clearSearchState()
    binding.contentLayout.visibility =
        View.GONE
    getNavigationRoot()?.setBottomMarginForMap()
    clearNavigationState()
}

/**
 * Clears both the selected place and its details, which the close, calibration and back paths rely
 * on to empty the panel.
 */
private fun clearSelectedPlace() {
    navigationViewModel.selectedPlace.value = null
    navigationViewModel.selectedPlaceDetails.value = null
}

private fun setupQuickAccessTouch() {
    val group: ViewGroup = quickAccessBottomSheet.innerLayout
    val activity = requireActivity()
    // Touching the sheet clears focus from whichever view holds it and returns false, so the
    // sheet's own touch handling still runs.
    group.setOnTouchListener { v, _ -> activity.currentFocus?.clearFocus(); v.performClick(); false }
}

/**
 * Closes the open result panels and returns to the plain map.
 */
private fun closeSearchResults() {
    // Closes panels from the innermost outward; the steps after these checks run in every case and
    // leave search off, the list hidden and the map clear.
    if (binding.listView.visibility == View.VISIBLE) {
        binding.listView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        getNavigationRoot()?.setBottomMarginForMap()
        navigationViewModel.loadingState.value = true
        navigationViewModel.searchEnabled.value = false
        if (navigationViewModel.listVisible.value == true) {
            clearNavigationState()
        }
    }
    if (binding.coordinatorOne.visibility == View.VISIBLE) {
        binding.coordinatorOne.visibility = View.GONE
        navigationViewModel.loadingState.value = true
        clearSearchState()
    }
    if (binding.coordinatorTwo.visibility == View.VISIBLE) {
        binding.coordinatorTwo.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        getNavigationRoot()?.updateBottomMargin()
    }
    binding.coordinatorTwo.visibility = View.GONE
    navigationViewModel.loadingState.value = true
    navigationViewModel.searchEnabled.value = false
    clearSearchState()
    binding.contentLayout.visibility = View.GONE
    getNavigationRoot()?.setBottomMarginForMap()
    clearNavigationState()
}

private fun notifyHomeActivity() {
    (activity as REHomeActivity).notifyNavigationHome()
}

/**
 * Opens the POI screen, then logs the quick-access Add event with the current POI type and
 * connection state.
 */
fun onQuickAccessAddClicked(v: View) {
    navigate(HomeFragmentDirections.actionToPoiFragment())
    val bundle = Bundle()
    bundle.putString("screenname", "K Dash Navigation Menu Screen")
    bundle.putString("eventCategory", "k_dash_navigation")
    bundle.putString("eventAction", "bottom_quick_access_clicked")
    bundle.putString("eventLabel", "Add")
    if (REApplication.getInstance().isDeviceConnected()) {
        bundle.putString("connection_status", "active")
    } else {
        bundle.putString("connection_status", "inactive")
    }
    bundle.putString("quick_access_type", navigationViewModel.poiType)
    logging.Logger.debug("quick_access_type", navigationViewModel.poiType)
    AppUtils.logAnalyticsEvent("k_dash_navigation", bundle)
}

/**
 * Builds a Place for the resolved waypoint and moves on to the next one.
 */
override fun onPlaceDetailResponse(response: Response<RidesResponse>) {
    // A null body stops the chain, since no further openWayPoint call is made. The first result
    // supplies the id, while name and position come from lastSearch and waypointLatLng set before
    // the request. The prefix increment advances pendingIndex before it is passed on.
    if (response.body() != null) {
        val result = response.body()!!.results[0]
        val place = Place.builder()
            .setName(lastSearch)
            .setId(result.id)
            .setLatLng(waypointLatLng)
            .setTypes(mutableListOf(Place.Type.GEOCODE))
            .build()
        places.add(place)
        openWayPoint(++pendingIndex)
    }
}

/**
 * Logs the text-search event, then opens the search screen with an empty query when location
 * services are on, clearing the map first; otherwise only a toast is shown.
 */
fun onSearchClicked(v: View) {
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

/**
 * Shows the route details and hides the save and rename sheets.
 */
fun onShowRouteDetailsClick(v: View) {
    navigationViewModel.routeDetailsVisible.value = true
    navigationViewModel.saveLocationVisible.value = false
    navigationViewModel.renameVisible.value = false
}

/**
 * Stores the saved locations; finishes an edit of a saved location
 * or switches the route details sheet to renaming.
 */
fun onSavedLocationsClicked(view: View?) {
    // Both branches rebuild group 0 of the quick-access list from the saved list, so the Saved
    // Locations tab follows saves made elsewhere. The route branch restores the list and, when it
    // is visible, its adapter, curated or Google by curatedPoiSelected; the other branch returns
    // the route sheet to rename wording and updates quick access according to showing.
    if (navigationViewModel.isSavingFromRoute.value == true) {
        navigationViewModel.saveLocationVisible.value = false
        navigationViewModel.renameVisible.value = false
        if (binding.coordinatorTwo.visibility == View.GONE) {
            binding.listView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            getNavigationRoot()?.updateBottomMargin()
        }
        val poiList = RecentRouteLocationManager.getQuickAccessList(requireContext())
        val savedLocations: ArrayList<Location> =
            RecentRouteLocationManager.getSavedLocationList(requireContext())
        poiList[0] = RePois("Saved Locations", savedLocations)
        RecentRouteLocationManager.saveQuickAccessList(poiList, requireContext())
        navigationViewModel.isSavingFromRoute.value = false
        if (navigationViewModel.listVisible.value == true) {
            if (navigationViewModel.curatedPoiSelected.value == true) {
                quickAccessBottomSheet.itemsList.adapter =
                    PoiAdapter(
                        navigationViewModel.poiType,
                        navigationViewModel.poiResults,
                        requireContext(),
                        this
                    )
            } else {
                quickAccessBottomSheet.itemsList.adapter =
                    PoiListAdapter(
                        navigationViewModel.poiType,
                        navigationViewModel.searchResults,
                        requireContext(),
                        this
                    )
            }
        }
    } else {
        val poiList = RecentRouteLocationManager.getQuickAccessList(requireContext())
        val savedLocations: ArrayList<Location> =
            RecentRouteLocationManager.getSavedLocationList(requireContext())
        poiList[0] = RePois("Saved Locations", savedLocations)
        RecentRouteLocationManager.saveQuickAccessList(poiList, requireContext())
        routeDetailsBottomSheet.firstLabel.text =
            getString(R.string.rename_Location).uppercase()
        navigationViewModel.routeDetailsVisible.value = true
        navigationViewModel.saveLocationVisible.value = false
        navigationViewModel.renameVisible.value = false
        navigationViewModel.loadingState.value = true
        if (showing) {
            showQuickAccessSheet()
        } else if (!showing) {
            updateSavedLocation()
        }
    }
}


    /*
    Handles a new device location: moves the camera to it once when requested, otherwise runs
    the pending keyword search (curated POIs or nearby places) around it.
    */
    override fun onLocationChanged(location: android.location.Location) {
        // Without a view, the current location is reported unavailable and the quick access list
        // is shown instead.
        if (view != null) {

            if (isDisplayed) {
                isDisplayed = false
                val newPosition = LatLng(location.latitude, location.longitude)
                getNavigationRoot()?.moveCamera(newPosition, 17f)
                hideLoading()
            } else if (currentText.isNullOrEmpty().not()) {
                // The keyword set by onLocationSelected is not cleared here, so every later update
                // repeats the search; the banner flag chooses curated dealers around the position
                // or a nearby search by category, whose name must match a PoiCategory constant or
                // valueOf throws IllegalArgumentException.
                currentText?.let { keyword ->
                    if (homeViewModel.bannerVisible.value == true) {
                        recuratepoi.fetchDealers(
                            location.latitude,
                            location.longitude,
                            keyword
                        )
                    } else {
                        val origin =
                            models.LatLng(location.latitude, location.longitude)
                        val newPosition = LatLng(location.latitude, location.longitude)
                        getNavigationRoot()?.moveCamera(newPosition, 17f)
                        autocompleteHelper.searchNearbyAsync(
                            PoiCategory.valueOf(keyword),
                            origin,
                            autocompleteOptions,
                            this
                        )
                    }
                }
            }
            // With no keyword nothing else would hide the loader, so it is hidden here.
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
            quickAccessBottomSheet.captionText.visibility = View.VISIBLE
            showQuickAccessDefault()
        }
        // routeEnabled is refreshed from panelVisible after each update.
        refreshPanels()
    }


    /*
    This method is invoked when an item is selected in an autocomplete list.
    */
    override fun onItemSelected(poi: GooglePoiSearchResult?, curated: CuratedPoi?) {
        if (poi != null && poi.address.position != null){
            handleLocationResponse(poi, null)
        }
        if (curated != null){
            handleLocationResponse(null, curated)
        }
    }

    /*
    Handles a tap on a location in the list: disables the search bar, stores the tapped place and
    either applies the single location or shows the list for a multiple-location result.
    */
    override fun onCancel() {
        // Cancelling only hides the loader.
        hideLoading()
    }

    /**
     * A tapped list row clears navigation, greys the title and becomes the selected place. A
     * SINGLE row is applied on the UI thread through applyLocationCoordinates; a MULTIPLE row
     * opens its list; any other type stops after these steps.
     */
    override fun onItemAction(position: Int, item: Location) {
        clearNavigationState()
        binding.titleText.isEnabled = false
        binding.titleText.alpha = 0.3f
        val place = Place.builder().setId(item.placeId).setAddress(item.address).setName(item.name).build()
        homeViewModel.selectedPlace.value = place
        listViewInit = false
        if (item.locationType.name == SearchMode.SINGLE.name) {
            activity?.runOnUiThread {
                applyLocationCoordinates(this, item)
            }
        } else if (item.locationType.name == SearchMode.MULTIPLE.name) {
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
            .into(routeDetailsBottomSheet.seventhIcon)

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

        // Nothing happens when the fragment has no context; otherwise a new PlacesService is made
        // for this one request.
        if (context != null) {
            showLoading()
            val placesContext = requireContext()
            val setApiKey = AppUtils.getREGoogleKeys().apiKey
            val localePlaceService = PlacesService(placesContext, setApiKey)
            localePlaceService.initialize(Locale.getDefault())
            val successListener = OnSuccessListener<FetchPlaceResponse> {
                    response -> onPlaceDetailsFetched(place, this, response)
            }

            val failureListener = OnFailureListener {
                    exception -> onPlaceSelectionFailed(place, exception)
            }

            // Only PHOTO_METADATAS is requested, which is why onPlaceDetailsFetched copies the
            // other fields from the given place; place.id must be non-null. A failure still opens
            // the route screen through onPlaceSelectionFailed.
            localePlaceService.fetchPlace(place.id!!, listOf(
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
        val recordingDialog: Dialog =
            AlertDialog.Builder(context).setView(routeRecordingDialogView)
                .setCancelable(false).create()
        // The OK text is the only way to close the dialog, since it is not cancelable; the checked
        // radio button is read when it is tapped.
        message.setOnClickListener { view -> onCrashDialogConfirmed(radioGroupRecordOption, this, crashHandler, recordingDialog, view) }
        recordingDialog.show()
    }

    /*
      Handles a change in the list of waypoints. When waypoints are modified, this method
      clears the places, adds an empty place placeholder at index 0, removes all previously
      saved locations, adds the updated waypoints to savedLocations, resets pendingIndex, and
      refreshes the UI for the updated waypoint list.
     */
    override fun onWayPointsChanged(wayPointList: List<RidePoint>) {
        // Waypoint loading restarts from index 0 each time, so a new list replaces any partly
        // resolved one; the resolved places start with the empty-id Place.
        places.clear()
        places.add(0, createEmptyPlace())

        savedLocations.clear()
        savedLocations.addAll(wayPointList)
        pendingIndex = 0
        openWayPoint(pendingIndex)
    }

    /*
       Requests location data for the specified latitude and longitude coordinates.
       fragmentListener may be null.
    */
    fun requestLocationAt(latitude: Double, longitude: Double) {
        // Starts the weather chain for a position; the answer arrives in onLocationKeyLoaded.
        // Without a repository nothing is requested.
        hasPermission = false
        fragmentListener?.requestLocationKey(latitude, longitude)
    }

    /*
      Handles the selection of a search result or a curated POI: updates the search and map
      state, stores the chosen destination and opens its detail screen.
     */
    override fun onPoiItemSelected(
        visible: Boolean,
        mode: Int,
        stop: GooglePoiSearchResult?,
        rePoi: CuratedPoi?
    ) {
        // The content layout becomes INVISIBLE, keeping its space, while the detail screen opens;
        // mode stores the first visible row so the list can return there later.
        homeViewModel.searchEnabled.value = visible
        homeViewModel.mapVisible.value = false
        binding.contentLayout.visibility = View.INVISIBLE

        getNavigationRoot()?.setBottomMarginForMap()
       if (stop != null){
           val location = Location(
               stop.poiName, stop.address.position!!.latitude, stop.address.position!!.longitude,
               stop.poiCategories.toList()[0].toString(),
               false, stop.address.formattedAddress, stop.placeId ,SearchMode.SINGLE)
           homeViewModel.destinationLocation.value = location
           // getFirstVisiblePosition needs a LinearLayoutManager; the cast throws otherwise.
           homeViewModel.mode = binding.listView.getFirstVisiblePosition()
           // A Google result opens its detail screen with its placeId and the current origin; a
           // curated one uses its googlePlaceId. Each result that is given navigates.
           navigate(HomeFragmentDirections.actionToRepoiDetailFragment(stop.placeId, homeViewModel.originLocation.value))
        }
        if (rePoi != null){
           val location = Location(
               rePoi.dealerName,
               rePoi.latitude,
               rePoi.longitude,
               "ReCurated",
               false, rePoi.addressLine1, rePoi.googlePlaceId, SearchMode.SINGLE)
           homeViewModel.destinationLocation.value = location
           navigate(HomeFragmentDirections.actionToRepoiDetailFragment(rePoi.googlePlaceId, homeViewModel.originLocation.value))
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
        // Nothing is drawn without a map. A non-null imgUrl replaces icon_default: the image is
        // fetched on an IO thread, blocking there on future.get(), and the marker is added on the
        // main thread; with a null URL the default icon is added at once.
        if (getNavigationMap() != null){
            if (imgUrl != null){
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    val builder: RequestBuilder<Drawable> =
                        Glide.with(requireContext()).asDrawable().load(imgUrl)
                    val future = builder.submit()
                    val drawable = future.get()
                    launch(Dispatchers.Main) {
                        getNavigationMap()?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
                            .position(currentLatLang).title(title).visible(visible))
                    }
                }
            }else{
                getNavigationMap()!!.addMarker(MarkerOptions().icon(icon_default).position(currentLatLang).title(title)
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
        // Sorting by distance puts the nearest POI first, so it becomes the first row and the
        // highlighted marker: distances 5.2, 1.1 and 3.0 come out as 1.1, 3.0 and 5.2. A null body
        // or POI list takes the no-result path.
        hideLoading()
        response.body()?.pois?.let {
            homeViewModel.alternatives.clear()

            homeViewModel.alternatives.addAll(it.sortedBy { poi -> poi.distance })

            homeViewModel.routeEnabled.value = false
            showPoiResults(homeViewModel.alternatives)
        } ?: run {
            homeViewModel.routeEnabled.postValue(true)
            binding.contentLayout.visibility = View.GONE
            getNavigationRoot()?.setBottomMarginForMap()
            clearNavigationState()
            // The not-found toast and the closing of sheets run on the UI thread.
            activity?.runOnUiThread {
                onNoResultFound(this)
            }
        }
    }

    /*
    Adds a geographical marker to the map for a Point of Interest (POI).

    This method loads the image from the given URL asynchronously and displays a
    marker with it at the given location with the given title.
   */
    fun showPOIMarker(currentLatLang: LatLng, title: String?, icon_default: BitmapDescriptor?, visible: Boolean, imgUrl: String?){
        // Draws one marker whose icon is loaded from imgUrl on an IO thread and added on the main
        // thread. A failed image load is logged and that POI gets no marker.
        if (getNavigationMap() != null){
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                try {
                    val builder: RequestBuilder<Drawable> =
                        Glide.with(requireContext()).asDrawable().load(imgUrl)
                    val future = builder.submit()
                    val drawable = future.get()
                    launch(Dispatchers.Main) {
                        getNavigationMap()?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
                            .position(currentLatLang).title(title).visible(visible))
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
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
        // or route results depending on the banner, when there are any.
        if (routeViewModel.nightModeEnabled.value == false) {
            removeCurrentLocation()
        } else {
            // An entry being edited (isSavedLocation) is matched by its current name; a new place
            // goes through the 20-entry and place-id checks of saveCurrentLocation.
            if (isSavedLocation) saveLocation() else saveCurrentLocation()
            // Group 0 of the quick-access list, which the Saved Locations tab reads, follows the saved list
            // after each way of saving here (a new place, a rename, an edit).
            val poiList = RecentRouteLocationManager.getQuickAccessList(requireContext())
            poiList[0] = RePois("Saved Locations", RecentRouteLocationManager.getSavedLocationList(requireContext()))
            RecentRouteLocationManager.saveQuickAccessList(poiList, requireContext())
            clearNavigationState()
            refreshPlaceList()
        }

        // The event is logged after every outcome, removal included, with the typed name and
        // mLocation.name.
        val bundle = Bundle().apply {
            putString(
                "screenname",
                "K Dash Save Location Popup Screen"
            )
            putString("eventCategory", "k_dash_navigation")
            putString("eventAction", "save_location_interaction")
            putString("eventLabel", "Save")
            putString("header_title", "Do you wish to save this location?")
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
        // Draws a curated POI marker whose icon is loaded from imgUrl on an IO thread and added on
        // the main thread.
        if (getNavigationMap() != null){
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                val builder: RequestBuilder<Drawable> =
                    Glide.with(requireContext()).asDrawable().load(imgUrl)
                val future = builder.submit()
                val drawable = future.get()
                launch(Dispatchers.Main) {
                    getNavigationMap()?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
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

        
        // The message is compared with the known server text using null-safe equality, so a null
        // message gets the generic error toast.
        hideLoading()
        if (errorMessage.equals(getString(R.string.redeem_owner_fail_server))) {
            Toast.makeText(requireContext(), getString(R.string.redeem_owner_fail_app), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A trail is kept only with at least three breadcrumbs; with two, the no-data toast is shown.
     */
    private fun handleRouteUpdate(breadcrumbTrail: BreadcrumbTrail) {
        if (breadcrumbTrail.breadcrumbs.isNotEmpty() && breadcrumbTrail.breadcrumbs.size >= 3)
            publishRouteResult(breadcrumbTrail)
        else
        {
            Toast.makeText(
                requireContext(),
                getString(R.string.record_nodata),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showLoading() {
        super.showLoading()
        // The content layout is hidden together with the loader; hideLoading does not show it
        // again, so callers that want it back set it visible themselves.
        binding.contentLayout.visibility = View.GONE
    }

    override fun hideLoading() {
        super.hideLoading()

    }
    private fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NavigationHomeFragmentBinding {
        return NavigationHomeFragmentBinding.inflate(inflater)
    }


    private fun onBound(binding: NavigationHomeFragmentBinding) {
        this@NavigationHomeFragment.binding = binding
        if (isAdded) binding.titleText.visibility = View.VISIBLE
    }

    


    /**
     * Makes the tapped result the origin and selected place, then goes straight to Get Directions.
     * A Google result without a position is ignored; loadingFlag is set true before either path.
     */
    override fun onPoiButtonClick(googlePoi: GooglePoiSearchResult?, curatedPoi: CuratedPoi?)
    {
        routeViewModel.loadingFlag.value = true
        if (googlePoi != null) {

                if (googlePoi.address?.position != null) {
                    handleLocationResponse(googlePoi, null)
                }

        }
        if (curatedPoi!= null)
        {
            handleLocationResponse(null, curatedPoi)
        }
        getNavigationRoot()?.setBottomMarginForMap()
        // The picked POI's route opens, as the place sheet's Get direction opens it.
        if (googlePoi?.address?.position != null || curatedPoi != null) onGetDirectionsClicked(requireView())

    }
    fun onSaveLocationClick2(view: View?) {
        // nightModeEnabled is set true here, which makes the next onSaveLocationClick save rather
        // than remove. The save sheet is prefilled with mLocation.name and switched to rename
        // wording when the route sheet's label already reads rename.
        routeViewModel.loadingFlag.value = false
        routeViewModel.nightModeEnabled.value = true
        navigationViewModel.recenterVisible.value = true
        navigationViewModel.routeEnabled.value = false
        navigationViewModel.muteEnabled.value = false
        if (!isLocationSaved) {
            savelocationBottomSheet.ssidInput.setText(mLocation.name)
            savelocationBottomSheet.ssidInput.isEnabled = true
            if (routeDetailsBottomSheet.firstLabel.text.toString().equals(getString(R.string.rename_Location), ignoreCase = true)) {
                savelocationBottomSheet.labelThree.text = getString(R.string.rename_Location) + " " + mLocation.name
                savelocationBottomSheet.ssidInput.setText(Editable.Factory.getInstance().newEditable(mLocation.name))
            }
        } else {
            savelocationBottomSheet.ssidInput.setText(mLocation.name)
            savelocationBottomSheet.ssidInput.isEnabled = true
        }
        val eventBundle = Bundle()
        eventBundle.putString("screenname", "K Dash Navigation Screen")
        eventBundle.putString("eventCategory", "k_dash_navigation")
        eventBundle.putString("eventAction", "search_location_interaction")
        eventBundle.putString("eventLabel", "Save Location")
        eventBundle.putString("source", getCurrentLatLng()?.latitude.toString() + "," + getCurrentLatLng()?.longitude.toString())
        eventBundle.putString("destination", mLocation.name)
        eventBundle.putString("Journey_time", navigationViewModel.durationText.value)
        eventBundle.putString("Journey_kms", navigationViewModel.distanceText.value)

        if (REApplication.getInstance().isBleConnected) {
            eventBundle.putString("connection_status", "active")
            eventBundle.putString("deviceName", REApplication.getInstance().connectedDeviceName)
        } else {
            eventBundle.putString("connection_status", "inactive")
            eventBundle.putString("deviceName", "NA")
        }

        AppUtils.trackEvent("k_dash_navigation", eventBundle)
    }

    /**
     * Builds mLocation as an unsaved SINGLE location from the tapped result and re-checks by name
     * whether it is saved; the selected place gets name, position and type but no id. A Google
     * result needs an address with a position and a non-empty category list.
     */
    override fun onPoiSaveClicked(position: Int, m_GoogleSearchPoi: GooglePoiSearchResult?, m_CuratedPoi: CuratedPoi?)
    {
        routeViewModel.loadingFlag.value = true
        if (m_GoogleSearchPoi != null && m_GoogleSearchPoi.address != null)
        {
            if(m_GoogleSearchPoi.address?.position!=null)
            {
                mLocation = Location(
                    name = m_GoogleSearchPoi.poiName,
                    latitude = m_GoogleSearchPoi.address?.position!!.latitude,
                    longitude = m_GoogleSearchPoi.address?.position!!.longitude,
                    type = m_GoogleSearchPoi.poiCategories.toList()[0].toString(),
                    isSelected = false,
                    address = m_GoogleSearchPoi.address?.formattedAddress,
                    placeID = m_GoogleSearchPoi.placeId,
                    locationType = SearchMode.SINGLE
                )
                isLocationSaved = false
                navigationViewModel.originLocation.value = mLocation
                binding.listView.visibility = View.GONE
                handleLocationLabels(m_GoogleSearchPoi.poiName, m_GoogleSearchPoi.placeId)

                // Create a Place object from the selected latitude and longitude
                val latLng = m_GoogleSearchPoi.address?.position?.let { LatLng(it.latitude, it.longitude) }

                val place = latLng?.let {
                    Place.builder()
                        .setName(m_GoogleSearchPoi.poiName)
                        .setLatLng(it)
                        .setTypes(listOf(Place.Type.GEOCODE))
                        .build()
                }

                navigationViewModel.selectedPlace.value = place
            }

        }

        if (m_CuratedPoi != null)
        {
            mLocation = Location(
                name = m_CuratedPoi.dealerName,
                type = "ReCurated",
                latitude = m_CuratedPoi.latitude,
                longitude = m_CuratedPoi.longitude,
                address = "${m_CuratedPoi.addressLine1}${m_CuratedPoi.addressLine2}",
                isSelected = false,
                placeID = m_CuratedPoi.googlePlaceId,
                locationType = SearchMode.SINGLE
            )

            isLocationSaved = false
            navigationViewModel.originLocation.setValue(mLocation)
            binding.listView.visibility = View.GONE
            handleLocationLabels(m_CuratedPoi.dealerName, m_CuratedPoi.googlePlaceId)

            // Create a Place object directly
            val place = Place.builder()
                .setName(m_CuratedPoi.dealerName)
                .setLatLng(LatLng(m_CuratedPoi.latitude, m_CuratedPoi.longitude))
                .setTypes(listOf(Place.Type.GEOCODE))
                .build()

            // Set the selected place
            navigationViewModel.selectedPlace.setValue(place)
        }
    }

    /**
     * Sets isLocationSaved when a saved entry's name equals name ignoring case; it never clears
     * the flag, and errors while reading the list are ignored.
     */
    private fun handleLocationLabels(name: String?, googlePlaceId: String?) {
        try {
            for (dealer in RecentRouteLocationManager.getSavedLocationList(requireContext())) {
                if (name != null) {
                    if (dealer.name.lowercase() == name.lowercase()) {
                        isLocationSaved = true
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Logs the share event, then, when the selected place has both coordinates, opens a share
     * chooser with a plain-text map link for them, titled with the place name; without coordinates
     * nothing is shared.
     */
    fun onShareClick(v: View) {
        val eventBundle = Bundle()
        eventBundle.putString("screenname","K Dash Navigation Screen")
        eventBundle.putString("eventCategory","k_dash_navigation")
        eventBundle.putString("eventAction","search_location_interaction")
        eventBundle.putString("eventLabel", "Share")

        eventBundle.putString("source",getCurrentLatLng()?.latitude.toString()+","+getCurrentLatLng()?.longitude.toString())
        eventBundle.putString("destination",mLocation.name)
        eventBundle.putString("Journey_time",navigationViewModel.durationText.value)
        eventBundle.putString("Journey_kms",navigationViewModel.distanceText.value)

        if (REApplication.getInstance().isBleConnected) {
            eventBundle.putString("connection_status",
                "active")
            eventBundle.putString("deviceName",
                REApplication.getInstance().connectedDeviceName)
        }else{
            eventBundle.putString("connection_status",
                "inactive")
            eventBundle.putString("deviceName",
                "NA")
        }
        AppUtils.trackEvent("k_dash_navigation",eventBundle)

        //share code
        val list =  ArrayList<RidePoint>()
        list.add(0, RidePoint(0.0, 0.0, ""))
        val lat: Double? = navigationViewModel.selectedPlace.value?.latLng?.latitude
        val long: Double? = navigationViewModel.selectedPlace.value?.latLng?.longitude
        val name =  navigationViewModel.selectedPlace.value?.name

        if (lat != null && long != null) {
            list.add(RidePoint(lat, long, name))

            val text = "https://maps.google.com/?q=$lat,$long"
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text), name))
        }

    }

    override fun onShare() {
    }

    override fun onViewAllPoiClick() {
    }
    /**
     * Handles the click action for viewing all quick access items.
     * This triggers a navigation action and logs an event for analytics tracking.
     */

    fun onViewAllClick(v: View) {
        // Opens the POI screen and logs the Edit event with the current list title.
        logging.Logger.forest.tagged(TAG).verbose("onViewAllClick: ")
        navigate(HomeFragmentDirections.actionToPoiFragment())
        val eventBundle = Bundle()
        eventBundle.putString("screenname", "K Dash Navigation Menu Screen")
        eventBundle.putString("eventCategory", "k_dash_navigation")
        eventBundle.putString("eventAction", "bottom_quick_access_clicked")
        eventBundle.putString("eventLabel", "Edit")

        if (REApplication.getInstance().isBleConnected) {
            eventBundle.putString("connection_status", "active")
        } else {
            eventBundle.putString("connection_status", "inactive")
        }
        eventBundle.putString("quick_access_type", navigationViewModel.currentTitle)
        AppUtils.trackEvent("k_dash_navigation", eventBundle)

    }

    /**
     * Remembers the first visible row in mode, then fills the recycler in includedItemOne with the
     * curated alternatives when the banner flag is true or the Google steps otherwise, and hides
     * the result panel; mapVisible true later makes handleCalibrationState reopen the list.
     */
    fun onViewListClick(view: View?) {

        navigationViewModel.mode = binding.listView.getFirstVisiblePosition()
        if (navigationViewModel.bannerVisible.value == true)
            binding.includedItemOne.recyclerView.adapter = PoiAdapter(
                navigationViewModel.currentTitle,
                navigationViewModel.alternatives.filterNotNull(), requireContext(), this
            )
        else
            binding.includedItemOne.recyclerView.adapter = PoiListAdapter(
                navigationViewModel.currentTitle,
                navigationViewModel.steps, requireContext(), this
            )
        navigationViewModel.mapVisible.value = true
        binding.contentLayout.visibility = View.GONE
        getNavigationRoot()?.setBottomMarginForMap()
        binding.actionButton.visibility = View.GONE

        val bundle = Bundle()
        bundle.putString("screenname", "K Dash QuickAccess Location Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "navigation_location_interaction")
        bundle.putString("eventLabel", "View List")

        if (REApplication.getInstance().isBleConnected) {
            bundle.putString("connection_status", "active")
        } else {
            bundle.putString("connection_status", "inactive")
        }

        bundle.putString("quick_access_type", currentText)
        bundle.putString("location_type", "NA")
        bundle.putString("destination", "NA")
        AppUtils.trackEvent("k_dash_navigation", bundle)

    }

    override fun onError3(error: String) {
        hideLoading()
        showErrorToast(error)
    }

    /**
     * Resumes after a crash report: it needs the last entry of the recent route list, a pending
     * report and either location permission, or it returns. Each stored item becomes a Place after
     * the empty-id one, by place id with its name, or without id by position as GEOCODE; an item
     * with neither is skipped, so three items where one has neither give three places.
     */
    fun handleContinue(crashHandler: CrashHandler) {

        Log.e("handleContinue: " ,"called >>")


        RecentRouteLocationManager.getRecentRouteList(requireContext()).lastOrNull()?.takeIf { crashHandler.hasCrashReport() }?.let { crashInfo ->
            val context = requireContext()
            val hasFineLocation = ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Check for coarse location permission
            val hasCoarseLocation = ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasFineLocation && !hasCoarseLocation) {
                return
            }

            getNavigationRoot()?.navigateHomeActivity()
            getNavigationRoot()?.hideMapPanel()
            // Accessing waypoints
            val wayPointsData = ArrayList<LocationInfo>()
            crashInfo.items.forEach { wayPointsData.add(LocationInfo(if (it.latitude != null && it.longitude != null) LatLng(it.latitude, it.longitude) else null, it.placeId, it.name)) }

            Log.d("CrashHandler", "Continue wayPointsData: ${wayPointsData.size}")
            val wayPointsData2 = ArrayList<Place>()
            wayPointsData2.add(0, createEmptyPlace())
            wayPointsData.forEachIndexed { index, way ->
                Log.d("CrashHandler", "ContinueIndex: $index")
                Log.d("CrashHandler", "ContinueplaceId: ${way.placeId}")
                val latLng = way.latLng?.let { LatLng(it.latitude, it.longitude) }

                Log.d("CrashHandler", "ContinueLatLng: ${latLng?.latitude}")

                if (way.placeId != null)
                {
                    val place = Place.builder()
                        .setName(way.name)
                        .setId(way.placeId)
                        .build()
                    wayPointsData2.add(place)
                }else
                {
                    val latLng = way.latLng?.let { LatLng(it.latitude, it.longitude) }
                    if (latLng != null)
                    {
                        val place = Place.builder()
                            .setName(way.name)
                            .setLatLng(
                                LatLng(
                                    latLng.latitude,
                                    latLng.longitude

                                )
                            )
                            .setTypes(listOf(Place.Type.GEOCODE))
                            .build()
                        wayPointsData2.add(place)
                    }
                }
            }
            Log.d("CrashHandler", "Continue: ${wayPointsData2.size}")

            val s:Array<Place> = wayPointsData2.toTypedArray()
            navigate(HomeFragmentDirections.actionToNavigationFragment(s))

            Log.e("handleContinue:  >>" ,wayPointsData.toString())


        }

    }

    override fun onSaveLocation(m_GoogleSearchPoi: GooglePoiSearchResult?, m_CuratedPoi: CuratedPoi?) {
        // The row's place becomes the place to save, and the save sheet opens as the place sheet's save opens it.
        onPoiSaveClicked(0, m_GoogleSearchPoi, m_CuratedPoi)
        onSaveLocationClick2(null)
        // The flag is cleared after onSaveLocationClick2 and re-checked by name, so the labels
        // below reflect whether this row's name is already saved.
        isLocationSaved = false
        val name: String? = if (m_GoogleSearchPoi?.poiName != null) {
            m_GoogleSearchPoi.poiName
        } else {
            m_CuratedPoi?.dealerName
        }
        handleLocationLabels(name, m_GoogleSearchPoi?.placeId)
        if (!isLocationSaved) {
            savelocationBottomSheet.ssidInput.setText(mLocation.name)
            savelocationBottomSheet.ssidInput.isEnabled = true
            savelocationBottomSheet.labelThree.text = getString(R.string.save_location_label)
        } else {
            savelocationBottomSheet.ssidInput.setText(mLocation.name)
            savelocationBottomSheet.ssidInput.isEnabled = true
            savelocationBottomSheet.labelThree.text = getString(R.string.edit_location_label) + " " + mLocation.name

            if (routeDetailsBottomSheet.firstLabel.text.toString().equals("Rename Location", ignoreCase = true)) {
                savelocationBottomSheet.labelThree.text = getString(R.string.rename_Location) + " " + mLocation.name
                savelocationBottomSheet.ssidInput.setText(Editable.Factory.getInstance().newEditable(mLocation.name))
            }
        }
        val eventBundle = Bundle()
        eventBundle.putString("eventCategory","k_dash_locations")
        eventBundle.putString("eventAction","save_location_name")
        eventBundle.putString("eventLabel","Save Location")
        eventBundle.putString("source","action_sheet")
        AppUtils.trackEvent("k_dash_locations",eventBundle)
        routeDetailsBottomSheet.footerLayout.visibility = View.GONE
    }

    fun restoreBreadcrumbTrail(crashHandler: CrashHandler) {
        // The listener may run off the main thread, so UI work goes through runOnUiThread. A trail
        // of three or more breadcrumbs opens the save-trail flow; a shorter one clears the crash
        // report and shows the no-data toast.
        getNavigationSession()?.fetchPausedTrail(object : RouteUpdateListener {
            override fun onRouteUpdate(breadcrumbTrail: BreadcrumbTrail) {
                if (breadcrumbTrail.breadcrumbs.isNotEmpty() && breadcrumbTrail.breadcrumbs.size >= 3) {
                    activity?.runOnUiThread {
                        getNavigationRoot()?.navigateHomeActivity()
                        getNavigationRoot()?.hideMapPanel()
                        handleRouteUpdate(breadcrumbTrail)
                    }
                } else {
                    crashHandler.clear()
                    activity?.runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.record_nodata),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onRouteClear() {
                Log.d(TAG, "onNothingAvailable: ")
            }
        })
    }

    /**
     * Acts only when the list is visible, hiding it with the content layout and returning the map
     * margin.
     */
    fun hideQuickAccessList() {
        if (binding.listView.visibility == View.VISIBLE) {
            binding.listView.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            getNavigationRoot()?.setBottomMarginForMap()
        }

    }

    /**
     * Reopens the list at the row saved in mode and redraws curated or Google results by the
     * banner flag; the action button shows unless compass accuracy is high (3).
     */
    fun showQuickAccessList(view: View?) {
        binding.listView.scrollToPosition(navigationViewModel.mode)
        binding.contentLayout.visibility = View.VISIBLE
        getNavigationRoot()?.updateBottomMargin()
        binding.listView.visibility = View.VISIBLE
        if (navigationViewModel.bannerVisible.value == true) showPoiResults(navigationViewModel.alternatives)
        else showRouteResults(navigationViewModel.steps)
        navigationViewModel.mapVisible.value = false
        navigationViewModel.fabVisible.value = true
        if (accuracy!=3){
            binding.actionButton.visibility=View.VISIBLE
        }
    }

    /**
     * Invoked when place results are received.
     *
     * Replaces the cached place results in the ViewModel with the received ones and
     * refreshes the UI on the main thread. The number of results is printed to the console.
     *
     * @param response The received place results, wrapped in a [Response2] object.
     */
    override fun onSuccess(response: app.places.Response<PoiSearchResult>) {
        // The steps are replaced before the UI work, which goes through runOnUiThread since the
        // callback may arrive off the main thread; a detached fragment has no activity, so the
        // redraw is skipped while the data is still stored.
        println(response.results.size)
        navigationViewModel.steps.apply { clear(); addAll(response.results) }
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
        // The loop variable mLocation shadows the field inside the loop, so the field does not
        // change. The position must be non-null, since the cast throws on null.
        val path = visibleItemPosition?.let { navigationViewModel.curatedPoiList[it] } as CuratedPoi
        clearNavigationState()
        for (mLocation in navigationViewModel.curatedPoiList) {
            val location = LatLng(mLocation.latitude, mLocation.longitude)
            showRePOIMarker(
                location,
                mLocation.dealerName,
                createMarkerIcon(requireContext(), R.drawable.ic_poi_gray_bg), false, defaultLabel
            )
        }
        val location = LatLng(path.latitude, path.longitude)
        getNavigationRoot()?.moveCamera(location, 17f)
        // defaultLabel is passed as the image URL, so this marker's icon is loaded from it rather
        // than taken from the red drawable.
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
        // Matches the Saved Locations group by the selected location's place id; the first match
        // is renamed and the list written back. The message is built from mLocation.name before it
        // is updated, so it reads old name then new; with no match only the event is logged.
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
        val savedLocationList =
            RecentRouteLocationManager.getQuickAccessList(requireContext())[0] as RePois
        val saveLocationList = savedLocationList.list as ArrayList<Location>
        for (location in saveLocationList) {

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
        // Renames the saved entry with mLocation's place id, then the first recent location whose
        // text equals the old saved name. The old name is read before the list is written back,
        // and the method returns after the first saved match.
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
                    if (recentLocation.primaryText.equals(savedName, false)) {
                        val recentIndex = recentLocationList.indexOf(recentLocation)
                        recentLocationList[recentIndex] = recentLocation.copy(primaryText = location.name)
                        RecentRouteLocationManager.replaceRecentLocationList(
                            recentLocationList,
                            requireContext()
                        )
                        return
                    }
                }
                return
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // sensor must be non-null. The four accuracy levels update the popup text and the action
        // button; any other value is only stored in accuracy.
        if (sensor!!.type == Sensor.TYPE_MAGNETIC_FIELD) {
            Log.d(TAG, "onAccuracyChanged: $accuracy")
            this.accuracy = accuracy
            when (accuracy) {
                SensorManager.SENSOR_STATUS_UNRELIABLE -> {
                    showCalibrationAccuracy("unreliable", R.color.red)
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


    /**
     * Prepares state before the view exists: hides the toolbar, registers the back callback tied
     * to this fragment's lifecycle so it goes away with the fragment, and creates the weather
     * repository, which needs a context.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity() as? REBaseActivity)?.setToolbarVisibility(false)
        maxNameLength=25
        logging.Logger.forest.tagged(TAG).verbose("onCreate: ")
        requireActivity().onBackPressedDispatcher.addCallback(
            this, backCallback
        )
        fragmentListener = WeatherRepository(requireContext(), this)
        appContext = requireContext()
    }


    /**
     * Assigns the binding and the four sub-bindings before anything reads them, and closes a save
     * sheet left visible in the shared view model so a returning view does not open with it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = NavigationHomeFragmentBinding.inflate(inflater)
        routeDetailsBottomSheet = binding.includedItemThree
        quickAccessBottomSheet = binding.includedItemTwo
        savelocationBottomSheet = binding.includedItemFour
        bottomBinding = binding.includedItemFive
        binding.lifecycleOwner = this
        binding.setNavigationHomeFragment(this)
        if (navigationViewModel.isSaveLocationVisible.value == true) {
            navigationViewModel.isSaveLocationVisible.value = false
        }
        return binding.root
    }

    /**
     * Releasing here stops dealer fetches, weather requests and location updates that would
     * otherwise reach a destroyed view.
     */
    override fun onDestroyView() {
        
        super.onDestroyView()
        getNavigationRoot()?.updateColorBasedOnInternet(true)
        logging.Logger.forest.tagged(TAG).verbose("onDestroyView: ")
        getSpeechRecognizer()?.destroy()
        releaseResources()
    }

    /**
     * A weather error writes null items, which onWeatherListChanged turns into a cleared weather
     * slot.
     */
    override fun onError(message: String) {
        dataSource.getItems().value = null
        getNavigationRoot()?.setLoadingVisibility(false)
    }


    override fun onPause() {
        super.onPause()
        // LocalBroadcastManager ignores unregistering a receiver that is not registered, so this
        // runs whether or not onResume registered it.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(connectivityReceiver)

        when {
            sensor != null -> {
                sensorManager?.unregisterListener(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With an active route the map padding is cleared and a shared route import is checked.
        if (navigationViewModel.isRouteActive.value == true) {
            getNavigationRoot()?.clearMapPadding()
            getNavigationMap()?.uiSettings?.isMyLocationButtonEnabled = false
            handleSharedRoute()
        }
        // Offline: a blocking loader stays up until the connectivity broadcast arrives.
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(connectivityReceiver, IntentFilter("NO_INTERNET_KEY"))
            showLoadingDialog()
        }
        updateViews()
        // On the first resume the client was only created in onViewCreated, so this call starts
        // location updates.
        requestLocationUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first: it attaches the scroll listener, binds quick access, sets
        // cameraLocked and creates the location client.
        initViews()

        // Check the crash handler state
        val crashHandler = REApplication.getInstance().crashHandler
        // A pending crash report opens the recording dialog, whose choice runs handleContinue or
        // restoreBreadcrumbTrail.
        if (crashHandler.hasCrashReport()) {
            showRouteRecordingDialog(view.context, crashHandler)
        }

        if (AppUtils.isHeaderTabsEnabled()) {
            quickAccessBottomSheet.tabScroll.visibility = View.VISIBLE
        } else
            quickAccessBottomSheet.tabScroll.visibility = View.GONE

        binding.includedItemOne.headerBinding.root.visibility = View.INVISIBLE
        getNavigationRoot()?.prepareMapView()

        // Get navigation arguments
        val place = navArgs.place
        val location = navArgs.location
        val isFromCategoryFragment = navArgs.isFromCategoryFragment
        val isFromREPOIDetailFragment = navArgs.isFromREPOIDetailFragment
        val isFromRouteFragment = navArgs.isFromRouteFragment
        val isFromNavigationFragment = navArgs.isFromNavigationFragment
        val isFromSearchFragment = navArgs.isFromSearchFragment
        val viewName = navArgs.viewName

        // Created before onResume starts location updates, because onLocationChanged may ask it
        // for curated POIs.
        recuratepoi = DealerFetcher(this)
        // Initialize ViewModel and UI

        binding.setViewModel(navigationViewModel)
        getNavigationRoot()?.expandGuideline()
        setupQuickAccessTouch()
        binding.contentLayout.setOnTouchListener(ActivityLifecycleHandler())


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


        // Observe navigation states
        navigationViewModel.isRouteActive.observe(viewLifecycleOwner) { isNavigationActive ->
            if (isNavigationActive == false) {

                // When no route is active the compass listener stops and the route sheet shows the
                // starting text.
                toggleRouteUpdates(false)

                // Setup route details loading state
                routeDetailsBottomSheet.badgeTitle.text = getString(R.string.starting_route)
                routeDetailsBottomSheet.root.visibility = View.VISIBLE
                routeDetailsBottomSheet.dividerFirst.visibility = View.VISIBLE

            } else {
                handleSharedRoute()
            }
        }

        setupRouteSheetCallback()
        observeViewModels()

        // Setup UI elements
        updateViews()
        setupListeners()
        savelocationBottomSheet.ssidInput.addTextChangedListener(locationNameWatcher)

        // Update UI based on state
        navigationViewModel.isPlaceSelected.observe(viewLifecycleOwner) {
            // A selected place hides the list; otherwise the list returns only when no location is
            // selected.
            if (it == true) {
                binding.listView.visibility = View.GONE
                getNavigationRoot()?.restoreBottomPadding()
            } else {
                getNavigationRoot()?.updateBottomMargin()

                if (navigationViewModel.selectedLocation.value == null) {
                    binding.listView.visibility = View.VISIBLE
                }
            }
        }
        getNavigationRoot()?.setBikeViewVisibility(View.INVISIBLE)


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
        // Setting the flag makes any voice result that arrives afterwards ignored.
        isSensorRegistered = true
        binding.includedItemFive.rootLayout.visibility = View.GONE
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
        navigationViewModel.voiceEnabled.value = false
        // A selected place keeps the list hidden; otherwise the list returns only when
        // isRouteActive is explicitly false.
        if (navigationViewModel.isPlaceSelected.value == true) {
            navigationViewModel.isPlaceSelected.value = true
            binding.listView.visibility = View.GONE
        } else {
            navigationViewModel.isPlaceSelected.value = false
            if (navigationViewModel.isRouteActive.value == false) {
                binding.listView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                getNavigationRoot()?.updateBottomMargin()
            }
        }
        navigationViewModel.isSaveLocationVisible.value = false
        navigationViewModel.isLocationNameEntered.value = false

        // When the save began from a route, navigation is also reset and cleared.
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
            savelocationBottomSheet.ssidInput.text.toString()
        )
        bundle1.putString("destination", mLocation.name)
        AppUtils.logEvent(
            "k_dash_navigation", bundle1
        )
    }


    fun onClearLocationName(v: View) {
        // Clearing the field triggers locationNameWatcher, which disables the confirm button.
        if (savelocationBottomSheet.ssidInput.text.isNotEmpty())
            savelocationBottomSheet.ssidInput.text.clear()
        savelocationBottomSheet.labelTwo.visibility = View.GONE
        navigationViewModel.isLocationNameEntered.value = false
    }

    fun stopNavigation() {
        // Clears every marker and shape on the map; errors are logged.
        try {
            getNavigationMap()?.apply {
                clear()
            }
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }

    override fun onRouteList(route: Trip?) {
        // route must be non-null. The last breadcrumb's position is turned into an address that
        // names the destination place; an empty track only hides the loader.
        val localTrip = toTrack(route!!)
        val localRoute = localTrip.breadcrumbs
        if (localRoute.isNotEmpty()) {
            // The last point of the route is used as the destination
            val latLng = localRoute[localRoute.size - 1].location
            val curatedLocation = AppUtils.getAddress(requireContext(),
                latLng.latitude, latLng.longitude
            )
            val place = Place.builder().setName(curatedLocation).build()
            openPlaceRoute(place)
        }
        hideLoading()
    }

    fun onVoiceSearchClicked(view: View?) {
        binding.titleText.isEnabled = true
        binding.titleText.alpha = 1f
        // Voice search runs only with no selected place; with one, the panels refresh and
        // navigation resets instead.
        if(homeViewModel.selectedPlace.value == null) {
            // Without the record permission the receiver is registered before asking, so the
            // permission result reruns this method.
            if (getNavigationRoot()?.hasRecordAudioPermission() == true) {
                isSensorRegistered = false
                val intent = getNavigationRoot()?.createSpeechIntent()
                binding.actionButton.visibility = View.GONE
                binding.includedItemFive.rootLayout.visibility = View.VISIBLE
                binding.includedItemFive.titleText.text = ""
                getSpeechRecognizer()?.setRecognitionListener(object : RecognitionListener {
                    override fun onReadyForSpeech(bundle: Bundle?) {
                        bottomBinding.footerText.visibility = View.VISIBLE
                        bottomBinding.footerText.text =
                            requireContext().getString(R.string.listening)
                        val bundle = Bundle()
                        bundle.putString("screenname", "K Dash Navigation Menu Screen")
                        bundle.putString("eventCategory", "k_dash_navigation")
                        bundle.putString("eventAction", "destination_search_initiation")
                        bundle.putString("eventLabel", "Audio")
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

                        // Only a no-match error gives feedback; other errors leave the panel as it
                        // is.
                        if(error == SpeechRecognizer.ERROR_NO_MATCH){
                            activity?.runOnUiThread {
                                bottomBinding.titleText.text = getString(R.string.dint_get_that)
                                bottomBinding.footerText.visibility = View.GONE
                            }
                        }
                    }

                    override fun onResults(bundle: Bundle?) {
                        // The first recognition result is shown and handed to the search screen;
                        // results after stopSpeechRecognition are ignored.
                        if(!isSensorRegistered) {
                            bottomBinding.footerText.text = ""
                            val results: ArrayList<String>? =
                                bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                            val speechToText: String? = results?.get(0)
                            bottomBinding.subtitle.text = speechToText
                            getSpeechRecognizer()?.stopListening()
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
                getSpeechRecognizer()?.startListening(intent)


            } else {
                LocalBroadcastManager.getInstance(requireContext())
                    .registerReceiver(locationReceiver, IntentFilter("record_audio"))
                getNavigationRoot()?.requestRecordAudioPermission()
            }
        }else{
            openHomeDrawer()
            resetNavigation()
        }
    }

    fun onRouteFailure(message: String) {
        // Route failure: hides the loader, re-enables routes, hides coordinatorTwo, tells the
        // root, restores the home panels and shows the message on the UI thread.
        hideLoading()
        homeViewModel.routeEnabled.postValue(true)
        homeViewModel.isRouteLoaded.value = false
        binding.coordinatorTwo.visibility = View.GONE
        getNavigationRoot()?.onRouteError()
        restoreHomeViews()
        activity?.runOnUiThread {
            showErrorMessage(message)
        }
    }

    private fun onPlaceSelectionFailed(place: Place, e: Exception) {
        // A failed photo fetch still opens the route screen with the place as given.
        openPlaceRoute(place)
    }


    override fun onFailure(searchError: ErrorCode, message: String) {
        activity?.runOnUiThread {
            showErrorMessage(message)
        }
    }

    private fun onMapClicked() {
        // Clearing initialized lets handleCalibrationState show the back-exit dialog again.
        clearNavigationState()
        initialized = false
        homeViewModel.routeEnabled.postValue(true)
    }


    private fun resetNavigation() {
        // Without a navigator an alert is shown and nothing else changes; with location off the
        // alert's OK opens location settings. Otherwise results are cleared and the camera returns
        // to the current position at zoom 15, wider than the 17 used for a single place.
        if (getNavigator() == null) {
            showAlert(getString(R.string.text_restart_bluetooth))
            return
        }
        binding.contentLayout.alpha = 0.5f
        binding.titleText.isEnabled = false
        binding.titleText.alpha = 0.5f
        if (!isGpsEnabled(requireContext())) {
            showAlert(getString(R.string.turn_on_location)) { onLocationTurnOn() }
            return
        }
        clearSearchState()
        updateSaveButtonState()
        homeViewModel.isVoiceOver.postValue(true)
        homeViewModel.hasSelectedRoute.postValue(false)
        getCurrentLatLng()?.let { getNavigationRoot()?.moveCamera(LatLng(it.latitude!!, it.longitude!!), 15f) }
        clearMarkers()
        binding.actionButton.visibility = View.VISIBLE
        binding.includedItemFive.rootLayout.visibility = View.GONE
    }

    /**
     * Handles the intent sent to the app using Google Assistant
     */
    private fun handleGoogleIntent() {
        // A view intent supplies the text through its param query parameter; any other intent uses
        // the name of the place argument.
        Log.d(TAG, "handleGoogleIntent")
        if (activity != null) {
            if (requireActivity().intent?.action == Intent.ACTION_VIEW) {
                requireActivity().intent?.data?.let { it: android.net.Uri ->
                    val script = it.getQueryParameter("param")
                    Log.d(TAG, "deeplinkString voice $script")
                    script?.let {
                        handleVoiceResult(it)
                    }
                }
            } else {
                navArgs.place?.name?.let { handleVoiceResult(it) }
            }
        }
    }


    private fun openHomeDrawer() = refreshPanels()

    /**
     * Scoped to this fragment, unlike the activity-scoped models, so the weather state belongs to
     * this fragment instance and is created on first use.
     */
    private val dataSource: RouteStatusViewModel by lazy {
        ViewModelProvider(this)[RouteStatusViewModel::class.java]
    }

    /**
     * Rejects the typed text when it holds no character matched by [allowedCharPattern].
     */
    private fun filterBlockedCharacters(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps the input as typed, returning an empty string drops it. Because
        // only one allowed character is needed, My Home is kept whole including the space, while
        // @# is rejected.
        return if (source != null && !allowedCharPattern.containsMatchIn(source)) "" else null
    }

    private fun onLocationDataLoaded(data: LocationData?) {
        // A loaded location key starts the forecast request; a null key does nothing.
        if (data != null) {
            fragmentListener?.fetchForecast(data.key)
        }
    }

    fun RecyclerView?.getFirstVisiblePosition(): Int {
        // Needs a LinearLayoutManager; a null receiver or another manager throws on the cast.
        // Returns -1 when no row is visible.
        return (this?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    private fun refreshRoutes() {
        showRouteResults(homeViewModel.steps)
    }

    private fun setupScrollListener() {
        // When scrolling stops, the first visible row chooses the highlighted marker; -1, an empty
        // list, is ignored, and isRouteListShown picks Google or curated results.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val position: Int? = layoutManager?.findFirstVisibleItemPosition()
                    if (position != null && position == -1) {
                        return
                    }
                    if (homeViewModel.isRouteListShown.value == true) {
                        onVisiblePoiChanged(position)
                    } else {
                        showPoiMarkers(position)
                    }
                }
            }
        })
    }

    private fun createEmptyPlace(): Place {
        // A Place with an empty id, used as the first entry of each places list passed to route
        // screens.
        return Place.builder().setId("").build()
    }

    override fun onItemClick(item: Location?, view: View?, pos: Int, popupItemId: Int) {
        // Location services must be on first. Navigate opens the row's list when it has both
        // coordinates; favourites opens navigation to the row as a place, with both coordinates
        // required.
        if (!isGpsEnabled(requireContext())) {
            showAlert(getString(R.string.turn_on_location)) { onLocationTurnOn() }
            return
        }
        if (item == null) return
        if (popupItemId == R.id.popup_navigate) {
            if (item.latitude != null && item.longitude != null) onLocationSelected(item)
        } else if (popupItemId == R.id.popup_favorites) {
            showLoading()
            val place = Place.builder().setId(item.placeId).setName(item.name).setAddress(item.address)
                .setLatLng(LatLng(item.latitude!!, item.longitude!!)).build()
            navigate(HomeFragmentDirections.actionToNavigationFragment(place = place))
        }
    }

    /**
     * Opens a bottom sheet to display the dealers list.
     */
    fun onDealersClicked(view: View) {
        navigate(HomeFragmentDirections.actionToPoiFragment())
    }

    /**
     * Opens the dialog to calibrate the sensors
     */
    fun onCalibrateClicked(view: View) {
        showCalibrationPopup()
    }

    /**
     * Dials the helpline number
     */
    fun onPhoneCallClicked(view: View) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ApiConstants.customerCare)))
    }
    private fun openRouteMenu() {
        routeDetailsBottomSheet.root.visibility = View.VISIBLE
    }

    /**
     * Closes the saved message and opens the quick access menu.
     */
    fun onQuickAccessOpened(view: View) {
        // Closes the saved message, then shows the result list when location is on or asks to turn
        // it on otherwise.
        navigationViewModel.voiceEnabled.value = false
        getNavigationRoot()?.apply {
            if (isGpsEnabled(requireContext())) {
                showQuickAccessList(null)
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
        navigate(HomeFragmentDirections.actionToPoiFragment())
    }

    /**
     * A null body writes null items, which clears the weather slot.
     */
    override fun onForecastLoaded(response: Response<List<WeatherInfo>>) {
        dataSource.getItems().value = response.body()
    }

    override fun onPlaceError(errorMessage: String) {
        showToast(errorMessage)
    }

    /**
     * Posts to the UI thread so callbacks from other threads can use it.
     */
    fun showToast(message: String) {
        activity?.runOnUiThread {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onLocationKeyLoaded(response: Response<LocationData>) {
        dataSource.getState().value = response.body()
    }

    override fun onLoadingStarted() {
        showLoading()
    }

    override fun onIntentRequested(intent: Intent, requestCode: Int) {
        startActivity(intent)
    }

    override fun onTick() {}

    override fun onSensorChanged(event: SensorEvent?) {
        Log.d(TAG, "onSensorChanged")
    }

    private fun onTimerStopped() {}

    override fun onLoadingFinished() {
        hideLoading()
    }

    fun onSettingsBack() {
        activity?.finish()
    }

    fun onSaveClicked(view: View) {
        onSaveLocationClicked()
    }

    /**
     * Saves the current location to the user's favorites.
     */
    private fun onSaveLocationClicked() {
        // Opens the save screen for mLocation, then logs; isLocationSave must already hold a
        // value, since it is read with !!.
        navigate(NavigationHomeDirections.create(location = mLocation))
        val bundle = Bundle()
        val eventAction = if (homeViewModel.isLocationSave.value!!) "disable_save_location" else "enable_save_location"
        bundle.putString("screenname", "K Dash Navigation Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", eventAction)
        bundle.putString("eventLabel", mLocation.name)
        if (REApplication.getInstance().isDeviceConnected()) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        AppUtils.logEvent("k_dash_navigation", bundle)
    }

    

    fun onGetDirectionsClicked(view: View) {
              // Logs the event first. A navigator and location services are required; the map and
              // places list are reset with the empty-id Place, and the selected place is opened,
              // or else mLocation as a place with both coordinates required.
              val bundle = Bundle()
                bundle.putString("screenname", "K Dash Navigation Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString("eventAction", "search_location_interaction")
                bundle.putString("eventLabel", "Get Directions")
                bundle.putString(
                    "source",
                    "${getCurrentLatLng()?.latitude},${getCurrentLatLng()?.longitude}"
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
               if (getNavigator() != null) {
                       if(isGpsEnabled(requireContext())){
                           getNavigationMap()?.clear()
                           homeViewModel.places.clear()
                            homeViewModel.places.add(0,createEmptyPlace())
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



    /**
     * Checked by back presses, which pop the back stack while true; closing coordinatorThree sets
     * it false.
     */
    private var navigationStarted = false

    private fun isNavigationStarted() = navigationStarted

    private fun setNavigationStarted(started: Boolean) {
        navigationStarted = started
    }

    /**
     * Nulls are dropped so findPois indexes match the list rows.
     */
    private fun showPoiResults(pois: List<CuratedPoi?>) = findPois(pois.filterNotNull())

    private fun showRouteResults(results: List<PoiSearchResult?>) = showSearchResults(results)

    private fun clearMarkers() {
        // Clears the map and the stored markers together so they stay in step.
        getNavigationMap()?.clear()
        homeViewModel.markers.clear()
    }

    private fun clearSearchState() {
        // Also drops the stored results and the adapter and hides the list, leaving nothing to
        // scroll.
        clearMarkers()
        homeViewModel.searchResults.clear()
        binding.listView.adapter = null
        binding.listView.visibility = View.GONE
    }

    private fun showAlert(message: String, continueCallBack: (() -> Unit)? = null) {
        // The callback runs only on OK; dismissing the dialog another way skips it.
        AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> continueCallBack?.invoke() }
            .show()
    }

    private fun onLocationTurnOn() {
        startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun dismissBottomSheets() {
        hideLoading()
        hideBottomSheets()
    }

    private fun hideBottomSheets() {
        // Hides the place panel, recentre button and save sheet through view-model flags.
        homeViewModel.panelVisible.value = false
        homeViewModel.recenterVisible.value = false
        homeViewModel.saveLocationVisible.value = false
    }

    private fun showBottomSheet() {
        // refreshPanels follows, so routes are disabled while the panel is open.
        homeViewModel.panelVisible.value = true
        refreshPanels()
    }

    private fun showLocationSheet() {
        showLocationOnMap(homeViewModel.originLocation.value)
    }

    private fun setCurrentLocation(location: Location) {
        mLocation = location
        homeViewModel.originLocation.value = location
    }

    private fun resetLocationState(location: Location) {
        isSavedLocation = false
        isLocationSaved = false
        setCurrentLocation(location)
    }

    private fun updateLocationDetails(location: Location) {
        showLocationOnMap(location)
        handleLocationLabels(location.name, location.placeId)
    }

    private fun updateLocationDetails(name: String, placeId: String?) {
        binding.titleText.text = name
        handleLocationLabels(name, placeId)
    }

    private fun showLocationOnMap(location: Location?) {
        // Both coordinates must be known or nothing happens; then the location becomes mLocation
        // and origin, the title shows its name and it is drawn at zoom 17.
        if (location?.latitude == null || location.longitude == null) return
        setCurrentLocation(location)
        binding.titleText.text = location.name
        showSavedLocation(location)
        refreshPanels()
    }

    private fun updateLocationMarker(location: Location) {
        // A missing coordinate returns from the method through the elvis operator, drawing
        // nothing.
        val latLng = LatLng(location.latitude ?: return, location.longitude ?: return)
        getNavigationRoot()?.drawMarkerDefault(latLng)
        getNavigationRoot()?.moveCamera(latLng, 17f)
    }

    private fun updateRouteLocation(location: Location) {
        mLocation = location
        homeViewModel.selectedLocation.value = location
    }

    private fun updateQuickAccessState() = updateQuickAccessList()

    private fun showQuickAccessDefault() = showQuickAccessList(null)

    private fun refreshPanels() {
        // panelVisible true gives routeEnabled false; false or unset gives true.
        homeViewModel.routeEnabled.value = homeViewModel.panelVisible.value != true
    }

    private fun refreshNavigationView() = handleCalibrationState()

    private fun refreshDisplay() {
        hideKeyboard()
        hideLoading()
    }

    private fun refreshMap() {
        // Zoom 15 for the current position; a missing coordinate skips the move.
        getCurrentLatLng()?.let { getNavigationRoot()?.moveCamera(LatLng(it.latitude ?: return, it.longitude ?: return), 15f) }
    }

    private fun restoreMapState() = refreshMap()

    private fun restoreHomeViews() {
        // Hides the sheets, re-enables routes and gives the map its bottom margin.
        hideBottomSheets()
        homeViewModel.routeEnabled.value = true
        getNavigationRoot()?.setBottomMarginForMap()
    }

    internal fun handleSwipeDown() = closeSearchResults()

    internal fun updateViewsAfterSwipe() = restoreHomeViews()

    private fun resetState() {
        // Clears the selected place, its details and the origin.
        clearSelectedPlace()
        homeViewModel.originLocation.value = null
    }

    private fun resetPanels() {
        hideQuickAccessList()
        restoreHomeViews()
    }

    private fun resetPlaceDetails() {
        homeViewModel.placeDetails.value = null
        homeViewModel.selectedPlaceDetails.value = null
    }

    private fun resetGuideline() {
        getNavigationRoot()?.expandGuideline()
    }

    private fun showErrorToast(message: String) = showToast(message)

    private fun showErrorMessage(message: String) {
        hideLoading()
        showToast(message)
    }

    private fun setupRecyclerScroll() = setupScrollListener()

    private fun updateConnectedIcons() {
        getNavigationRoot()?.setBikeViewVisibility(if (REApplication.getInstance().isDeviceConnected()) View.VISIBLE else View.GONE)
    }

    private fun fetchWeather(latitude: Double, longitude: Double) {
        fragmentListener?.requestLocationKey(latitude, longitude)
    }

    private fun handleVoiceResult(text: String) {
        navigate(HomeFragmentDirections.actionToSearchFragment(query = text))
    }

    private fun showRouteDetails(place: Place?) {
        // Used once: the home's view, rebuilt on the way back from the route screen, finds no target.
        homeViewModel.directionTarget.value = null
        place?.let { openPlaceDetails(it) }
    }

    private fun clearRouteSelection() {
        homeViewModel.directionTarget.value = null
        clearNavigationState()
    }

    private fun clearRouteViews() {
        homeViewModel.routeDetailsVisible.value = false
        clearRouteSelection()
    }

    private fun handleLocationResult(location: Location?, place: Place?) {
        // A place takes priority and builds mLocation; otherwise the location is shown when it has
        // coordinates.
        place?.let { setLocationFromPlace(it, "") } ?: showLocationOnMap(location)
    }

    private fun showPlaceNavigation(place: Place, location: Location?, token: String?) =
        handlePlaceSelected(place, location, token)

    private fun onPlaceResolved(place: Place) {
        homeViewModel.selectedPlace.value = place
        showPlaceDetails(context, place)
    }

    private fun clearSharedRouteState() {
        homeViewModel.places.clear()
    }

    private fun parseSharedRoute(json: JSONObject) {
        // optString returns an empty string for a missing code, which skips the task.
        json.optString("code").takeIf { it.isNotEmpty() }?.let { handleShareCode(it) }
    }

    private fun handleShareCode(code: String) {
        // Each code starts a new RouteTask with this fragment as receiver.
        RouteTask(this).execute(code)
    }

    private fun initViews() {
        // The scroll listener and quick access list need the binding from onCreateView, and
        // cameraLocked true lets observeViewModels start the weather observer.
        setupScrollListener()
        updateQuickAccessList()
        mapViewModel.cameraLocked.value = true
        requestLocationUpdate()
    }

    private fun updateViews() {
        updateConnectedIcons()
        // The last place's name is the bar's text only while its place sheet shows.
        binding.titleText.text =
            homeViewModel.originLocation.value?.name?.takeIf { homeViewModel.panelVisible.value == true } ?: ""
    }

    private fun setupListeners() {
        // inputFilter runs before lengthFilter, so text is checked for allowed characters before
        // it is cut to 25.
        savelocationBottomSheet.ssidInput.filters = arrayOf(inputFilter, lengthFilter)
    }

    private fun releaseResources() {
        // Cancels dealer fetches and weather requests and stops location updates; onDestroyView
        // calls it.
        recuratepoi.cancel()
        fragmentListener?.cancelRequests()
        stopLocation()
    }
}
