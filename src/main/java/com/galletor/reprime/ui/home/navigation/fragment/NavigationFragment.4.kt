package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.WaypointRemoveAdapter
import analytics.AnalyticsLogger
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.libraries.navigation.SimulationOptions
import com.google.android.libraries.navigation.TimeAndDistance
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.navigation.service.NavigationInfoService
import com.galletor.reprime.notification.listener.PhoneStateListener
import databinding.BottomSheetActiveNavigationBinding
import app.binding.NavigationFragmentBinding
import guidance.ArrivalListener
import guidance.GuidanceListener
import java.io.IOException
import kotlin.math.roundToInt
import location.LocationHelper
import locationrequest.LocationRequestOptions
import map.MapController
import model.VideoConfig
import app.navigation5.ClientFactory
import navutils.PacketConverter
import app.navigation5.SpeechProgressListener
import progress.ProgressListener
import projection.EncoderConfig
import video.encoder.VideoEncoder
import reroute.RerouteListener
import navigation.route.Route
import routing.NavigationStarter
import routing.RouteResultListener
import snapshot.SnapshotListener
import tracking.LocationUpdateListener
import ride.track.ResumeChoice
import traffic.TrafficListener
import analytics.AppUtils
import analytics.Logger
import voice.VoiceListener
import waypoints.WaypointListener
import weathericons.WeatherIcons

