package com.galletor.reprime.ui.home.navigation.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import app.adapters.ItemActionListener
import app.binding.NavigationHomeBinding3
import app.binding.NavigationHomeBinding5
import app.binding.NavigationHomeBinding6
import app.binding.NavigationHomeFragmentBinding
import app.binding.NavigationItemBinding3
import app.dealers2.DealerFetcher
import app.dealers2.DealerListener
import app.navigation2.NavigationHomeFragmentArgs
import app.parcel.GeoPoint
import app.places.GooglePoiSearchResult
import app.places.NearbySearchOptions
import app.places.NearbySearchService
import app.places.PlacesCallback
import app.places.PoiSearchResult
import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener
import app.service.callbacks.MapClickListener
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import app.service.callbacks.PoiClickListener
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel2
import app.viewmodel2.OptionsViewModel
import analytics.AppUtils
import analytics.Logger
import cloud.calsato.RouteCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.request.web.rides.RidePoint
import com.galletor.reprime.places.dummydata.Location
import home.HomeScreenViewModel
import location.LocationHelper
import places3.PlacesService
import poi2.CuratedPoi
import settings.SettingsBackListener
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository
import weather2.WeatherInfo
import java.util.Locale
import kotlin.math.roundToInt

class NavigationHomeFragment : BaseNavigationFragment(), ItemActionListener<Location>, PlacesCallback<PoiSearchResult?>,
    ListSelectionListener,RouteCallback, MapClickListener,  TimerListener,
    WeatherCallback , GeocodeListener, DealerListener,SensorEventListener,SettingsBackListener, PoiClickListener, OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>, OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>, OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi> {
    //view binding
    private lateinit var binding: NavigationHomeFragmentBinding
    private lateinit var routeDetailsBottomSheet: NavigationHomeBinding5
    private lateinit var quickAccessBottomSheet: NavigationHomeBinding3
    private lateinit var savelocationBottomSheet: NavigationHomeBinding6
    private lateinit var bottomBinding: NavigationItemBinding3

    private var initialized: Boolean = false

    private val navArgs: NavigationHomeFragmentArgs by navArgs()
    private val homeViewModel: NavigationViewModel2 by activityViewModels()

    private val routeViewModel: MapViewModel by activityViewModels()
    private val mapViewModel: OptionsViewModel by activityViewModels()


    private var mLocation: Location? = null
    private var isLocationSaved: Boolean = false

    private lateinit var locationClient: LocationHelper


    private var appContext: Context? = null
    private var calibrationDialog: AlertDialog? = null
    private var accuracyText: TextView? = null
    private var placesAdapter: PlacesService? = null
    private var lastSearch: String? = null
    private var reportBinding: GeoPoint? = null
    private var pendingIndex: Int = 0
    private lateinit var recuratepoi: DealerFetcher
    private var cameraMoved = false
    private var hasPermission = false
    private var weatherResponse: WeatherInfo? = null
    private var fragmentListener: WeatherRepository? = null

    /**
     * Shown in the accuracy popup until a reading updates it.
     */
    private var calibrationAccuracy: String = "None"
    private val defaultLabel = "https://maps.gstatic.com/mapfiles/place_api/icons/v1/png_71/generic_business-71.png"

    private var accuracyColor: Int = R.color.red
    private var currentText: String = ""
    private val places: MutableList<Place> = mutableListOf()  // google place results
    private var savedLocations :MutableList<RidePoint> = mutableListOf()
    private val autocompleteHelper = NearbySearchService()
    private val searchLocale = Locale.getDefault()
    /**
     * The locale is read once when the fragment is created. A later device locale change is not
     * picked up by this instance.
     */
    private var autocompleteOptions: NearbySearchOptions =
        NearbySearchOptions.NearbySearchOptionsBuilder().setSearchLocale(searchLocale).build()
    private val homeScreenViewModel: HomeScreenViewModel by viewModels()
    private val maxNameLength = 25
    /**
     * The length limit of 25 is the same as maxNameLength.
     */
    private val lengthFilter = InputFilter.LengthFilter(25)
    /**
     * Matches one character: ASCII letters, digits, hyphen or underscore.
     */
    private val allowedCharPattern = Regex("([A-Za-z0-9\\-\\_])")
    // Filters the characters typed into the location name field
    private val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterInput(source, start, end, dest, dstart, dend)
    }


    private var accuracy: Int = -1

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

                // One-shot receiver: it unregisters itself after the first "record_audio"
                // broadcast, so it must be registered again before each later request. Broadcasts
                // with other actions leave it registered.
                LocalBroadcastManager.getInstance(
                    requireContext()).unregisterReceiver(this)
            }
        }
    }
    //Receiver for internet connection broadcasts
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG4, "internetConnectionReceiver")
            resetNavigation()
            // Unregisters after the first broadcast of any action, so resetNavigation runs at most
            // once per registration.
            LocalBroadcastManager.getInstance(
                requireContext()).unregisterReceiver(this)

        }
    }
    private val locationNameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Saving needs a non-empty name. A null text does not match 0, so it enables the
            // button.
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
        override fun handleOnBackPressed() {
            binding.actionLayout.isEnabled = true
            binding.actionLayout.alpha = 1f
            recuratepoi.cancel()
            hideLoading()
            // Leaving a started navigation does not return, so the panels below are still
            // collapsed in the same press.
            if (isNavigationStarted()) {
                popBackStack()
                getNavigationMap()?.refreshMap()
            }
            // Mute and voice are cleared before any panel is touched, and each returns early. That
            // way the press only leaves that mode and collapses nothing else.
            if (homeViewModel.muteEnabled.value == true) {
                homeViewModel.muteEnabled.value = false
                return
            } else if (homeViewModel.voiceEnabled.value == true) {
                homeViewModel.voiceEnabled.value=false
                onSavedLocationsClicked(null)
                return
            }
            refreshDisplay()
            if (binding.resultsRecyclerView.visibility == View.VISIBLE) {
                    binding.resultsRecyclerView.visibility = View.GONE
                    binding.resultsHeader.visibility = View.GONE
                    getNavigationRoot()?.setBottomMarginForMap()
                    homeViewModel.routeEnabled.value = true
                    homeViewModel.fabVisible.value =
                        false
                    // The state is reset only when the map is visible.
                    if((homeViewModel.mapVisible.value == true))
                        resetState()
            }

            if (binding.detailsLayout.visibility == View.VISIBLE) {
                 binding.detailsLayout.visibility = View.GONE
                homeViewModel.routeEnabled.value = true
                refreshNavigationView()
            }
            // The options panel is checked last. It makes the results list visible again, and
            // checking it earlier would let the results branch hide that list again in the same
            // press.
            if (binding.optionsLayout.visibility == View.VISIBLE) {
                binding.optionsLayout.visibility = View.GONE
                binding.resultsRecyclerView.visibility = View.VISIBLE
                binding.resultsHeader.visibility = View.VISIBLE
                getNavigationRoot()?.updateBottomMargin()
                // homeViewModel.mode is used as the list position, so the list goes back to the
                // row it was on.
                binding.resultsRecyclerView.scrollToPosition(homeViewModel.mode)
                setNavigationStarted(false)
            }
        }

    }

    private fun refreshPlaceList() {
        // When the banner is visible the alternatives are shown, otherwise the steps. An empty
        // list leaves the current display unchanged.
        if (homeViewModel.bannerVisible.value == true) {
            if (homeViewModel.alternatives.isNotEmpty()) {
                showPoiResults(homeViewModel.alternatives)

            }
        } else if (homeViewModel.steps.isNotEmpty()) {
            showRouteResults(homeViewModel.steps)
        }

    }

    /**
     * Keeps the values so the popup can redraw them later. The label uses black_light and the
     * value is bold in the colour resource ini, for example the label followed by a bold "None" in
     * red.
     */
    private fun showCalibrationAccuracy(saccuracy: String, ini: Int) {
        calibrationAccuracy = saccuracy
        accuracyColor = ini
        try {
            // getColor returns an ARGB int, which is written in decimal into the font colour
            // attribute.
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

        try {
            // Stops a second dialog from stacking on one that is already showing.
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
                    .placeholder(2131231334).error(R.drawable.no_image_found)
                    .priority(Priority.HIGH)
            ).into(img)
            builder.setView(layout)
            calibrationDialog = builder.create()
            // Only the Done button closes the dialog. Done restarts sensor updates at
            // SENSOR_DELAY_GAME, but only when both the sensor and the manager are non-null.
            calibrationDialog!!.setCancelable(false)
            done.setOnClickListener { v: View? ->
                calibrationDialog!!.dismiss()
                if (sensor != null) {
                    if (sensorManager != null)
                        sensorManager!!.registerListener(
                            this@NavigationHomeFragment, sensor, SensorManager.SENSOR_DELAY_GAME
                        )
                }

            }
            // Delayed by 500 ms on the thread's looper. The accuracy text is redrawn from the
            // stored values first, so the dialog opens with the latest reading. The dialog is
            // checked again at that time because it may have been cleared.
            Handler().postDelayed({
                showCalibrationAccuracy(calibrationAccuracy, accuracyColor)
                if (calibrationDialog != null)
                    calibrationDialog!!.show()
            }, 500)
        } catch (e: Exception) {
            Logger.logException(e)
        }

    }


    private fun handleCalibrationState() {
        val route = homeViewModel.routeEnabled.value==true
        val dashboard = homeViewModel.panelVisible.value ==false

        // Applies only when the route is enabled and the panel is explicitly false. A null value
        // for either one skips this block.
        if (route && dashboard) {

            if (binding.resultsHeader.visibility == View.GONE) {
                getNavigationRoot()?.setBottomMarginForMap()
                // The exit dialog is offered at most once per fragment instance.
                if (!initialized) {
                    initialized = true
                    showBackExitDialog()
                }
            }
        }
        // Only an explicit false clears the selection. A null value keeps it.
        if (homeViewModel.voiceEnabled.value==false) {
          clearSelectedPlace()
        }

        homeViewModel.panelVisible.value =false
        getNavigationRoot()?.showMapPanel()
        updateConnectedIcons()

        // With the map visible the quick-access list opens. Otherwise the route menu and home
        // drawer open and the map is refreshed.
        if(homeViewModel.mapVisible.value==true) {
            showQuickAccessList(null)

        }else{
            openRouteMenu()
            getNavigationMap()?.refreshMap()
            openHomeDrawer()
        }
    }


    //update temperature
    private fun updateTemperatureDisplay() {
        try {
            getNavigationRoot()?.setLoadingVisibility(false)
            // A null weatherResponse throws NullPointerException, which this catch does not
            // handle. roundToInt rounds ties upward, so 23.5 gives 24 and -2.5 gives -2. A NaN
            // value throws IllegalArgumentException, which is caught below.
            val tempValueInInt = weatherResponse!!.temperature.metric.value.roundToInt()
            if (tempValueInInt.toString().isNotEmpty() && tempValueInInt.toString()
                    .isNotBlank()) {
                REApplication.getInstance().setCurrentTemperature(tempValueInInt)
                getNavigationRoot()?.setLoadingVisibility(true)
                fragmentListener?.let {
                    val imageUrl = it.getWeatherIconUrl(weatherResponse!!.weatherIcon)
                    // The weather is drawn only when a repository is set and it returns an icon
                    // URL. The temperature is stored either way.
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

    private fun showWeatherInfo() {
        try {
            val tempValueInInt = weatherResponse!!.temperature.metric.value.roundToInt()
            if (tempValueInInt.toString().isNotEmpty() && tempValueInInt.toString()
                    .isNotBlank()
            ) {
                fragmentListener?.let {
                    val imageUrl = it.getWeatherIconUrl(weatherResponse!!.weatherIcon)
                    imageUrl?.let { urlString ->
                        updateWeatherDetails(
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

    companion object {
        private val TAG4 = NavigationHomeFragment::class.java.simpleName
    }


    private var loadingDialog2: Dialog? = null
    private var isDisplayed: Boolean = false

    private var isSensorRegistered = false
    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null



}
