package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.RouteDetailsAdapter
import app.adapters.WaypointRemoveAdapter
import analytics.AnalyticsUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import ride.track.BreadcrumbListener
import ride.track.BreadcrumbTrail
import breadcrumbs.RouteEvent
import weather.TimerListener
import weather.WeatherCallback
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.notification.listener.PhoneStateListener
import commands.CommandsStatusListener
import databinding.BottomSheetActiveNavigationBinding
import app.binding.NavigationFragmentBinding
import du.q_2
import video.encoder.VideoEncoder
import events.NavigationEvent
import location.LocationRequestConfig
import lock.ScreenLockHelper
import app.map.model.GoogleMapHandle
import navigation.MilestoneListener
import navstate.NavigationController
import navstate.NavigationStateListener
import projection.FrameRateInfo
import app.listener2.ResultListener
import app.listener.RideListener
import settings.SettingsBackListener
import traffic.TrafficListener
import viewmodel.NavigationSummaryViewModel
import viewmodel.NavigationWeatherViewModel
import weather2.WeatherInfo
import java.util.Timer
import java.util.TimerTask

open class NavigationFragment : BaseNavigationFragment(), GoogleMapHandle.BitmapCallback, PhoneStateListener, WaypointRemoveAdapter.OnWaypointsChangedListener,
    GoogleMapHandle.EventListener, GoogleMapHandle.VoidListener, TimerListener,
    WeatherCallback, ResultListener, RideListener, NavigationStateListener,
    BreadcrumbListener, MilestoneListener, TrafficListener, SettingsBackListener,
    TextToSpeech.OnInitListener, CommandsStatusListener {

    companion object {
        private val TAG = NavigationFragment::class.java.simpleName
    }

    private lateinit var binding: NavigationFragmentBinding
    private var refreshTimer: Timer? = null
    private lateinit var bottomSheetBinding: BottomSheetActiveNavigationBinding
    private var videoEncoder: VideoEncoder? = null
    private var guidanceView: Boolean = false
    private var adapterListener: WaypointRemoveAdapter? = null
    private var inPipMode: Boolean = false
    private var screenLockHelper: ScreenLockHelper? = null
    private var isLockScreenPending: Boolean = false
    private var guidanceStarted: Boolean = false
    private var adapter: RouteDetailsAdapter? = null
    private var currentIndex = 0
    private var weatherRequestCount: Int = 0
    private lateinit var placeWeather: Place
    private var baseMargin: Int = 0
    private var formattedTime: String? = null
    private var fetchPending: Boolean = false
    private var pendingState: BreadcrumbTrail? = null
    private var reroutingListener: Navigator.ReroutingListener? = null
    private var frameRateInfo: FrameRateInfo? = null
    private var frameCount: Int = 0
    private var navigationEnded: Boolean = false
    private var isProjecting: Boolean = false
    private var navigationController: NavigationController? = null

    private val summaryViewModel: NavigationSummaryViewModel by activityViewModels()
    private val weatherViewModel: NavigationWeatherViewModel by activityViewModels()

    private var autoFollow: Boolean = true
    private var allowPipRecenter: Boolean = true

    /**
     * Updates come every 1000 ms at most and are limited to moves of at least 10 m.
     */
    private val locationRequestConfig = LocationRequestConfig.Builder()
        .setInterval(1000L)
        .setFastestInterval(1000L)
        .setSmallestDisplacement(10.0f)
        .setPriority(100)
        .build()
    private val delayHandler = Handler(Looper.getMainLooper())
    private lateinit var autoHideRunnable: Runnable

    // Captures a map frame and hands it to the encoder at the configured interval while projecting.
    private fun startTimer() {
        Log.d(TAG, "startTimer: ${frameRateInfo?.intervalMs()}")
        // Cancelling first keeps a restart from leaving two timers sending frames.
        refreshTimer?.cancel()
        refreshTimer = null
        if (frameRateInfo != null) {
            refreshTimer = Timer()
            frameRateInfo?.let { info ->
                val period = info.intervalMs()
                // The first tick fires at once, then every intervalMs on the Timer's own thread.
                // java.util.Timer rejects a period of zero or less.
                refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // Ticks while not projecting, or without an encoder, send nothing.
                        if (isProjecting && videoEncoder != null) {
                            try {
                                val bitmap = captureMapBitmap()
                                if (bitmap != null) {
                                    sendProjectionFrame(bitmap)
                                }
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }, 0L, period)
            }
        }
    }

    private fun updatePlaceWeather(list: List<WeatherInfo>, dateTime: String) {
        for (weather in list) {
            // Only a forecast whose dateTime matches exactly is used, and the break keeps the
            // first match. If none matches, the map is left unchanged.
            if (!weather.dateTime.contentEquals(dateTime)) {
                continue
            }
            // A null or empty place id stores nothing. Otherwise any earlier entry for that id is
            // replaced.
            if (placeWeather.id != null && placeWeather.id!!.isNotEmpty()) {
                weatherViewModel.placeWeatherMap().remove(placeWeather.id!!)
                weatherViewModel.placeWeatherMap()[placeWeather.id!!] = weather
            }
            break
        }
    }

    private fun onWeatherReceived(list: List<WeatherInfo>) {
        onLocationsUpdated(list)
        // Pre-increment moves to the next waypoint before the bound check. With 3 waypoints,
        // replies for indices 0 and 1 request indices 1 and 2, and the reply for index 2 makes the
        // index 3, which is not below 3, so the round finishes.
        if (++currentIndex < navigationViewModel.waypoints().size) {
            weatherRequestCount++
            moveToPlace(currentIndex)
        } else {
            activity?.runOnUiThread {
                adapter?.notifyDataSetChanged()
                if (navigationViewModel.isWeatherForWaypoint().value == true) {
                    // When weather-for-waypoint is true, this needs at least two waypoints,
                    // because it reads index 1.
                    val id = navigationViewModel.waypoints()[1].id
                    if (id != null) {
                        updateWeatherPanel(id)
                    }
                } else {
                    showWeatherForDestination()
                }
            }
            // Resets the index so the next weather round starts from the first waypoint.
            currentIndex = 0
        }
    }

    private fun requestStopNavigation() {
        // The stop time is recorded before the controller is stopped.
        formattedTime = formatIsoDate(currentTime())
        Log.d(TAG, "StopNav Requested: ")
        navigationController?.stop()
        exitPip()
    }

    private fun checkScreenUnlockedAnalog() {
        // Acts only when PiP recentering is disabled. A locked map stops projection; otherwise
        // follow mode resumes.
        if (!allowPipRecenter) {
            if (summaryViewModel.isMapLocked().value == true) {
                stopProjection()
            } else {
                onResumeFollowClick(null)
            }
        }
    }

    private fun onDisplayModeChanged(isAnalog: Boolean) {
        // Display-mode changes are ignored while a lock is pending or guidance has just started,
        // and they only act while guidance is running.
        if (!isLockScreenPending && !guidanceStarted) {
            if (isAnalog) {
                println("Testing analog mode")
                if (navigator()?.isGuidanceRunning() == true) {
                    checkScreenUnlockedAnalog()
                }
            } else {
                println("Testing digital mode")
                if (navigator()?.isGuidanceRunning() == true) {
                    checkScreenUnlockedDigital()
                }
            }
        }
    }

    private fun onNavigationStopped() {
        screenLockHelper?.setEnabled(false)
        screenLockHelper = null
        navigationViewModel.setNavigationActive(false)
        // endNavigation runs only if navigation has not already been ended.
        if (!navigationEnded) {
            endNavigation()
        }
        navigationRoot()?.setNavigationMode(0)
        stopProjection()
        forwardToRoot("0016000200000000020100054B3147200005560001AA")
        // autoHideRunnable must be initialised before this point, or reading the lateinit throws.
        // Removing it stops a pending auto-hide from firing after navigation stops.
        delayHandler.removeCallbacks(autoHideRunnable)
        REApplication.getInstance().setNavigationRunning(false)
        resetNavigationUi()
        // The route summary opens only when the flag is explicitly false; a null value skips it.
        if (navigationViewModel.isDeviceNavigation().value == false) {
            openRouteSummary(summaryViewModel.routeSummary())
        }
        // Map bottom padding returns to the _130sdp size used when no navigation panel is shown.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen._130sdp)
        navigationRoot()?.setMapBottomPadding(dimensionPixelSize)
        clearRouteData()
        weatherViewModel.isWeatherVisible().postValue(false)
        showRouteOptions(false)
    }

    private fun checkScreenUnlockedDigital() {
        Log.d(TAG, "checkScreenUnlockedDigital: $allowPipRecenter")
        onLockClick(null)
    }

    private fun sendRouteUpdate() {
        // Route updates go out only when the flag is true; false or null sends nothing.
        if (navigationViewModel.isDeviceNavigation().value == true) {
            val event = NavigationEvent.RouteUpdate(getPlaceMarkers(), getRideStops(), true, autoFollow, pendingState)
            REApplication.getInstance().getNavigationEvents().send(event)
        }
    }

    private fun stopProjection() {
        Log.d(TAG, "stopProjection")
        // Teardown runs on a new thread, so the caller returns before the encoder has stopped and
        // the flags and timer are reset.
        Thread {
            isProjecting = false
            videoEncoder?.stop()
            videoEncoder = null
            forwardToRoot("0016000200000000020100054B3147200006050001AA")
            refreshTimer?.cancel()
            refreshTimer = null
            frameCount = 0
            cancelResetTask()
        }.start()
    }

    private fun clearSimulatedLocation() {
        val navigator = navigationViewModel.currentNavigator().value
        if (navigationRoot()?.locationSimulator()?.isEnabled() == true && navigator != null) {
            navigator.simulator?.unsetUserLocation()
        }
        navigationRoot()?.clearRoute()
        formattedTime = formatIsoDate(currentTime())
    }

    private fun setNavigationVisible(
        isVisible: Boolean,
        lockMessage: String?
    ) {
        if (isVisible) {
            binding.navHeader.headerContainer.visibility = View.VISIBLE
            when (REApplication.getInstance().getConnectedDeviceType()) {
                REApplication.DeviceType.INFOTAINMENT -> binding.infotainmentControls.visibility = View.VISIBLE
                REApplication.DeviceType.TRIPPER -> binding.tripperControls.visibility = View.VISIBLE
                else -> {}
            }
            binding.navigationControls.visibility = View.VISIBLE
            val bottomMarginRes = resources.getDimensionPixelSize(R.dimen._130sdp)
            navigationRoot()?.setMapTopPadding(bottomMarginRes)
            // A non-empty lock message shows the lock screen and leaves the header and bottom
            // padding as they are.
            if (!lockMessage.isNullOrEmpty()) {
                showLockScreen()
            } else {
                binding.navLockScreen.lockOverlay.visibility = View.GONE
                navigationRoot()?.navigationFragment()?.setHeaderEnabled(true)
                navigationRoot()?.setMapBottomPadding(baseMargin)
            }
        } else {
            binding.routePreview.visibility = View.GONE
            binding.navHeader.headerContainer.visibility = View.GONE
            binding.infotainmentControls.visibility = View.GONE
            binding.tripperControls.visibility = View.GONE
            binding.navigationControls.visibility = View.GONE
            navigationRoot()?.hideNavigationControls()
            binding.navLockScreen.lockButton.visibility = View.GONE
            navigationRoot()?.setFooterVisibility(View.INVISIBLE)
            navigationRoot()?.navigationFragment()?.setHeaderEnabled(false)
            resetMoreButton()
            binding.moreMenu.menuContainer.visibility = View.GONE
            binding.weatherStart.weatherCard.visibility = View.GONE
            binding.weatherMiddle.weatherCard.visibility = View.GONE
            binding.weatherEnd.weatherCard.visibility = View.GONE
            binding.routeInfo.visibility = View.GONE
            // Hiding navigation on an infotainment device brings its panel back in place of the
            // controls.
            if (REApplication.getInstance().getConnectedDeviceType() == REApplication.DeviceType.INFOTAINMENT)
                navigationRoot()?.showInfotainmentPanel()
        }
    }

    private fun onPlaceSelected(place: Place?) {
        place?.let { newPlace ->
            when {
                // During guidance, or with a lock pending, a new place replaces the route with
                // exactly [start, place] and clears both flags.
                guidanceStarted || isLockScreenPending -> {
                    guidanceStarted = false
                    isLockScreenPending = false
                    binding.searchPanel.visibility = View.GONE
                    clearRouteData()
                    val list = mutableListOf<Place>()
                    list.add(0, getStartPlace())
                    list.add(1, newPlace)
                    navigationViewModel.setWaypoints(list)
                    updateWaypoints(list)
                }
                // When not navigating, the place is inserted at index 1, so it becomes the next
                // stop and pushes later waypoints back. While navigating with neither flag set,
                // the route stays as it is.
                navigationViewModel.isNavigating().value == false -> {
                    val list = navigationViewModel.waypoints()
                    list.add(1, newPlace)
                    updateWaypoints(list)
                }
            }
            // Runs whenever a non-null place arrives, even if the route was unchanged. A null
            // place leaves the selection alone.
            summaryViewModel.selectedPlace().postValue(null)
        }
    }

    private fun clearRouteData() {
        navigationViewModel.waypoints().clear()
        navigationViewModel.routePolylines().clear()
        navigationViewModel.routeMarkers().clear()
        // Leaves the current leg at 1 along with the emptied waypoint, polyline and marker lists.
        navigationViewModel.setCurrentLeg(1)
    }

    private fun setupUnlockSlider() {
        val slider: Slider = binding.navLockScreen.unlockSlider
        slider.addOnChangeListener { s, value, fromUser -> onSwipeProgressChanged(s, value, fromUser) }
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(s: Slider) {
                Log.d("RangeSlider", "onStartTrackingTouch: " + s.transitionName)
                val bundle = Bundle()
                bundle.putString("screenname", "K Dash Active Navigation Unlock Screen")
                bundle.putString("eventCategory", "k_dash_navigation")
                bundle.putString(
                    "eventAction",
                    "screen_unlock_active_navigation"
                )
                bundle.putString(
                    "eventLabel",
                    q_2.b0(navigationViewModel.waypoints())
                        .toString()
                )
                if (REApplication.getInstance().isDeviceConnected()) {
                    bundle.putString("connection_status", "active")
                    bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
                } else {
                    bundle.putString("connection_status", "inactive")
                    bundle.putString("deviceName", "NA")
                }
                bundle.putString("quick_access_type", weatherViewModel.quickAccessType())
                bundle.putString("location_type", "NA")
                bundle.putString("destination", navigationViewModel.destinationName().value)
                bundle.putString("Journey_time", navigationViewModel.journeyTime().value)
                bundle.putString("Journey_kms", navigationViewModel.journeyDistance().value)
                bundle.putString("header_title", "Navigation")
                AnalyticsUtils.logEvent("k_dash_navigation", bundle)
            }

            override fun onStopTrackingTouch(s: Slider) {
                // On release the slider goes back to 0 and is disabled, so a partial swipe never
                // unlocks.
                s.value = 0.0f
                setSwipeThumbBias(0.0f)
                s.isEnabled = false
            }
        })
        binding.navLockScreen.sliderTouchArea.setOnTouchListener(View.OnTouchListener { view, event -> handleSliderTouch(slider, view, event) })
    }


    private fun startRouteCalculation() {
        if (navigationSession()?.isActive() == false) {
            requestLocationUpdates(RouteEvent.RESUME)
        }
        navigationViewModel.isLoading().postValue(false)
        activity?.runOnUiThread {
            refreshRootFragment()
        }
            .also {
                navigationSession()?.loadTrail(true) { trail ->
                    pendingState = trail
                    // A trail needs at least 3 points to be shown. Shorter trails clear pending
                    // navigation events, show a toast and close the recorded-route view.
                    if (trail.points().isNotEmpty() && trail.points().size >= 3) {
                        navigationRoot()?.setFooterVisibility(View.INVISIBLE)
                        showRecordedRoute(trail)
                    } else {
                        REApplication.getInstance().getNavigationEvents().clear()
                        activity?.runOnUiThread {
                            hideLoading()
                            Toast.makeText(requireContext(), getString(R.string.record_nodata), Toast.LENGTH_SHORT).show()
                            closeRecordedRoute()
                        }
                    }
                }
            }
    }

    private fun collapseBottomSheet() {
        val behavior = BottomSheetBehavior.from(bottomSheetBinding.bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun onSwipeProgressChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        binding.navLockScreen.swipeLabel.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_swipe_to_unlock)
        // Above 0.3 the label text is shown over a transparent foreground, and below 0.3 the
        // foreground is cleared. At exactly 0.3 the label keeps its current look.
        if (value.toDouble() > 0.3) {
            binding.navLockScreen.swipeLabel.foreground = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_nav_button_background_transparent)
            binding.navLockScreen.swipeLabel.text = context?.getString(R.string.swipe_to_unlock)
        } else if (value.toDouble() < 0.3) {
            binding.navLockScreen.swipeLabel.foreground = null
            binding.navLockScreen.swipeLabel.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_swipe_to_unlock)
        }
        setSwipeThumbBias(value)
        // Past 0.9 the swipe counts as an unlock. For example, 0.95 resumes follow mode, hides the
        // overlay, then resets and disables the slider.
        if (value.toDouble() > 0.9) {
            onResumeFollowClick(null)
            hideOverlayPanel()
            slider.value = 0f
            setSwipeThumbBias(0f)
            slider.isEnabled = false
        }
    }

}
