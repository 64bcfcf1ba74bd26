package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.RouteDetailsAdapter
import adapters.StopListAdapter
import analytics.AnalyticsLogger
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Rational
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding.NavigationFragmentBinding
import app.binding.NavigationFragmentBinding4
import ride.track.BreadcrumbListener
import traffic.TrafficListener
import weather.WeatherCallback
import com.google.android.libraries.navigation.ArrivalEvent
import com.google.android.libraries.navigation.TimeAndDistance
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.application.REApplication.ConnectionType
import com.galletor.reprime.models.request.web.rides.RidePoint
import com.galletor.reprime.navigation.service.NavigationInfoService
import com.galletor.reprime.notification.listener.PhoneStateListener
import commands.CommandsStatusListener
import app.bluetooth.transport.ConnectionManager
import dorvalia.PlaceConverters
import video.encoder.VideoEncoder
import guidance.NavigationStartListener
import java.text.SimpleDateFormat
import java.util.Date
import app.picture.LocationInfo
import mic.MicViewListener
import navigation.MilestoneListener
import app.listener2.ResultListener
import app.listener.RideListener
import startup.OnInitListener
import app.devicelist.BleRouteMessenger
import analytics.AppUtils
import analytics.Logger
import viewmodel.NavigationRootViewModel
import app.map.model.c_2
import weather2.WeatherInfo
import weathericons.WeatherIconResolver

