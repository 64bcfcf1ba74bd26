package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.RouteDetailsAdapter
import app.adapters.WaypointRemoveAdapter
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.navigation2.NavigationFragmentArgs
import app.devicelist.BleRouteMessenger
import app.binding.NavigationFragmentBinding
import app.binding.NavigationFragmentBinding4
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.DisplayOptions
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.TimeAndDistance
import com.google.android.libraries.navigation.Waypoint
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.navigation.service.NavigationInfoService
import com.galletor.reprime.notification.listener.PhoneStateListener
import com.galletor.reprime.ui.home.navigation.activity.NavigationSummaryActivity
import app.bluetooth.transport.ConnectionManager
import dialogs.DialogActionListener
import video.encoder.VideoEncoder
import guidance.AudioGuidanceListener
import guidance.GuidanceEventListener
import java.util.Calendar
import java.util.Date
import java.util.Timer
import location.LocationHelper
import location.LocationOptions
import analytics.Logger
import mapcamera.CameraChangeListener
import mapgestures.MapGestureListener
import maploading.MapLoadedListener
import app.map.model.GoogleMapHandle
import mapstyle.StyleLoadedListener
import app.picture.MediaFormat2
import navhelpers.NavInfoUtils
import navinfo.NavProgress
import navinfo.RouteStep
import navlisteners.RouteProgressListener
import navlisteners.StepChangedListener
import app.navigation5.NavigationUtils
import navutils.TripTracker
import prefs.AppPreferences
import routealerts.RouteAlertListener
import routecalc.RouteCalculationListener
import routecalc.RouteCalculator
import routeplanner.RoutePlanListener
import routeplanner.RoutePlanStateListener
import routeplanner.RoutePlanner
import search.SearchViewModel
import app.more.RouteTracker
import app.service.callbacks.SaveTripSummaryEndPoint
import app.service.callbacks.SaveTripSummaryStartPoint
import app.viewmodel2.NavigationViewModel
import app.viewmodel2.NavigationViewModel2
import app.viewmodel.RouteStatusViewModel

