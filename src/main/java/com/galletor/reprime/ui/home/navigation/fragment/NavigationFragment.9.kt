package com.galletor.reprime.ui.home.navigation.fragment

import app.adapters.WaypointRemoveAdapter
import analytics.Logger
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import call.CallManager
import call.CallState
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.slider.Slider
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.navigation.service.NavigationInfoService
import com.galletor.reprime.notification.listener.PhoneStateListener
import commands.CommandsStatusListener
import app.binding.NavigationFragmentBinding
import app.binding.NavigationFragmentBinding4
import guidance.GuidanceManager
import maneuver.ManeuverInfo
import maps.MapHost
import navigation.MilestoneListener
import models.Duration
import app.navigation2.NavigationFragmentArgs
import navigation.NavigationStartListener
import phone.CallCommandSender
import app.listener2.ResultListener
import retrofit2.Response
import app.listener.RideListener
import navigation.route.Route
import navigation.route.RoutingError
import settings.SettingsBackListener
import shared.SharedViewModel
import ride.track.Breadcrumb
import ride.track.BreadcrumbListener
import ride.track.BreadcrumbTrail
import tracking.TrackingCallback
import tracking.TrackingListener
import traffic.TrafficChange
import traffic.TrafficListener
import trip.TripTracker
import app.viewmodel2.MapViewModel
import app.viewmodel2.NavigationViewModel
import app.viewmodel2.NavigationViewModel2
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository
import weather2.LocationData

/**
 * Receives callbacks from the map, phone calls, weather, navigation, breadcrumbs and traffic, so
 * one instance is registered with many sources at once.
 */