open class NavigationFragment : BaseNavigationFragment(), MapController.OnCameraIdleListener,
    PhoneStateListener, WaypointRemoveAdapter.RemoveListener, MapController.OnMapClickListener,
    MapController.OnMarkerClickListener, GuidanceListener, ArrivalListener, RerouteListener, TrafficListener,
    RouteResultListener, LocationUpdateListener, ProgressListener, SnapshotListener, WaypointListener,
    TextToSpeech.OnInitListener, VoiceListener {

    private var locationProvider: LocationHelper? = null

    private var textToSpeech: TextToSpeech? = null

    private var isSheetExpanded: Boolean = false

    private var snapshotListener: SpeechProgressListener? = null

    private lateinit var binding: NavigationFragmentBinding

    private lateinit var bottomSheetBinding: BottomSheetActiveNavigationBinding

    private var videoEncoder: VideoEncoder? = null

    private var reenable: Boolean = false

    private var isLockScreenPending: Boolean = false

    private lateinit var serviceConnection: ServiceConnection

    private var arrivedWaypointIndex: Int = 0
    private var currentIndex: Int = 0
    private var bottomMarginPx: Int = 0

    private var timeAndDistanceList: MutableList<TimeAndDistance>? = null
    private lateinit var placeWeather: Place
    private var etaText: String? = null
    private var bitmapReady = false
    private var isClosing = false
    private var isMultiStop: Boolean = false

    private var frameRateInfo: VideoConfig? = null
    private var retryOnResume: Boolean = false
    private var audioGuidanceListener: NavigationStarter? = null

    private var autoFollow: Boolean = true
    private var firstLocationUpdate: Boolean = true

    private val mainHandler = Handler(Looper.getMainLooper())

    private val highAccuracyRequest = LocationRequestOptions.Builder()
        .setInterval(1000L)
        .setFastestInterval(1000L)
        .setSmallestDisplacement(10f)
        .setPriority(100)
        .build()

    private val balancedRequest = LocationRequestOptions.Builder()
        .setInterval(1000L)
        .setFastestInterval(1000L)
        .setSmallestDisplacement(20f)
        .setPriority(100)
        .build()

    private val delayHandler2 = Handler(Looper.getMainLooper())

    private val launchRunnable = Runnable { scheduleWeatherRefresh() }

    /**
     * This collapses the expanded action menu. The flag is cleared so the next tap expands it
     * again.
     */
    private fun resetMoreButton() {
        binding.fabSoundToggle.hide()
        binding.fabRouteOverview.hide()
        binding.fabAddStop.hide()
        binding.imageViewOne.setImageResource(R.drawable.ic_more)
        isSheetExpanded = false
    }

    private fun updateWeatherSheet(latLngForWeather: String?) {
        try {
            if (context != null && latLngForWeather != null) {
                val weatherInfo = getWeatherViewModel().getWeatherByLocation()[latLngForWeather]
                // Fahrenheit to Celsius
                val temperatureF = weatherInfo?.temperature?.let { temp ->
                    ((temp.value - 32) / 1.8).roundToInt()
                }

                // With no weather for this key, the panel is hidden but keeps its space, and the
                // stored application temperature is left unchanged.
                if (temperatureF == null) {
                    bottomSheetBinding.layoutWeather.setVisibility(View.INVISIBLE)
                    return
                }

                REApplication.getInstance().setTemperature(temperatureF)

                bottomSheetBinding.layoutWeather.setVisibility(View.VISIBLE)

                bottomSheetBinding.tvTemperature.setText(AppUtils.formatTemperature(temperatureF))
                bottomSheetBinding.tvWeatherPhrase.setText(
                    getWeatherViewModel().getWeatherByLocation()[latLngForWeather]?.iconPhrase
                )

                val weatherIcon = getWeatherViewModel().getWeatherByLocation()[latLngForWeather]
                    ?.weatherIcon
                // The icon id is stored only for a known icon, but Glide is still asked to load
                // the URL built for a null icon.
                if (weatherIcon != null) {
                    REApplication.getInstance().setWeatherIconId(WeatherIcons.getWeatherIconID(weatherIcon))
                }

                Glide.with(requireContext())
                    .load(getWeatherIconUrl(weatherIcon))
                    .into(bottomSheetBinding.ivWeatherIcon)
            }
        } catch (e: IllegalArgumentException) {
            bottomSheetBinding.tvTemperature.text = ""
        }
    }

    private fun hideOverlayPanel() {
        setPoiDisplayed(false)
        binding.layoutNavigationHeader.layoutOverlay.setVisibility(View.GONE)

        // The bike view is shown again only when the "pip" feature is not enabled.
        if (!AnalyticsLogger.getInstance().isEnabled(requireContext(), "pip")) {
            val p = getNavigationRoot()
            p?.setBikeViewVisibility(View.VISIBLE)
        }
    }

    private fun updateWeatherPanel(latLngForWeather: String?) {
        try {
            if (context != null && latLngForWeather != null && isAdded && requireContext() != null) {
                val weatherInfo = getWeatherViewModel().getWeatherByLocation()[latLngForWeather]
                // Fahrenheit to Celsius
                val temperatureF = weatherInfo?.temperature?.let { temp ->
                    ((temp.value - 32) / 1.8).roundToInt()
                }

                if (temperatureF == null) {
                    bottomSheetBinding.layoutWeather.setVisibility(View.INVISIBLE)
                    return
                }

                REApplication.getInstance().setTemperature(temperatureF)

                bottomSheetBinding.layoutWeather.setVisibility(View.VISIBLE)

                bottomSheetBinding.tvTemperatureExpanded.setText(AppUtils.formatTemperature(temperatureF))
                bottomSheetBinding.tvWeatherPhraseExpanded.setText(
                    getWeatherViewModel().getWeatherByLocation()[latLngForWeather]?.iconPhrase
                )

                val weatherIcon = getWeatherViewModel().getWeatherByLocation()[latLngForWeather]
                    ?.weatherIcon
                if (weatherIcon != null) {
                    REApplication.getInstance().setWeatherIconId(WeatherIcons.getWeatherIconID(weatherIcon))
                }

                Glide.with(requireContext())
                    .load(getWeatherIconUrl(weatherIcon))
                    .into(bottomSheetBinding.ivWeatherIconExpanded)
            }
        } catch (e: IllegalArgumentException) {
            bottomSheetBinding.tvTemperature.text = ""
        }
    }

    private fun clearRoute() {
        val p = getNavigationRoot()
        // The current weather markers go to the root before the list is cleared, so the root
        // receives them before they are dropped here.
        p?.setRouteVisibility(getWeatherViewModel().getWeatherMarkers())
        getWeatherViewModel().getWeatherMarkers().clear()
        isLockScreenPending = true
    }

    @Throws(IOException::class)
    private fun startProjection() {
        Log.d(TAG, "initAndStartProjection")

        // The encoder is created and started only once; later calls reuse it. If frameRateInfo is
        // null, initProjectionEngine leaves it null and start() is skipped.
        if (videoEncoder == null) {
            initProjectionEngine()
            videoEncoder?.start()
        }

        activity?.runOnUiThread {
            runProjectionOnUi(this)
        }

        startTimer()
        startMapSnapshots()
    }

    private fun updateRouteStep(route: Route) {
        // Only the first step of the first leg is used. An empty leg or step list leaves the
        // previous next-manoeuvre value in place.
        if (!route.legs.isEmpty()
            && !route.legs[0].steps.isEmpty()
        ) {
            val routeStepInfo =
                route.legs[0].steps[0]
            val nxt_m = routeStepInfo.maneuver.instruction
            getRouteViewModel().setNextManeuver(nxt_m)
        }
    }

    private fun bindNavigationService() {
        // The step and value listeners are registered only after the binder arrives. Disconnection
        // clears the reference, so later ?. calls on it do nothing.
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                navigationInfoService = (service as NavigationInfoService.LocalBinder).getService()

                navigationInfoService?.registerStepListener(stepListener)
                navigationInfoService?.registerValueListener(valueListener)
                navigationInfoService?.startUpdates()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Logger.log(TAG, "onServiceDisconnected, $name")
                navigationInfoService = null
            }
        }

        val activity: Context = requireActivity()
        // The explicit component points at this app's own package, so the bind resolves only to
        // the local NavigationInfoService.
        val cn = ComponentName(activity.packageName, NavigationInfoService::class.java.name)
        val intent = Intent().apply { component = cn }
        // BIND_AUTO_CREATE creates the service if it is not already running.
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun startNavigation() {
        // Without a view, the viewLifecycleOwner observer below cannot be registered.
        if (view == null) return

        checkPendingRoute()

        // Guidance starts here only when the view model holds no route value, and isClosing is
        // passed on as removeVia.
        if (getNavigationViewModel().getRoute()?.value == null) {
            startGuidance(isClosing)
        }

        getNavigationRoot()?.setHeaderVisibility(8)

        // This needs the navigation map and its camera position to exist; the !! operators throw
        // otherwise.
        getNavigationViewModel().setMapZoom(getNavigationMap()?.getCameraPosition()!!.zoom)

        // The command is sent only when the zoom is strictly inside the map's limits; at exactly
        // the minimum or maximum zoom nothing is sent.
        if (getNavigationViewModel().getMapZoom() > getNavigationMap()?.getMinZoomLevel()!! &&
            getNavigationViewModel().getMapZoom() < getNavigationMap()?.getMaxZoomLevel()!!
        ) {
            REApplication.getInstance().getConnectionManager().sendCommand(
                PacketConverter.fromHex("0016000200000000020100054B31472000060C000130")
            )
        }

        refreshRootFragment()
        REApplication.getInstance().setNavigationActive(true)
        currentIndex = 0
        bottomMarginPx = 0

        // Each true emission reloads times and distances starting from place 0.
        getNavigationViewModel().getWeatherUpdated().observe(viewLifecycleOwner) { updated ->
            if (updated) {
                println("weather update called in navigation fragment")
                loadTimeAndDistance(0)
            }
        }

        setupAdapter()

        // Same marker hand-off as clearRoute, done before places and markers are redrawn below.
        val p = getNavigationRoot()
        p?.setRouteVisibility(getWeatherViewModel().getWeatherMarkers())
        getWeatherViewModel().getWeatherMarkers().clear()

        val isLongpressAdded = getNavigationSettings().isLongPressAdded()
        arrivedWaypointIndex = 0

        val p1 = getNavigationRoot()
        p1?.showPlaces(getRouteViewModel().getPlaces(), getWeatherViewModel().getWeatherMarkers(), false, isLongpressAdded)

        if (REApplication.getInstance().isAutoPipEnabled() && AppUtils.isPipAllowed(context)) {
            setAutoPipEnabled(true)
        }
    }

    private fun setupNavigator() {
        // Without a route there is nothing to navigate, so no loading state is shown.
        val route = getNavigationViewModel().getRoute()?.value ?: return

        // Cleared so that a bitmap from an earlier route is not treated as ready.
        bitmapReady = false
        showLoading()

        audioGuidanceListener = ClientFactory.createCacheHelper(requireContext())
        attachMapListeners()

        val routeViewModel = getRouteViewModel()
        val roadFlag = getNavigationRoot()?.getNavigationSettingPrefManager()!!
        val mapView = routeViewModel.buildRoutingOptions(requireContext(), roadFlag, getNavigationViewModel())
        audioGuidanceListener?.start(route, mapView)
        // Location updates start only after the route and routing options are handed to the
        // starter.
        requestLocationUpdates(ResumeChoice.DISCARD)
    }

    private fun loadTimeAndDistance(index: Int) {
        if (getNavigator() != null) {
            if (getNavigator()?.getTimeAndDistanceList() != null) {
                timeAndDistanceList = getNavigator()
                    ?.getTimeAndDistanceList() as MutableList<TimeAndDistance>

                // An index beyond the place list still refreshes timeAndDistanceList but moves to
                // no place.
                if (index < getRouteViewModel().getPlaces().size) {
                    moveToPlace(index)
                }
            }
        }
    }

    private fun startLocationFlow() {
        // With GPS off the flow stops before showing loading or creating a LocationHelper.
        if (!AppUtils.isLocationEnabled(requireContext())) {
            Toast.makeText(requireContext(), getString(R.string.turn_on_gps), Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        locationProvider = LocationHelper(requireContext())
        // connect() is called before requestLocation() so the request goes to a connected helper.
        locationProvider!!.connect()
        locationProvider!!.requestLocation(this)
    }

    private fun startGuidance(removeVia: Boolean) {
        val ctx = getActivity() ?: return

        toggleAudioGuidance()

        getNavigator()?.registerServiceForNavUpdates(
            ctx.packageName,
            NavigationInfoService::class.java.name,
            Int.MAX_VALUE
        )

        getNavigationRoot()?.getNavigationSettingPrefManager()?.let { mapPrefs ->
            if (mapPrefs.isSimulationEnabled()) {
                // In simulation the rider position moves along the current route at five times
                // normal speed.
                val speedMultiplier = 5f
                getNavigator()?.simulator
                    ?.simulateLocationsAlongExistingRoute(
                        SimulationOptions().speedMultiplier(speedMultiplier)
                    )
            }
        }

        // A trip counts as multi-stop only with more than two places; the size check alone already
        // excludes an empty list.
        isMultiStop = getRouteViewModel().getPlaces().isNotEmpty() && getRouteViewModel().getPlaces().size > 2
        etaText = formatIsoDate(
            currentTime()
        )

        addNavigatorListeners()
        getNavigationRoot()?.setNavigationMode(0)
        getNavigator()?.startGuidance()
        getRouteViewModel().getNavigatorData().setValue(getNavigator())

        // Voice guidance stays off when it is muted or when the call comes with removeVia set.
        if (!getNavigationSettings().isVoiceMuted() && !removeVia) {
            getNavigationViewModel().getVoiceGuidance().start()
        }

        val analyticsMap = Bundle().apply {
            putString(
                "screenname",
                "K Dash Active Navigation Screen"
            )
        }
        if (REApplication.getInstance()
                .getConnectionType() == REApplication.ConnectionType.TRIPPER
        ) {
            analyticsMap.putString(
                "connection_type",
                "Tripper"
            )
        } else if (REApplication.getInstance()
                .getConnectionType() == REApplication.ConnectionType.INFOTAINMENT
        ) {
            analyticsMap.putString(
                "connection_type",
                "Infotainment"
            )
        } else {
            analyticsMap.putString(
                "connection_type",
                "NA"
            )
        }
        analyticsMap.putString(
            "deviceName",
            REApplication.getInstance().getDeviceName()
        )
        // Without a known location this records the text "null,null".
        analyticsMap.putString(
            "source",
            "${getCurrentLatLng()?.latitude},${getCurrentLatLng()?.longitude}"
        )
        analyticsMap.putString(
            "destination",
            getRouteViewModel().getDestinationName().value
        )
        analyticsMap.putString(
            "Journey_time",
            getRouteViewModel().getJourneyTime().value
        )
        analyticsMap.putString(
            "Journey_kms",
            getRouteViewModel().getJourneyDistance().value
        )
        AppUtils.logEvent(
            "openScreen",
            analyticsMap
        )
    }

    private fun useCurrentLocation() {
        if (getCurrentLocation() != null) {
            useLocation(getCurrentLocation()!!.latitude, getCurrentLocation()!!.longitude)
        } else {
            // With no current location, this falls back to the place at index 1.
            println("Current location not available")
            loadTimeAndDistance(1)
        }
    }

    @Throws(IOException::class)
    private fun initProjectionEngine() {
        Log.d(TAG, "initProjectionEngine")
        // Without a video config no encoder is built. Bit rate, frame rate and key-frame interval
        // come from the config, while the output size is fixed at 526 by 300.
        if (frameRateInfo != null) {
            val config = EncoderConfig.Builder()
                .setColorFormat(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                .setBitRate(frameRateInfo!!.bitRate)
                .setFrameRate(frameRateInfo!!.frameRate)
                .setIFrameInterval(frameRateInfo!!.iFrameInterval)
                .setMimeType(MediaFormat.MIMETYPE_VIDEO_AVC)
                .setWidth(526)
                .setHeight(300)
                .build()
            videoEncoder = VideoEncoder(requireContext(), config)
        }
    }

    private fun moveToPlace(index: Int) {
        placeWeather = getRouteViewModel().getPlaces()[index]
        // Index 0 and places without coordinates both fall back to the device's current location.
        if (placeWeather.latLng != null && index != 0) {
            useLocation(placeWeather.latLng!!.latitude, placeWeather.latLng!!.longitude)
        } else {
            useCurrentLocation()
        }
    }

    private fun initTextToSpeech() {
        // This fragment is the OnInitListener, so onInit runs when the engine is ready.
        textToSpeech = TextToSpeech(requireContext(), this)
        snapshotListener = SpeechProgressListener(requireActivity())
        // The progress listener is attached right after creation so utterances spoken later are
        // reported to it.
        textToSpeech!!.setOnUtteranceProgressListener(snapshotListener)
    }

    private fun requestLocationUpdates(reason: ResumeChoice) {
        val ctx = requireContext()
        // Ensure location permission is granted
        val hasFine = ContextCompat.checkSelfPermission(
            ctx,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val hasCoarse = ContextCompat.checkSelfPermission(
            ctx,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Either fine or coarse permission is enough. With neither, this returns quietly and no
        // updates are requested.
        if (!hasFine && !hasCoarse) return

        // Both requests use 1 s intervals. Following the rider asks for a 10 m minimum move,
        // otherwise 20 m.
        val request = if (autoFollow) {
            highAccuracyRequest
        } else {
            balancedRequest
        }

        getBreadcrumbTrailManager()!!.requestLocationUpdates(request, reason)
    }

    private fun scheduleWeatherRefresh() {
        if (REApplication.getInstance().getBatteryLevel() < 50) {
            if (frameRateInfo?.frameRate == 5 && !REApplication.getInstance().isCharging()) {
                cancelResetTask()

                // The frame rate is re-read from the view model here, so if the new value is not 5
                // the next run stops the loop.
                frameRateInfo = getNavigationViewModel().getVideoConfig().value
                onResumeFollowClick(null)

                delayHandler2.removeCallbacks(launchRunnable)
                // Posting the same runnable again keeps this check running once a second for as
                // long as battery is below 50, the frame rate is 5 and the device is not charging.
                // Removing callbacks first leaves at most one pending run.
                delayHandler2.postDelayed(launchRunnable, 1_000L)
            }
        }
    }

    companion object {
        private val TAG: String = NavigationFragment::class.java.simpleName

        private fun showNoWeatherInfoToast(fragment: NavigationFragment) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.no_weatherInfoAvailable),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
