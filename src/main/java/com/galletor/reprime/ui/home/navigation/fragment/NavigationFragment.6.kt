package com.galletor.reprime.ui.home.navigation.fragment

import adapter.WaypointAdapter
import analytics.AnalyticsLogger
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import ride.track.BreadcrumbListener
import ride.track.BreadcrumbTrail
import app.parcel.LatLng
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.TimeAndDistance
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.notification.listener.PhoneStateListener
import commands.CommandsStatusListener
import analytics.AppUtils
import analytics.Logger
import dorvalia.PlaceConverters
import app.binding.NavigationFragmentBinding
import directions.NavigationFragmentDirections
import weather2.WeatherInfo
import guidance.AudioGuidanceListener
import guidance.GuidanceListener
import location.LocationHelper
import navigation.MilestoneListener
import app.listener2.ResultListener
import retrofit2.Response
import app.listener.RideListener
import navigation.route.Route
import settings.SettingsBackListener
import traffic.TrafficListener
import app.navigation5.NavigationUtils
import viewmodel.NavigationRootViewModel
import app.viewmodel2.NavigationViewModel2
import app.map.model.c_2
import app.picture.Waypoint2
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

class NavigationFragment : BaseNavigationFragment(), c_2.l_2, PhoneStateListener,
    WaypointAdapter.OnWaypointsChangedListener, c_2.e_2, c_2.c_3, TimerListener, WeatherCallback,
    ResultListener, RideListener, GuidanceListener, BreadcrumbListener, MilestoneListener,
    TrafficListener, SettingsBackListener, TextToSpeech.OnInitListener, CommandsStatusListener {

    private lateinit var binding: NavigationFragmentBinding
    private val navigationViewModel2: NavigationRootViewModel by activityViewModels()
    private val weatherViewModel: NavigationViewModel2 by activityViewModels()
    private var phoneStateMonitor: WeatherRepository? = null
    private lateinit var timeAndDistanceList: List<TimeAndDistance>
    private lateinit var placeWeather: Place
    private var locationProvider: LocationHelper? = null
    private var alertDialog: androidx.appcompat.app.c_2? = null
    private var isPipActive = false
    private var delayElapsed = false
    private var allowPipRecenter = true
    private var audioGuidanceListener: AudioGuidanceListener? = null
    private var fetchPending = false
    private var pipProjectionStopped = false
    private var breadcrumbTrail: BreadcrumbTrail? = null

    companion object {
        private val TAG = NavigationFragment::class.java.simpleName
    }

    private fun checkDestinationReached() {
        val navigator = getMapViewModel().getNavigatorLiveData().value as Navigator?
        navigator?.continueToNextDestination()
        val waypoints = getMapViewModel().getSelectedPlaces()

        if (navigator?.currentRouteSegment != null) {
            val segment = navigator.currentRouteSegment
            // Assumes at least one selected place. The final leg is detected by comparing the
            // segment's destination title with the last place's name, so two places with the same
            // name would match early.
            if (segment!!.destinationWaypoint.title == waypoints[waypoints.size - 1].name) {
                getMapViewModel().getMultiStopEnabled().value = false
                waypoints[waypoints.size - 1].id?.let { updateWeatherSheet(it) }
                isMultiStop = false
            }
        }
    }

    private fun updateArrivalWeather(weatherList: List<WeatherInfo>) {
        val sharedState = getNavigationViewModel2().getActiveRoute()
        val currentRoute = sharedState?.value as Route?

        var timestamp: Number? = null
        timestamp = if (currentRoute != null) {
            val weatherEntity = getMapViewModel().getRouteInfo().value
            weatherEntity?.getSummary()?.getDuration()?.toInt()
        } else {
            // Without an active route, this falls back to the first leg's time. The list must be
            // initialised and non-empty, or this throws.
            timeAndDistanceList[0].seconds
        }

        if (timestamp == null) return

        // Rounds the travel time to the nearest whole hour: 1 h 29 min gives 1 and 1 h 30 min
        // gives 2.
        var now = NavigationUtils.toHoursAndMinutes(timestamp.toInt()).hours

        val remainder = NavigationUtils.toHoursAndMinutes(timestamp.toInt()).minutes >= 30
        if (remainder) {
            now++
        }

        // Adds the rounded hours to the current time and then zeroes minutes and seconds. At 14:20
        // with 90 min to go, the result is 16:00:00.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.HOUR, now)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        // The hour is formatted in the device's default zone, and the "+05:30" suffix is appended
        // as fixed text.
        val arrivalTimeStamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(calendar.time)
        val withOffset = "$arrivalTimeStamp+05:30"

        updatePlaceWeather(weatherList, withOffset.trim())
    }

    private fun mapWeatherToPlace(timeAndDistance: TimeAndDistance, weatherList: List<WeatherInfo>) {
        val now = NavigationUtils.toHoursAndMinutes(timeAndDistance.seconds).hours.let {
            if (NavigationUtils.toHoursAndMinutes(timeAndDistance.seconds).minutes >= 30) it + 1 else it
        }

        val calendar = Calendar.getInstance().apply {
            add(Calendar.HOUR, now)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val formattedDateTime =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(calendar.time) + "+05:30"

        val formattedTime = formattedDateTime.trim()

        for (entry in weatherList) {
            // Forecast entries are matched by exact string equality, so only an entry stamped on
            // that same hour in this exact format and offset is used. With no match, the map is
            // left unchanged; the first match wins.
            if (entry.dateTime.contentEquals(formattedTime)) {
                placeWeather.id?.let {
                    // Places with a null or empty id are never written to the weather map.
                    if (it.isNotEmpty()) {
                        getWeatherViewModel().getPlaceWeatherMap().remove(it)
                        getWeatherViewModel().getPlaceWeatherMap()[it] = entry
                    }
                }
                break
            }
        }
    }

    private fun updateWaypoints(waypoints: List<Place>) {
        getMapViewModel().setPlaces(waypoints.toMutableList())

        // Insert every place that is not yet in the full list right after its own position
        getMapViewModel().getPlaces().forEachIndexed { index, place ->
            if (!getMapViewModel().getAllPlaces().contains(place)) {
                getMapViewModel().getAllPlaces().add(index + 1, place)
            }
        }

        // The same list instance is passed on. Only the copy below loses its first entry.
        getMapViewModel().setSelectedPlaces(waypoints as MutableList<Place>)
        // Index 0 is treated as the starting point and is not sent as a waypoint. For [start, A,
        // B], the route gets [A, B] and multi-stop is on.
        val filteredWaypoints = waypoints.toMutableList().apply { removeAt(0) }
        getMapViewModel().getMultiStopEnabled().value = filteredWaypoints.size > 1

        // Places that PlaceConverters cannot turn into a waypoint are dropped silently.
        val newWayPoints = filteredWaypoints.mapNotNull { place ->
            PlaceConverters.toWaypoint(place)
        }

        navigateToWaypoints(newWayPoints)
    }

    private fun updateRouteState(breadcrumbInfo: BreadcrumbTrail) {
        setAutoPipEnabled(false)
        // The breadcrumb data is posted before navigating, so the trip summary can observe it.
        getNavigationViewModel2().getBreadcrumbData()?.postValue(breadcrumbInfo)
        navigateTo(NavigationFragmentDirections.actionToTripSummary())

        activity?.runOnUiThread {
            refreshFragmentLayout(this)
        }
    }

    // Centralized Navigator listeners
    private var arrivalListener: Navigator.ArrivalListener? = null
    private var routeChangedListener: Navigator.RouteChangedListener? = null
    private var reroutingListener: Navigator.ReroutingListener? = null

    private fun removeNavigatorListeners() {
        // With no navigator, nothing is removed and the stored listeners stay referenced.
        val currentNavigator = navigator ?: return
        arrivalListener?.let { currentNavigator.removeArrivalListener(it) }
        routeChangedListener?.let { currentNavigator.removeRouteChangedListener(it) }
        reroutingListener?.let { currentNavigator.removeReroutingListener(it) }
    }

    private var guidanceStarted = false
    private var allWaypointsDone = false
    private var isMultiStop = false
    private val mainHandler = Handler(Looper.getMainLooper())

    fun onAddWaypointClick(v: View) {
        if (AppUtils.isNetworkAvailable(requireContext())) {
            // Adding is allowed only while the full place list has fewer than 26 entries.
            if (getMapViewModel().getAllPlaces().size < 26) {
                phoneStateMonitor?.reset()
                // The travelled points are saved, and the analytics event is logged, only when the
                // navigator has a travelled route.
                navigator?.traveledRoute?.let { traveledRoute ->
                    getNavigationViewModel2().getTraveledRoute().addPoints(
                        traveledRoute.toList()
                    )
                    val bundle = Bundle().apply {
                        putString("screenname", "K Dash Navigation Screen")
                        putString("eventCategory", "k_dash_navigation")
                        putString("eventAction", "add_waypoint")
                    }

                    getWeatherViewModel().getWaypointPlaces().forEachIndexed { index, _ ->
                        bundle.putString("eventLabel", "${getWeatherViewModel().getWaypointPlaces()[index]}_$index")
                    }

                    bundle.putString("click_type", " bottom_cta")

                    if (REApplication.getInstance().isDeviceConnected()) {
                        bundle.putString("connection_status", "active")
                    } else {
                        bundle.putString("connection_status", "inactive")
                    }

                    AppUtils.logEvent("k_dash_navigation", bundle)
                }

                collapseBottomSheet()
                // Done before leaving for the add-waypoint screen, so arrival, route-change and
                // reroute callbacks no longer reach this fragment.
                removeNavigatorListeners()

                val locationList = getMapViewModel().getSelectedPlaces().toTypedArray()
                val tag = "plac"
                Logger.d(tag, locationList.toString())

                navigateTo(
                    NavigationFragmentDirections.actionToAddWaypoint(
                        null,
                        false,
                        "",
                        true,
                        locationList,
                        -1,
                        false,
                        getMapViewModel().getWeatherVisible().value == true
                    )
                )
            } else {
                AppUtils.showMessage(
                    context,
                    getString(R.string.hint_waypoint_limit_exceeded)
                )
            }
        } else {
            Toast.makeText(requireContext(), R.string.no_connection_msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun refreshRootFragment() {
        if (REApplication.getInstance().isDeviceConnected()) {
            navigationRoot?.onDeviceConnected()
        }
    }

    private fun generateSessionId(): String {
        // Random number from 000000 to 999998, padded to six digits
        val randomNumber = Random().nextInt(999999)
        val formattedNumber = DecimalFormat("000000").format(randomNumber)

        // Current time truncated to whole seconds, formatted in the default time zone
        val timestamp = System.currentTimeMillis() / 1000
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val utcDateTime = dateFormat.format(Date(timestamp * 1000))

        // The result has the form yyyyMMddHHmmss_NNNNNN. Two ids made in the same second differ
        // only in the random suffix.
        return "${utcDateTime}_$formattedNumber"
    }

    private var baseMargin = 0
    private var inPipMode = false

    private fun adjustViewMargins(inPipMode: Boolean) {
        val pxValue = 22f
        val pxValue2 = 10f

        // Bottom margin: base margin plus 35 px when expanded, else plus 10 px
        val topMargin = if (inPipMode) {
            // 10 × 3.5 gives 35 px. Both bottom margins are raw pixels, not dp.
            baseMargin + (pxValue2 * 3.5).toInt()
        } else {
            baseMargin + pxValue2.toInt()
        }

        val displayMetrics = requireContext().resources.displayMetrics

        // Convert 22dp and 10dp to pixels
        val leftMarginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, -pxValue, displayMetrics
        ).toInt()

        // The right margins are negative dp converted to pixels: at density 2.0, -22 dp is -44 px
        // and -10 dp is -20 px.
        val leftMarginPx2 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, -pxValue2, displayMetrics
        ).toInt()

        // Update left_layout: negative right margin, dynamic bottom margin
        val leftLayoutParams =
            binding.leftLayout.layoutParams as MarginLayoutParams
        leftLayoutParams.setMargins(0, 0, leftMarginPx, topMargin)

        // Update right_layout
        val rightLayoutParams =
            binding.rightLayout
                .layoutParams as MarginLayoutParams
        rightLayoutParams.setMargins(0, 0, leftMarginPx2, topMargin)

        // Update main_layout
        val mainLayoutParams =
            binding.mainLayout
                .layoutParams as MarginLayoutParams
        // With baseMargin 0 in PiP mode, this gives 35 + 40 = 75 px.
        mainLayoutParams.setMargins(
            0,
            0,
            0,
            topMargin + 40
        ) // Bottom margin 40 px above the side layouts
    }

    override fun onForecastLoaded(response: Response<List<WeatherInfo>>) {
        Log.d(TAG, "onWeatherInfoSuccess")

        // A response that arrives after the view is gone is ignored. So is one that arrives while
        // the weather LiveData is null.
        if (view != null) {
            if (getRouteStatusViewModel().getWeatherLiveData() == null) {
                return
            }

            getRouteStatusViewModel().getWeatherLiveData()?.value = response.body()

            val weatherList = response.body()
            // A null or empty body still replaces the stored weather value, and it shows the
            // no-weather toast instead of advancing.
            if (weatherList != null && weatherList.isNotEmpty()) {
                advanceRouteStep(weatherList)
            } else {
                activity?.runOnUiThread {
                    showNoWeatherToast(this)
                }
            }
        }
    }

    override fun onWaypointsChanged(waypoints: List<Waypoint2>) {
        // For an empty list, waypointReached is false while allWaypointsDone is true, because
        // all() holds on no elements.
        getMapViewModel().getWaypointReached().value = waypoints.any { it.isVisited() }

        allWaypointsDone = waypoints.all { it.isVisited() }
    }

    /**
     * One-shot: the first fix recentres the camera, and then updates stop and the helper is
     * dropped. Later fixes need a new provider.
     */
    override fun onLocationChanged(location: Location) {
        val currentPosition = LatLng(location.latitude, location.longitude)
        navigationRoot?.moveCamera(
            currentPosition,
            17.0f
        )
        hideLoading()
        navigationRoot?.setRecenterVisibility(0)
        locationProvider?.stopLocationUpdates()
        locationProvider?.removeListener(this)
        locationProvider = null
    }

    private fun unregisterListeners() {
        audioGuidanceListener?.removeRideListener(this)
        audioGuidanceListener?.removeResultListener(this)
        audioGuidanceListener?.removeMilestoneListener(this)
        audioGuidanceListener?.removeGuidanceListener(this)
        audioGuidanceListener?.removeTrafficListener(this)
        navigationSession?.let { audioGuidanceListener?.detachSession(it) }
    }

    override fun onRideStarted(route: Route) {
        Log.d(TAG, "onOffRouteDetected")

        setRouteAlert(true)

        getMapViewModel().setOffRoute(true)
    }

    override fun onRideUpdated(activeRoute: Route) {
        Log.d(TAG, "onBackOnRoute")
        updateRouteStep(activeRoute)
    }

    private fun onNetworkStateChanged(fragment: NavigationFragment, isConnected: Boolean) {
        if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
            if (isConnected) {
                fragment.binding.routeStatusLayout.progressContainer.visibility = View.GONE
                fragment.binding.loadingLayout.container.visibility = View.GONE
                fragment.binding.overlayLayout.container.visibility = View.GONE
                fragment.phoneStateMonitor?.reset()
                val travelledRoute = fragment.navigator?.traveledRoute
                travelledRoute?.let {
                    fragment.getNavigationViewModel2().getTraveledRoute().addPoints(
                        it.toList()
                    )
                }
                val waypoints = fragment.getMapViewModel().getSelectedPlaces()
                // With more than two selected places, the stop at index 1 is removed from the
                // shared list in place and the route is rebuilt. For example, [start, A, B]
                // becomes [start, B].
                if (waypoints.size > 2) {
                    waypoints.removeAt(1)
                    fragment.updateWaypoints(waypoints)
                    // Cleared after handling, so the same skip command is not applied twice.
                    fragment.getNavigationViewModel2().getSkipStopCommand().value = false
                    fragment.onSheetStateChanged(waypoints.size)
                }
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.no_connection_msg, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onStartNavigationCommand(fragment: NavigationFragment, isActive: Boolean) {
        if (isActive) {
            println("startNavigation command from joystick")
            if (fragment.allowPipRecenter) {
                if (fragment.navigator?.isGuidanceRunning == true) {
                    fragment.onLockClick(null)
                }
            }
            // Reset to false so the joystick command is consumed once and can fire again later.
            fragment.getNavigationViewModel2().getStartNavigationCommand().value = false
        }
    }

    private fun onStopProjectionCommand(fragment: NavigationFragment, isActive: Boolean) {
        if (isActive) {
            Log.d(TAG, "stopProjection command from joystick: ${!fragment.allowPipRecenter}")

            // Projection is stopped only while guidance runs and recentring is disallowed. The
            // projection layout is hidden, and the command cleared, in every active case.
            if (fragment.navigator?.isGuidanceRunning == true && !fragment.allowPipRecenter) {
                if (fragment.getNavigationViewModel2().getPipModeActive().value == true) {
                    fragment.pipProjectionStopped = true
                    fragment.stopProjection()
                    Log.d(TAG, "stopProjection pip mode proj stopped")
                } else {
                    // Outside PiP, recentring is re-enabled and the map padding is returned to the
                    // base margin before stopping.
                    fragment.allowPipRecenter = true
                    fragment.delayElapsed = false
                    fragment.navigationRoot?.setMapBottomPadding(fragment.baseMargin)
                    fragment.stopProjection()
                    Log.d(TAG, "stopProjection normal mode proj stopped")
                }
            }
            fragment.binding.projectionLayout.container.visibility = View.GONE
            fragment.getNavigationViewModel2().getStopProjectionCommand().value = false
        }
    }

    private fun onPipModeChanged(navigationFragment: NavigationFragment, active: Boolean) {
        // Only activation is handled. A false value is ignored, which is also what the reset at
        // the end writes.
        if (!active) return
        navigationFragment.guidanceStarted = true
        if (!AnalyticsLogger.getInstance().isEnabled(navigationFragment.requireContext(), "pip") &&
            !REApplication.getInstance().isInBackground() && navigationFragment.inPipMode
        ) {
            navigationFragment.refreshOverlay()
        } else if (AnalyticsLogger.getInstance().isEnabled(navigationFragment.requireContext(), "pip")) {
            navigationFragment.binding.pipOverlay.visibility = View.VISIBLE
            // When isPipActive is false, only guidance stops. Otherwise the whole navigation is
            // stopped.
            if (!navigationFragment.isPipActive) {
                navigationFragment.navigator?.stopGuidance()
            } else {
                navigationFragment.stopNavigation()
            }
            REApplication.getInstance().setGuidanceRunning(false)
        }
        navigationFragment.getNavigationViewModel2().getPipCommand().value = false
    }

    private fun restoreMapLayout(fragment: NavigationFragment) {
        fragment.navigationRoot?.setNavBarVisibility(4)
        // Both fixed strings are forwarded in this order before the map layout is restored.
        fragment.forwardToRoot("0016000200000000020100054B3147200005560001AA")
        fragment.forwardToRoot("0016000200000000020100054B3147200006050001AA")
        fragment.setAutoPipEnabled(false)
        val bottomMargin =
            fragment.resources.getDimensionPixelSize(R.dimen._130sdp)
        fragment.navigationRoot?.setMapBottomPadding(bottomMargin)
        fragment.navigateTo(
            NavigationFragmentDirections.actionToSearch(
                null,
                null,
                false,
                false,
                "",
                false,
                true
            )
        )
    }
}