class NavigationFragment : BaseNavigationFragment(), MapHost.BitmapCallback,
    PhoneStateListener, WaypointRemoveAdapter.OnWaypointsChangedListener, MapHost.EventListener, MapHost.VoidListener,
    TimerListener, WeatherCallback, ResultListener, RideListener, NavigationStartListener,
    BreadcrumbListener, MilestoneListener, TrafficListener, SettingsBackListener,
    TextToSpeech.OnInitListener, CommandsStatusListener {

    private var mapSnapshot: Bitmap? = null
    private var textToSpeech: TextToSpeech? = null
    private lateinit var binding: NavigationFragmentBinding
    private var bottomSheetBinding: NavigationFragmentBinding4? = null
    private var navigationInfoService: NavigationInfoService? = null
    private var guidanceManager: GuidanceManager? = null
    private var isLockscreen = false
    private var callCommandSender: CallCommandSender? = null
    private var userOnCall = false
    private var isTestingMode = false
    private var weatherRepository: WeatherRepository? = null
    private var retryCount = 0
    private var etaText: String? = null
    private var formattedTime: String? = null
    private var callDisconnected = false
    private var currentBreadcrumbTrail: BreadcrumbTrail? = null
    private var tripTracker: TripTracker? = null
    private var drawerPeekHeight = 0
    private var inPipMode = false
    private var guidanceStarted = false
    /**
     * Arguments are read lazily on first access, and navArgs throws if the fragment has no
     * arguments.
     */
    private val summaryViewModel: NavigationFragmentArgs by navArgs()

    // -----------------------------------------------------------------------
    // ViewModels
    // -----------------------------------------------------------------------
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    /**
     * Activity-scoped, so these instances are shared with other fragments of the activity and
     * outlive fragment recreation.
     */
    private val navigationViewModel2: MapViewModel by activityViewModels()
    private val weatherViewModel: NavigationViewModel2 by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private var autoRecenterOnPip = true
    /**
     * Runnables posted here run on the main thread, whichever thread posts them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var radiusRider = 200
    private val trackingCallback: TrackingCallback
    private val trackingListener: TrackingListener

    override fun onFasterRouteFound(route: Route, durationChange: Duration) {
        Log.d(TAG, "onFasterRouteFound")
        // The same Int both selects the plural form and fills the number in it, so 1 gives the
        // singular wording and 5 the plural.
        val minutes = durationChange.getMinutes().toInt()
        val quantityString = requireContext().resources
            .getQuantityString(R.plurals.plurals_x_minutes, minutes, minutes)
        Logger.d("TTS", "onFasterRouteFound")
        Logger.d("TTS", "minutes :$quantityString")
        val viewModel = navigationViewModel
        val speakTemplate = resources.getString(R.string.navigation_x_faster_route_found_speak)
        // The template's placeholder receives the already-pluralised text, not the bare number.
        viewModel.speak(String.format(speakTemplate, quantityString))
    }

    override fun onCallAccepted(number: String?) {
        // The state becomes active before the number check, so it updates even when no caller name
        // can be stored.
        CallManager.getInstance().setCallState(CallState.ACTIVE_CALL.toString())
        if (!TextUtils.isEmpty(number)) {
            val contactName = CallManager.getInstance().getContactName(requireContext(), number)
            if (!TextUtils.isEmpty(contactName)) {
                REApplication.getInstance().setCallerName(contactName)
            } else {
                // With no matching contact, the raw number is used as the caller name; an empty
                // number leaves the previous name in place.
                REApplication.getInstance().setCallerName(number)
            }
        }
    }

    override fun onCallEnded(number: String?) {
        CallManager.getInstance().setCallState(CallState.NO_CALL.toString())
        TextUtils.isEmpty(number)
    }

    override fun onCallMissed(number: String?) {
        if (!TextUtils.isEmpty(number)) {
            TextUtils.isEmpty(CallManager.getInstance().getContactName(requireContext(), number))
        }
    }

    override fun onIncomingCall(number: String?) {
        // Calls with no number send no caller info and do not change the call state.
        if (!TextUtils.isEmpty(number)) {
            val contactName = CallManager.getInstance().getContactName(requireContext(), number)
            val callerText = CallManager.getInstance().formatCaller(contactName, number)
            CallManager.getInstance().sendCallerInfo(callerText, "0522")
            CallManager.getInstance().setCallState(CallState.INCOMING_CALL.toString())
        }
    }

    private fun observeStatusMessage() {
        // Bound to the view lifecycle, so the observer is removed once the view is destroyed and
        // stops touching the binding.
        navigationViewModel.statusMessage().observe(viewLifecycleOwner) { setStatusMessage(this, it) }
    }

    private fun onManeuverInfo(info: ManeuverInfo) {}

    private fun observeRouteLabel() {
        navigationViewModel2.routeLabel().observe(this) { onRouteLabelChanged(this, it) }
    }

    private fun updateMapBottomPadding(bottom: Int) {
        getNavigationRoot()?.setMapPadding(0, bottom)
    }

    private fun observeSheetMode() {
        navigationViewModel.sheetMode().observe(viewLifecycleOwner) { onSheetModeChanged(this, it) }
    }

    private fun observeSnapshotOnCall() {
        navigationViewModel2.snapshotOnCall().observe(viewLifecycleOwner) { handleSnapshotOnCall(this, it) }
    }

    private fun postSystemBarsVisible(visible: Boolean) {
        // Without an attached activity, the update is dropped rather than queued.
        activity?.runOnUiThread { setSystemBarsVisible(this, visible) }
    }

    private fun createEmptyPlace(): Place {
        return Place.builder().setId("").build()
    }

    /**
     * Passes a breadcrumb trail to [callback] once it is available.
     */
    private fun requestBreadcrumbTrail(callback: (BreadcrumbTrail) -> Unit) {
        // With no trail provider, the callback is never invoked, so callers must not wait on it.
        getTrailProvider()?.loadTrail(true, callback)
    }

    private fun observeTestingMode() {
        navigationViewModel2.testingMode().observe(viewLifecycleOwner) { onTestingModeChanged(this, it) }
    }

    private fun observeSelectedPlace() {
        navigationViewModel2.selectedPlace().observe(viewLifecycleOwner) { onPlaceSelected(this, it) }
    }

    private fun observeNetworkState() {
        navigationViewModel2.networkState().observe(viewLifecycleOwner) { onNetworkStateChanged(this, it) }
    }

    private fun observeStartNavigationCommand() {
        navigationViewModel2.startNavigationCommand().observe(viewLifecycleOwner) { onStartNavigationCommand(this, it) }
    }

    private fun postRestoreMapLayout() {
        // Without an attached activity, the layout is not restored.
        activity?.runOnUiThread { restoreMapLayout(this) }
    }

    private fun hideInfoPopup() {
        binding.infoPopup.infoContainer.visibility = View.GONE
    }

    private fun observePipMode() {
        navigationViewModel2.pipMode().observe(viewLifecycleOwner) { onPipModeChanged(this, it) }
    }

    private fun observeStopProjectionCommand() {
        navigationViewModel2.stopProjectionCommand().observe(viewLifecycleOwner) { onStopProjectionCommand(this, it) }
    }

    override fun onTrafficChange(route: Route, trafficChange: TrafficChange) {
        Log.d(TAG, "onTrafficChange")
    }

    override fun onBannerClosed() {
        binding.bannerLayout.visibility = View.GONE
    }

    override fun onReroutingAttemptFailed(routeCalculationError: RoutingError, message: String?) {
        Log.d(TAG, "onReroutingAttemptFailed")
    }

    fun onCloseInfoPopup(v: View) {
        hideInfoPopup()
    }

    fun onCloseAlertPopup(v: View) {
        binding.alertPopup.alertContainer.visibility = View.GONE
    }

    fun onCloseTipPopup(v: View) {
        binding.tipPopup.tipContainer.visibility = View.GONE
    }

    fun onStopProjectionClick(v: View) {
        stopProjection()
    }

    override fun onLocationKeyReceived(response: Response<LocationData>) {
        // Retrofit gives a null body for an unsuccessful response, and then no weather request is
        // made.
        val locationData = response.body()
        if (locationData != null) {
            // Skipped when no repository is set, and the location key is passed on unchanged.
            weatherRepository?.requestWeather(locationData.key)
        }
    }

    override fun onRxCommandsReceived(received: Boolean) {
        Log.d(TAG, "onRxCommandsReceived: $received")
    }

    override fun onFasterRouteCalculationFailed(routeCalculationError: RoutingError, message: String?) {
        Log.d(TAG, "onFasterRouteCalculationFailed")
    }

    override fun onWeatherApiCalled() {
        println("WeatherAPI Called")
    }

    override fun onSettingsBackPressed() {}

    override fun onCallRejected() {
        callCommandSender?.sendCallAction(2.toByte())
    }

    override fun onBreadcrumbAdded(breadcrumb: Breadcrumb) {
        Log.d(TAG, "onBreadcrumbAdded")
    }

    fun onCrashTestClick(v: View) {
        // Always throws, so tapping any view wired to this handler crashes the app unless the
        // exception is caught higher up.
        throw RuntimeException("Crash in 2nd waypoint ")
    }

    override fun onRouteTrafficUpdateFailed(routeCalculationError: RoutingError, message: String?) {
        Log.d(TAG, "onRouteTrafficUpdateFailed")
    }

    override fun onNavigationStopped(route: Route) {
        Log.d(TAG, "onNavigationStopped")
    }

    fun fetchLocationKey(latitude: Double, longitude: Double) {
        // Does nothing until a weather repository is set; the location key arrives later through
        // onLocationKeyReceived.
        weatherRepository?.requestLocationKey(latitude, longitude)
    }

    /**
     * The helpers receive the fragment explicitly because the companion has no instance; being in
     * the same class, they can reach its private binding and fields.
     */
    companion object {
        private val TAG = NavigationFragment::class.java.simpleName

        private fun isPlaceNamed(name: String?, place: Place): Boolean {
            // Kotlin == is null-safe, so a null name matches only a place whose name is also null.
            return place.name == name
        }

        private fun showBikeStatusIcon(fragment: NavigationFragment) {
            fragment.binding.headerLayout.bikeStatusIcon.setImageResource(R.drawable.re_connect_bike)
        }

        private fun showMapOverlay(fragment: NavigationFragment) {
            fragment.binding.mapOverlay.visibility = View.VISIBLE
        }

        private fun showRouteViewTask(fragment: NavigationFragment) {
            fragment.showRouteView()
        }

        private fun showRouteViewCallback(fragment: NavigationFragment) {
            fragment.showRouteView()
        }

        private fun hideLoadingTask(fragment: NavigationFragment) {
            fragment.hideLoading()
        }

        private fun showConnectionBadge(fragment: NavigationFragment) {
            fragment.binding.headerLayout.connectionBadge.visibility = View.VISIBLE
        }

        private fun storeScaledSnapshot(fragment: NavigationFragment, bitmap: Bitmap) {
            // Filtering is on, and the aspect ratio is not kept: a 1052x600 source halves on both
            // axes, while a square source is stretched wider.
            fragment.mapSnapshot = Bitmap.createScaledBitmap(bitmap, 526, 300, true)
        }

        private fun performLockClick(fragment: NavigationFragment) {
            fragment.onLockClick(null)
        }

        private fun showLoadingTask(fragment: NavigationFragment) {
            fragment.showLoading()
        }

        /**
         * Re-enables the slider on every touch and leaves the event to the slider itself.
         */
        private fun enableSliderOnTouch(slider: Slider, view: View?, event: MotionEvent?): Boolean {
            // Runs on every touch, so the slider is enabled again even if it was disabled between
            // touches.
            slider.isEnabled = true
            // Returning false leaves the event unconsumed, so the slider still handles the drag
            // itself.
            return false
        }

        private fun hideLoadingCallback(fragment: NavigationFragment) {
            fragment.hideLoading()
        }
    }
}