open class NavigationFragment : BaseNavigationFragment(),
    GoogleMapHandle.BitmapCallback, PhoneStateListener, WaypointRemoveAdapter.OnWaypointsChangedListener,
    GoogleMapHandle.CameraMoveListener, GoogleMapHandle.VoidListener, RoutePlanListener,
    RoutePlanStateListener, CameraChangeListener, MapLoadedListener, GuidanceEventListener,
    RouteCalculationListener, MapGestureListener, StyleLoadedListener, RouteAlertListener,
    TextToSpeech.OnInitListener, DialogActionListener {

    companion object {
        private val TAG = NavigationFragment::class.java.simpleName
    }

    private var alertDialog: AlertDialog? = null
    private var locationProvider: LocationHelper? = null
    private var mapSnapshot: Bitmap? = null
    private var textToSpeech: TextToSpeech? = null
    private var bitmapReady = false
    private var tripTracker: TripTracker? = null
    private lateinit var binding: NavigationFragmentBinding
    private var refreshTimer: Timer? = null
    private var bottomSheetBinding: NavigationFragmentBinding4? = null
    private var navigationInfoService: NavigationInfoService? = null
    private var videoEncoder: VideoEncoder? = null
    private var isSnapshotEnabled = false
    private var adapterListener: WaypointRemoveAdapter? = null
    private var isClosing = false
    private var bleStatus: BleRouteMessenger? = null
    private var destinationName: String? = null
    private var pendingState = false
    private var fetchPending = false
    private var delayElapsed = false
    private var serviceConnection: ServiceConnection? = null
    private var infotainmentControl: ConnectionManager? = null
    private var adapter: RouteDetailsAdapter? = null
    private var arrivedWaypointIndex = 0
    private var routePlanner: RoutePlanner? = null
    private var currentIndex = 0
    private var bottomMarginPx = 0
    private var timeAndDistanceList: List<TimeAndDistance>? = null
    private var placeWeather: Place? = null
    private var baseMargin = 0
    private var etaText: String? = null
    private var formattedTime: String? = null
    private var allWaypointsDone = false
    private var isLockScreenPending = false
    private var isMultiStop = false
    private var routeCalculator: RouteCalculator? = null
    private var arrivalListener: Navigator.ArrivalListener? = null
    private var routeChangedListener: Navigator.RouteChangedListener? = null
    private var reroutingListener: Navigator.ReroutingListener? = null
    private var guidanceStarted = false
    private var frameRateInfo: MediaFormat2? = null
    private var isPipActive = false
    private var snapshotLoop: Runnable? = null
    private var snapshotCount = 0
    private var delayedRunnable: Runnable? = null
    private var isCapturing = false
    private var isNavigationFragmentRoute = false
    private var audioGuidanceListener: AudioGuidanceListener? = null

    private val navigationArgs: NavigationFragmentArgs by navArgs()
    private val navViewModel: NavigationViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel2 by activityViewModels()
    private val weatherViewModel: RouteStatusViewModel by activityViewModels()
    private var autoFollow = true
    private val searchViewModel: SearchViewModel by activityViewModels()
    private var allowPipRecenter = true
    private val mainHandler = Handler(Looper.getMainLooper())
    private var overlayDelayMs: Int = 200
    private val delayHandler = Handler(Looper.getMainLooper())
    private var defaultTitle: String = buildDefaultTitle()

    /**
     * Enabled from creation, so back presses are consumed during guidance. Only once navigation
     * has stopped does back ask for confirmation before finishing the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isNavigationStopped()) {
                val message = getString(R.string.text_nav_back_exit)
                val fragment = this@NavigationFragment
                val context = fragment.requireContext()
                fragment.showConfirmDialog(context, message) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * The three option sets differ only in smallest displacement: 10, 20 or 150 m. All use a 1 s
     * interval.
     */
    private val shortRangeLocationOptions = LocationOptions.Builder().setInterval(1000L).setFastestInterval(1000L)
        .setSmallestDisplacement(10.0f).setPriority(100).build()
    private val midRangeLocationOptions = LocationOptions.Builder().setInterval(1000L).setFastestInterval(1000L)
        .setSmallestDisplacement(20.0f).setPriority(100).build()
    private val longRangeLocationOptions = LocationOptions.Builder().setInterval(1000L).setFastestInterval(1000L)
        .setSmallestDisplacement(150.0f).setPriority(100).build()

    private val delayHandler2 = Handler(Looper.getMainLooper())

    private val guidanceCheck = Runnable { checkGuidance() }

    private val stepChangedListener = object : StepChangedListener {
        override fun onStepChanged(step: RouteStep) {
            Logger.d("onStepChanged: %s", step.toString())
            // The step count is reset before the new step is forwarded, so the forwarded step
            // starts from a fresh count.
            this@NavigationFragment.resetRouteStepCount()
            this@NavigationFragment.forwardStepInfo(step)
        }
    }

    private val routeProgressListener = object : RouteProgressListener {
        override fun onRouteProgressChanged(data: NavProgress) {
            // While the route is cleared or paused, the route alert is turned off and both status
            // messages are sent on every progress tick, and nothing else in this update runs.
            if (isRouteCleared() || isPaused()) {
                setRouteAlert(false)
                setStatusMessage("0016000200000000020100054B3147200005560001AA")
                setStatusMessage("0016000200000000020100054B3147200006050001AA")
                return
            }
            Logger.d(TAG, "onRouteProgressChanged: $data")
            try {
                this@NavigationFragment.markProgressReceived()

                // Skipped when the fragment has no activity.
                activity?.runOnUiThread {
                    hideLoading()
                }

                // The recalculating flag is cleared only by an update that already carries a
                // distance to the final destination, so partial updates leave recentering
                // untouched.
                if (navViewModel.isRecalculating && data.distanceToFinalDestination != null) {
                    setRecenterEnabled(false)
                    navViewModel.isRecalculating = false
                }
                // navInfo is posted only when both time and distance to the final destination are
                // known, so observers never see a half-filled update.
                if (data.timeToFinalDestination != null && data.distanceToFinalDestination != null) {
                    navViewModel.navInfo.postValue(data)
                }

                // nextManeuverType2 stays -1 when there is no following step; remainingSteps[0] is
                // read only after hasNavigationSteps confirms there is one.
                var nextManeuverType = getManeuverType(data.currentStep) + NavInfoUtils.currentStepOffset(data)
                var nextManeuverType2 = -1

                if (hasNavigationSteps(data)) {
                    nextManeuverType2 =
                        getManeuverType(data.remainingSteps[0]) + NavInfoUtils.nextStepOffset(data)
                }

                val connectionType = REApplication.getInstance().connectionType

                when (connectionType) {
                    REApplication.ConnectionType.INFOTAINMENT -> {
                        sendInfotainmentNavInfo(
                            nextManeuverType,
                            nextManeuverType2,
                            data,
                            null
                        )
                    }

                    REApplication.ConnectionType.TRIPPER -> {
                        sendTripperNavInfo(
                            nextManeuverType,
                            nextManeuverType2,
                            data,
                            null
                        )
                    }

                    REApplication.ConnectionType.NONE -> {
                        setConnectionNone(false)
                    }
                }

                this@NavigationFragment.finishRouteProgressUpdate()

            } catch (e: IllegalStateException) {
                Logger.e(e.message)
            }
        }
    }

    private val delayHandler3 = Handler(Looper.getMainLooper())

    private val clearRouteRunnable = Runnable {
        this@NavigationFragment.clearRouteOnExit()
    }

    private fun currentTime(): Date {
        return Calendar.getInstance().time
    }

    // Hand the waypoints to the Navigator and show the loading spinner
    private fun navigateToWaypoints(waypoints: List<Waypoint>) {

        // Without a navigator or with an empty list, nothing is sent and the spinner is never
        // shown.
        val navigator = getNavigator() ?: return

        if (waypoints.isEmpty()) return

        Log.d(TAG, "navigateToWaypoints: " + waypoints.size)

        // Reset before each new route so arrival state from an earlier route does not carry over.
        allWaypointsDone = false

        showLoading()

        val displayOptions =
            DisplayOptions().apply { hideDestinationMarkers(true) }

        // Null when there is no navigation root or no route preferences; the Navigator then
        // receives null routing options.
        val routingOptions = getNavigationRoot()
            ?.getRoutePreferences()
            ?.let { prefs -> NavigationUtils.buildRoutingOptions(prefs) }

        val future = navigator.setDestinations(
            waypoints,
            routingOptions,
            displayOptions
        )

        future.setOnResultListener { routeStatus ->

            when (routeStatus) {
                Navigator.RouteStatus.OK -> {
                    startGuidance()
                    // Picture-in-picture is entered only after a successful route and only when
                    // the "pip" preference is set.
                    if (AppPreferences.getInstance().getBoolean(requireContext(), "pip")) {
                        enterPipMode(true)
                    }
                }

                // A cancelled route only hides the spinner. Unlike the error cases, it does not
                // clean up navigation or reset handlers.
                Navigator.RouteStatus.ROUTE_CANCELED -> {
                    getNavigationRoot()?.showMessage("Route guidance cancelled.")
                    hideLoading()
                }

                Navigator.RouteStatus.NO_ROUTE_FOUND, Navigator.RouteStatus.NETWORK_ERROR -> {
                    getNavigationRoot()?.showMessage("Error starting guidance: $routeStatus")
                    cleanupNavigation()
                    hideLoading()
                    resetHandlers()
                }

                else -> {
                    cleanupNavigation()
                    hideLoading()
                    getNavigationRoot()?.showMessage("Error starting guidance: $routeStatus")
                    resetHandlers()
                }
            }
        }
    }

    private fun attachMapListeners() {
        // Throws if audioGuidanceListener or the navigation session is null. All listeners are
        // added before the session is attached.
        audioGuidanceListener!!.addMapLoadedListener(this)
        audioGuidanceListener!!.addCameraChangeListener(this)
        audioGuidanceListener!!.addMapGestureListener(this)
        audioGuidanceListener!!.addGuidanceEventListener(this)
        audioGuidanceListener!!.addStyleLoadedListener(this)
        audioGuidanceListener!!.attachSession(getNavigationSession()!!)
    }

    private fun updateBottomMargins(offsetPx: Int, expanded: Boolean) {
        // Negative dp shifts push the end margins outward. viewStatusShift is added as raw pixels,
        // not dp. At density 2.0, -22 dp becomes -44 px, and an offset of 300 puts viewStatus 340
        // px from the bottom.
        val marginShiftDp = -22f
        val progressShiftDp = -10f
        val viewStatusShift = 40

        val progressMargin = binding.progress.layoutParams as ViewGroup.MarginLayoutParams
        val tvSpeedingMargin = binding.tvSpeeding.layoutParams as ViewGroup.MarginLayoutParams
        val viewStatusMargin = binding.viewStatus.layoutParams as ViewGroup.MarginLayoutParams
        val viewContainerMargin = binding.viewContainer.layoutParams as ViewGroup.MarginLayoutParams
        val marginShiftPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginShiftDp, resources.displayMetrics).toInt()
        val progressShiftPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, progressShiftDp, resources.displayMetrics).toInt()
        progressMargin.setMargins(0, 0, marginShiftPx, offsetPx)
        tvSpeedingMargin.setMargins(0, 0, progressShiftPx, offsetPx)
        viewStatusMargin.setMargins(0, 0, 0, offsetPx + viewStatusShift)
        // The view container follows the offset only in the expanded layout; otherwise its margins
        // are left as they were.
        if (expanded) viewContainerMargin.setMargins(0, 0, 0, offsetPx)
    }

    private fun buildSummaryIntent(routeSummary: RouteTracker.Summary?): Intent {
        val i = Intent(requireContext(), NavigationSummaryActivity::class.java)
        val points = routeSummary?.points
        // Start and end points are added only when at least one point exists. A single point makes
        // both the same location.
        if (!points.isNullOrEmpty()) {
            val endPoint = SaveTripSummaryEndPoint(points.last().latitude, points.last().longitude)
            val startPoint = SaveTripSummaryStartPoint(points[0].latitude, points[0].longitude)
            Log.d(TAG, "startPoint: " + startPoint)
            Log.d(TAG, "endPoint: " + endPoint)
            i.putExtra("startPoint", startPoint)
            i.putExtra("endPoint", endPoint)
        }
        if (routeSummary != null) {
            putRouteSummaryExtras(i, routeSummary)
        }
        i.putExtra("action", "nav_end")
        i.putExtra("TRIP_START_TIME", etaText)
        i.putExtra("TRIP_END_TIME", formattedTime)
        return i
    }

    private fun registerForMapSnapshot() {
        Log.d(TAG, "registerForMapSnapshot: $isSnapshotEnabled: $videoEncoder")
        if (isSnapshotEnabled && videoEncoder != null) {
            val connectionType = REApplication.getInstance().connectionType
            // Requests one map frame at a time for the infotainment display and reschedules itself
            val runnable = object : Runnable {
                override fun run() {
                    if (isProjectionActive() && connectionType == REApplication.ConnectionType.INFOTAINMENT
                        && videoEncoder != null && getMapHandle() != null
                    ) {
                        // At most one frame is requested while snapshotCount is below 1; this loop
                        // only ever raises it, so further frames wait until it is lowered again.
                        if (snapshotCount < 1) {
                            prepareSnapshot()
                            snapshotCount += 1
                            getMapHandle()?.snapshot(this@NavigationFragment)
                            Log.d("capture", "Frame Requested")
                            Log.d(TAG, "Framerate: " + frameRateInfo?.frameRate)
                            // The new interval takes effect on the next reschedule: 200 ms when
                            // the encoder reports 5 fps, 500 ms for any other rate or when
                            // frameRateInfo is null.
                            overlayDelayMs = if (frameRateInfo?.frameRate == 5) 200 else 500
                        }
                    }
                    // Reschedules on every run, even when projection is off or a frame is pending,
                    // so polling continues until removed. The first run is posted on mainHandler
                    // and later runs on delayHandler, so stopping the loop means removing
                    // snapshotLoop from both handlers.
                    delayHandler.postDelayed(this, overlayDelayMs.toLong())
                }
            }
            snapshotLoop = runnable
            mainHandler.postDelayed(runnable, 1000L)
        }
    }

    private fun adjustForOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            navViewModel.isPlaceInfoVisible.value = false
            // Landscape always hides place info and lays the margins out as expanded.
            updateBottomMargins(resources.getDimensionPixelSize(R.dimen._138sdp), true)
        }
    }

    private fun onArrival(event: ArrivalEvent) {
        // Arrival events can come after the fragment has lost its view or context; those events
        // are ignored.
        if (view != null && context != null) {
            navViewModel.navigator.value = getNavigator()
            navigationInfoService?.onRouteUpdated()
            if (event.isFinalDestination) {
                binding.tvDestination.text = getString(R.string.destination_arrived)
                stopGuidance()
                // The arrival message is suppressed when the "pip" preference is set.
                if (context != null && !AppPreferences.getInstance().getBoolean(requireContext(), "pip")) {
                    getNavigationRoot()?.showMessage("User has arrived at the destination!")
                }
                val appInForeground = REApplication.getInstance().isAppInForeground
                // The trip summary opens only while the app is in the foreground.
                if (appInForeground) {
                    showTripSummary()
                }
            } else {
                // The root is told the index before it is incremented, so the first intermediate
                // arrival reports 0.
                getNavigationRoot()?.onWaypointReached(arrivedWaypointIndex)
                arrivedWaypointIndex++
                refreshWaypointList()
                val waypointTitle = event.waypoint?.title
                navViewModel.arrivedPlaces.add(Place.builder().setName(waypointTitle).build())
                // Every remaining place whose name matches the arrived waypoint's title is
                // removed, not just the first.
                navViewModel.remainingPlaces.removeIf { place -> matchesPlace(waypointTitle, place) }
                val viewModel = navViewModel
                viewModel.currentWaypointIndex = viewModel.currentWaypointIndex + 1
                val index = viewModel.currentWaypointIndex
                // Place info is loaded only while the panel is visible and the advanced index is
                // still inside routePlaces.
                if (index < navViewModel.routePlaces.size && navViewModel.isPlaceInfoVisible.value == true) {
                    val place = navViewModel.routePlaces.toList()[index]
                    if (place != null) {
                        loadPlaceInfo(place.id)
                    }
                }
                adapter?.setCurrentPosition(navViewModel.currentWaypointIndex)
                Log.e("onArrival: places", navViewModel.remainingPlaces.toString())
                // Multi-stop is true only with three or more places still remaining.
                isMultiStop = navViewModel.remainingPlaces.isNotEmpty() && navViewModel.remainingPlaces.size > 2
            }
        }
    }

    private fun registerNavigatorListeners() {
        val navigator = getNavigator() ?: return
        // Each listener is stored in a field before registration; removing it from the Navigator
        // requires these same instances.
        routeChangedListener = Navigator.RouteChangedListener {
            Logger.d(TAG, "onRouteChanged")
            showRerouting(false)
            navigationInfoService?.onRouteUpdated()
            // A route change ends recalculation, just as a complete progress update does.
            navViewModel.isRecalculating = false
        }
        arrivalListener = Navigator.ArrivalListener { event -> onArrival(event) }
        reroutingListener = Navigator.ReroutingListener { onOffRouteDetected() }
        navigator.addArrivalListener(arrivalListener)
        navigator.addRouteChangedListener(routeChangedListener)
        navigator.addReroutingListener(reroutingListener)
    }

    private fun updateInfoText(text: String?) {
        // Null or empty text hides the info container and the bottom sheet's text, but leaves the
        // bottom sheet's infoLayout visibility as it was.
        if (!text.isNullOrEmpty()) {
            binding.infoContainer.visibility = View.VISIBLE
            binding.tvInfo.text = text
            binding.bottomSheet.infoLayout.visibility = View.VISIBLE
            binding.bottomSheet.tvInfo.visibility = View.VISIBLE
            binding.bottomSheet.tvInfo.text = text
        } else {
            binding.infoContainer.visibility = View.GONE
            binding.bottomSheet.tvInfo.visibility = View.GONE
        }
    }
}