open class NavigationFragment : BaseNavigationFragment(), c_2.l_2,
    PhoneStateListener, StopListAdapter.MapStateListener, c_2.e_2, c_2.c_3, WeatherCallback,
    TrafficListener, OnInitListener, CommandsStatusListener, ResultListener, RideListener,
    NavigationStartListener, BreadcrumbListener, MilestoneListener, TextToSpeech.OnInitListener,
    MicViewListener {
    private var adapter: RouteDetailsAdapter? = null
    private var currentIndex = 0
    private var bottomMarginPx = 0
    private lateinit var timeAndDistanceList: MutableList<TimeAndDistance>
    private var alertDialog: androidx.appcompat.app.c_2? = null
    private var mapBitmap: Bitmap? = null
    private var autoFollow = true
    private var isFirstLoad = true
    private var baseMargin = 0
    private lateinit var binding: NavigationFragmentBinding
    private lateinit var bottomSheetBinding: NavigationFragmentBinding4
    private var navigationInfoService: NavigationInfoService? = null
    private var videoEncoder: VideoEncoder? = null
    private var inPipMode = false

    private val mainHandler = Handler(Looper.getMainLooper())
    private val overlayHandler = Handler(Looper.getMainLooper())
    private val delayHandler = Handler(Looper.getMainLooper())
    private val autoHideRunnable: Runnable
    private var bleRouteMessenger: BleRouteMessenger? = null

    private var resetTask: Runnable? = null
    private var retryCount = 0
    private var destinationName: String? = null
    private var allWaypointsDone = false
    private var guidanceStarted = false

    private var connectionManager: ConnectionManager? = null

    private var fetchPending = false

    private var delayedRunnable: Runnable? = null
    private var bitmapReady = false
    private var delayElapsed = false

    private val navigationViewModel by activityViewModels<NavigationRootViewModel>()

    private fun handleArrival(event: ArrivalEvent, fragment: NavigationFragment) {
        Logger.logDebug(TAG, "onArrival")
        fragment.onArrival(event)
    }

    private fun exitPip() {
        // If exitPip runs on the UI thread, runOnUiThread runs both blocks inline, before
        // unregisterListeners. From another thread they are queued and run after it.
        getNavigationRootViewModel().routeData?.postValue(null)
        val isPip = AnalyticsLogger.getInstance().isFeatureEnabled(requireContext(), "pip")
        if (!isPip) {
            activity?.runOnUiThread {
                restorePipState(this)
            }
        }
        activity?.runOnUiThread {
            finishPipRestore(this)
        }
        unregisterListeners()
    }

    private fun onOffRouteDetected(fragment: NavigationFragment) {
        Logger.logDebug(TAG, "offRouteDetected")
        // The service is told about the reroute first, then the route alert is raised and
        // auto-follow is turned back on.
        fragment.navigationInfoService?.handleRouteChanged()
        fragment.setRouteAlert(true)
        fragment.getMapViewModel().setAutoFollow(true)
    }

    private fun getPlaceMarkers(): List<LocationInfo> {
        // Places that fail conversion are dropped. The cast requires places to be a
        // MutableList<Place> at runtime.
        return (getMapViewModel().places as MutableList<Place>)
            .mapNotNull { PlaceConverters.toLocationInfo(it) }
    }

    private fun restorePipState(fragment: NavigationFragment) {
        // A null follow state counts as not disabled, so receivers are registered only when the
        // value is explicitly false.
        if (fragment.getMapViewModel().followEnabled.value == false) {
            fragment.registerConnectionReceivers()
        }
        fragment.fetchPending = false
    }

    private fun registerListeners() {
        // Registration happens when a device is connected with navigation enabled, or when the
        // connection type is INFOTAINMENT. Both checks run independently.
        if (REApplication.getInstance().isDeviceConnected() && REApplication.getInstance().isNavigationEnabled()) {
            REApplication.getInstance().registerNavigationListener(this)
        }
        if (REApplication.getInstance().getConnectionType() == ConnectionType.INFOTAINMENT) {
            REApplication.getInstance().registerNavigationListener(this)
        }
    }

    private fun getRideStops(): List<RidePoint> {
        // Waypoints that fail conversion are dropped, so the result can be shorter than the
        // waypoint list.
        return getMapViewModel().waypoints
            .mapNotNull { PlaceConverters.toRidePoint(it) }
    }

    private fun finishPipRestore(fragment: NavigationFragment) {
        fragment.hideLoading()
        fragment.getNavigationMap()?.r(true)
    }

    private fun cancelResetTask() {
        // The retry count is reset even when no reset task was ever posted.
        retryCount = 0
        resetTask?.let { mainHandler.removeCallbacks(it) }
    }

    /**
     * The 'Z' is quoted literal text. The date is formatted in the formatter's default time zone,
     * and any formatting exception yields an empty string.
     */
    private fun formatIsoDate(value: Date): String = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(value)
    } catch (e: Exception) {
        ""
    }

    private fun checkGuidance(fragment: NavigationFragment) {
        try {
            // A null navigator counts as not running. Exceptions from refresh are logged, not
            // thrown.
            val isRunning = fragment.getNavigator()?.isGuidanceRunning == true
            if (isRunning) {
                fragment.getNavigationSession()?.refresh()
            }
        } catch (e: Exception) {
            Logger.logError(e.message)
        }
    }

    private fun onMapSnapshotReady(bitmap: Bitmap) {
        Logger.logDebug(TAG, "Bitmap: Width: ${bitmap.width} Height ${bitmap.height}")
        videoEncoder?.encodeFrame(bitmap)
        if (!guidanceStarted) {
            // This command is sent on every snapshot until guidance has started, not just once.
            forwardToRoot("0016000200000000020100054B314720000556000155")
        }
        bitmapReady = true
        // Each snapshot taken before the delay has elapsed posts another task. delayedRunnable
        // keeps only the latest one, so the else branch can remove only that task from
        // overlayHandler.
        if (!delayElapsed) {
            // Marks the delay as elapsed after 1.6 s if still in pip mode without auto follow.
            val delayedTask = Runnable { markDelayElapsed(this) }
            delayedRunnable = delayedTask
            overlayHandler.postDelayed(delayedTask, 1600)
        } else {
            delayedRunnable?.let { overlayHandler.removeCallbacks(it) }
        }
    }

    private fun markDelayElapsed(fragment: NavigationFragment) {
        // The flag is set only when auto-follow is off and the fragment is still in pip mode. If
        // either condition fails when the task runs, later snapshots keep posting new tasks.
        if (!fragment.autoFollow && fragment.inPipMode) {
            fragment.delayElapsed = true
        }
    }

    private fun onLocationsUpdated(distances: List<WeatherInfo>) {
        // An index of 0 updates the "yourLocation" entry from distances[0]. This throws if
        // distances is empty.
        if (currentIndex == 0) {
            getWeatherViewModel().weatherMap.remove("yourLocation")
            getWeatherViewModel().weatherMap["yourLocation"] = distances[0]
            val resId = WeatherIconResolver.getWeatherIconID(distances[0].weatherIcon)
            REApplication.getInstance().setWeatherIcon(WeatherIconResolver.getWeatherIconID(resId))
        } else {
            if (getNavigationRootViewModel().routeData == null) {
                // This cast throws if the navigator is null or returns no list. It therefore
                // requires guidance data to be available whenever routeData is null.
                timeAndDistanceList = getNavigator()?.timeAndDistanceList as MutableList<TimeAndDistance>
                // bottomMarginPx is used here as an index into the time-and-distance list. Past
                // the end, arrival weather is used instead, and an empty list updates nothing.
                if (bottomMarginPx < timeAndDistanceList.size) {
                    timeAndDistanceList[bottomMarginPx]?.let {
                        mapWeatherToPlace(
                            it, distances
                        )
                    }
                } else if (timeAndDistanceList.isNotEmpty()) {
                    updateArrivalWeather(
                        distances
                    )
                }
            } else {
                updateArrivalWeather(distances)
            }
        }
    }

    // Converts the hex command to bytes and sends it through the root fragment's connection.
    private fun forwardToRoot(hex: String) {
        getNavigationRoot()?.getPhoneCallManagerInstance()?.sendData(getNavigationRoot()?.hexStringToBytes(hex))
    }

    private fun checkPipInfo() {
        if (REApplication.getInstance().isCameraSyncEnabled()) {
            activity?.runOnUiThread {
                syncRouteSpeed(this)
            }
        }
    }

    private fun syncRouteSpeed(fragment: NavigationFragment) {
        val totalTimeAndDistance =
            fragment.getNavigationMap()?.h()?.y0
        if (totalTimeAndDistance != null) {
            // The camera value changes only when a non-null value is available.
            REApplication.getInstance().setCameraValue(totalTimeAndDistance)
        }
    }

    private fun updateLayoutForPip() {
        val isPip = AnalyticsLogger.getInstance().isFeatureEnabled(requireContext(), "pip")
        // With the pip feature off, a disabled follow state stops navigation, and pip mode
        // restarts route calculation instead. A null follow state outside pip does neither.
        if (!isPip) {
            cleanupNavigation()
            if (getMapViewModel().followEnabled.value == false) {
                stopNavigation()
            } else if (inPipMode) {
                startRouteCalculation()
            }
        } else {
            // The pip layout is queued on the UI thread, while cleanup and stop run immediately on
            // the calling thread.
            activity?.runOnUiThread {
                applyPipLayout(this)
            }
            cleanupNavigation()
            stopNavigation()
        }
    }

    private fun setupBottomSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBinding.bottomSheet)
        bottomSheetBehavior.Y(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> onBottomSheetDragging()
                    // Expanding scrolls the stop list back to the top and swaps which indicator
                    // image is shown.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        bottomSheetBinding.recyclerList.scrollToPosition(0)
                        bottomSheetBinding.imageTwo.visibility = View.GONE
                        bottomSheetBinding.imageOne.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetBinding.imageTwo.visibility = View.VISIBLE
                        bottomSheetBinding.imageOne.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
            }
        })
    }

    private fun updateDestinationConstraint() {
        // Only an explicit true constrains the destination to imageFour. False or null constrains
        // it to textSeventeen.
        if (getMapViewModel().followEnabled.value == true) {
            val destination = binding.detailsBottomSheet.destination
            val layoutParams = destination.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.u = binding.detailsBottomSheet.imageFour.id
            destination.layoutParams = layoutParams
        } else {
            val destination = binding.detailsBottomSheet.destination
            val layoutParams = destination.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.u = binding.detailsBottomSheet.textSeventeen.id
            destination.layoutParams = layoutParams
        }
    }

    private fun registerSessionListeners() {
        getNavigationMap()?.t(this)
        getNavigationMap()?.u(this)
    }

    private fun onRouteLabelChanged(label: String?, fragment: NavigationFragment) {
        // The label is stored before the view changes, so a null label also clears the stored
        // name.
        fragment.destinationName = label
        if (label == null) {
            fragment.hideDestinationLabel()
        } else {
            fragment.showDestinationLabel()
        }
    }

    private fun onStopNavigation() {
        // The context null check short-circuits before requireContext is reached in this
        // condition.
        if (context != null && !AnalyticsLogger.getInstance().isFeatureEnabled(requireContext(), "pip")) {
            cleanupNavigation()
            if (getMapViewModel().followEnabled.value == false) {
                registerConnectionReceivers()
            } else if (inPipMode) {
                startRouteCalculation()
            }
        } else {
            // Tablets keep the main layout visible while guidance stops; phones hide it.
            val isTablet: Boolean = AppUtils.isTablet(requireContext())
            if (isTablet) {
                binding.mainLayout.visibility = View.VISIBLE
            } else {
                binding.mainLayout.visibility = View.GONE
            }
            getNavigator()?.stopGuidance()
        }
    }

    private fun setRouteAlert(alert: Boolean) {
        val connection = REApplication.getInstance().getConnectionType()
        // The alert goes only to the transport in use. Connection types other than TRIPPER and
        // INFOTAINMENT ignore it.
        if (connection == ConnectionType.TRIPPER) {
            bleRouteMessenger?.setPaused(alert)
        } else if (connection == ConnectionType.INFOTAINMENT) {
            connectionManager?.setRerouteFlag(alert)
        }
    }

    private fun endNavigation() {
        unsetSimulatorLocation()
        navigationInfoService?.handleStopNavigation()
        // Removing the pending auto-hide task keeps it from firing after navigation has ended.
        delayHandler.removeCallbacks(autoHideRunnable)
        val traveledRoute = getNavigator()?.traveledRoute
        // The traveled route is appended before the distance is read, so the stored distance
        // covers the whole trace, including earlier points.
        if (traveledRoute != null) {
            getNavigationRootViewModel().routeTrace.addPoints(traveledRoute.toMutableList())
        }
        getNavigationRootViewModel().setRouteDistance(getNavigationRootViewModel().routeTrace.getDistance())
    }

    private fun setAutoPipEnabled(enabled: Boolean) {
        // Without the system pip feature this method does nothing.
        val pipSupported = activity?.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true
        if (pipSupported) {
            // 526:300 is about 1.75:1, inside the range Android accepts for pip aspect ratios. A
            // ratio outside that range makes setPictureInPictureParams throw.
            val rational = Rational(526, 300)
            activity?.let {
                val pipBuilder = PictureInPictureParams.Builder().setAspectRatio(rational)
                // Auto-enter only exists from API 31. Older versions get only the aspect ratio.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pipBuilder.setAutoEnterEnabled(enabled)
                }
                it.setPictureInPictureParams(pipBuilder.build())
            }
        }
    }

    private fun onSheetModeChanged(alt: Boolean, fragment: NavigationFragment) {
        val padding: Int
        // The alternate mode uses a 205sdp peek, a 183sdp margin and 128dp padding; the other mode
        // uses 160sdp, 138sdp and 75dp. At density 2.0, 128dp becomes 256 px and 75dp becomes 150
        // px, truncated by toInt.
        if (alt) {
            BottomSheetBehavior.from(fragment.bottomSheetBinding.bottomSheet)
                .K0(fragment.resources.getDimensionPixelSize(R.dimen._205sdp))
            val width =
                fragment.resources.getDimensionPixelSize(R.dimen._183sdp)
            fragment.updateBottomMargins(width, true)
            fragment.baseMargin = width
            fragment.getNavigationRoot()?.setMarginBottom(fragment.baseMargin)
            padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128f, fragment.resources.displayMetrics)
                .toInt()
        } else {
            BottomSheetBehavior.from(fragment.bottomSheetBinding.bottomSheet)
                .K0(fragment.resources.getDimensionPixelSize(R.dimen._160sdp))
            val width =
                fragment.resources.getDimensionPixelSize(R.dimen._138sdp)
            fragment.updateBottomMargins(width, false)
            fragment.baseMargin = width
            // In the non-alternate mode the root margin changes only when the route is explicitly
            // inactive. A null value leaves it unchanged.
            if (fragment.getNavigationRootViewModel().isRouteActive.value == false) {
                fragment.getNavigationRoot()?.setMarginBottom(width)
            }
            padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75f, fragment.resources.displayMetrics)
                .toInt()
        }
        fragment.setBottomPadding(padding)
    }

    private fun onPipModeChanged(inPip: Boolean?) {
        val place = getNavigationRootViewModel().placeName.value
        val connection = REApplication.getInstance().getConnectionType()
        // A null argument is handled as leaving pip.
        if (inPip == true) {
            alertDialog?.dismiss()
            getNavigationRoot()?.setZoomLevel(0)
            inPipMode = true
            setNavigationVisible(false, place)
            if (connection == ConnectionType.TRIPPER) {
                val paddingHalf = resources
                    .getInteger(R.integer.google_map_padding_top_nav_tripper_pip)
                getNavigationRoot()?.adjustMapPadding(0, paddingHalf)
            }
        } else {
            setNavigationVisible(true, place)
            if (connection == ConnectionType.TRIPPER) {
                val padding =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75f, resources.displayMetrics)
                        .toInt()
                setBottomPadding(padding)
            } else {
                if (connection == ConnectionType.NONE) {
                    getNavigationRoot()?.showPoiCategory(baseMargin)
                }
            }
        }
        // Snapshots restart on both entering and leaving pip.
        startMapSnapshots()
    }

    private fun setupAdapter() {
        // toList gives the adapter its own list, so later changes to the waypoints do not reach
        // it.
        val list = getMapViewModel().waypoints.toList()
        val context = requireContext()
        val navigator = getNavigator()
        val map = getWeatherViewModel().weatherMap
        adapter = RouteDetailsAdapter(context, navigator, list, map)
        val index = getMapViewModel().getSelectedIndex()
        // Indices 0 and 1 leave the adapter's default selection in place.
        if (index > 1) {
            adapter?.setSelectedPosition(index)
        }
        bottomSheetBinding.recyclerList.adapter = adapter
    }

    companion object {
        private val TAG = NavigationFragment::class.java.simpleName
    }
}
