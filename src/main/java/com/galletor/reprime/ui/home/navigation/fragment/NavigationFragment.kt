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
import androidx.lifecycle.Observer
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
import video.encoder.VideoEncoder
import app.navigator.Navigator as AudioGuidanceListener
import java.util.Calendar
import java.util.Date
import java.util.Timer
import location.LocationHelper
import location.LocationOptions
import analytics.Logger
import app.map.model.GoogleMapHandle
import com.google.android.gms.maps.GoogleMap
import app.picture.MediaFormat as MediaFormat2
import navhelpers.NavInfoUtils
import navinfo.RouteStep
import app.callbacks2.ValueListener
import app.callbacks2.StateListener
import app.navigation5.NavigationUtils
import app.more.RouteTracker
import app.service.callbacks.SaveTripSummaryEndPoint
import app.service.callbacks.SaveTripSummaryStartPoint
import app.viewmodel2.NavigationViewModel
import app.viewmodel2.NavigationViewModel2
import app.viewmodel.RouteStatusViewModel
import preferences.AnalyticsLogger
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.util.Rational
import androidx.constraintlayout.widget.ConstraintLayout
import ride.track.BreadcrumbListener
import traffic.TrafficListener
import weather.WeatherCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galletor.reprime.application.REApplication.ConnectionType
import com.galletor.reprime.models.request.web.rides.RidePoint
import commands.CommandsStatusListener
import dorvalia.PlaceConverters
import java.text.SimpleDateFormat
import app.picture.LocationInfo
import navigation.MilestoneListener
import app.listener2.ResultListener
import app.listener.RideListener
import analytics.AppUtils
import viewmodel.NavigationRootViewModel
import weather2.WeatherInfo
import android.content.Context
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bumptech.glide.Glide
import navinfo.NavInfo
import app.navigation4.RouteProgress
import settings.SettingsBackListener
import ride.track.ResumeChoice
import weather.TimerListener
import java.util.HashMap
import kotlin.math.roundToInt
import android.Manifest
import android.content.ComponentName
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.IBinder
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.libraries.navigation.SimulationOptions
import java.io.IOException
import app.navigation5.ClientFactory
import app.navigation5.SpeechProgressListener
import video.encoder.MediaFormatConfig
import navigation.route.Route
import weathericons.WeatherIcons
import androidx.appcompat.content.res.AppCompatResources
import ride.track.BreadcrumbTrail
import com.google.android.material.slider.Slider
import events.NavigationEvent
import lock.ScreenLockHelper
import navstate.NavigationController
import app.navigator.NavigationListener as NavigationStateListener
import viewmodel.NavigationSummaryViewModel
import java.util.TimerTask
import android.location.Location
import android.view.ViewGroup.MarginLayoutParams
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import app.navigation2.NavigationDirections2
import retrofit2.Response
import app.picture.Waypoint2
import weather.WeatherRepository
import java.text.DecimalFormat
import java.util.Random
import app.navigation3.ManeuverType
import app.navigation5.ManeuverMapper
import com.galletor.reprime.ui.home.navigation.activity.TripperRouteSettingsActivity
import java.text.MessageFormat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import java.util.Locale
import models.LocationFix
import navigation.Milestone2
import app.breadcrumb.BreadcrumbTrailManager
import app.navigation4.RouteProgress2
import safemode.SafeModeStatus
import android.view.MotionEvent
import call.CallManager
import call.CallState
import maneuver.ManeuverInfo
import models.Duration
import navigation.route.RoutingError
import ride.track.Breadcrumb
import traffic.TrafficChange
import app.viewmodel2.MapViewModel
import weather2.LocationData

/**
 * Registers itself as the callback for map camera and snapshot events, weather responses,
 * phone-call events, route, milestone and traffic events from the guidance client, and
 * text-to-speech start-up. Most overrides below are therefore entry points called by those sources
 * rather than by this class, and several of them can run after the view has gone, which is why
 * they check view or context first.
 */
open class NavigationFragment : BaseNavigationFragment(), GoogleMap.SnapshotReadyCallback, PhoneStateListener,
    WaypointRemoveAdapter.OnWaypointsChangedListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener,
    TimerListener, WeatherCallback, ResultListener, RideListener, NavigationStateListener, BreadcrumbListener,
    MilestoneListener, TrafficListener, SettingsBackListener, TextToSpeech.OnInitListener, CommandsStatusListener {

    /**
     * The helpers here take the fragment as a parameter and are called from observers and posted
     * blocks; being declared inside the class, they can still reach its private members.
     */
    companion object {
        val TAG = NavigationFragment::class.java.simpleName

        /**
         * Observer work for the call-snapshot trigger. Only a true value acts: it cancels the
         * reset task and writes false back to the root view model's trigger, so each request is
         * consumed once.
         */
        private fun handleSnapshotOnCall(fragment: NavigationFragment, triggered: Boolean) {
            if (triggered) {
                Log.d(TAG, "handleSnapshotOnCallTrigger: " + triggered)
                fragment.cancelResetTask()
                fragment.rootViewModel.snapshotOnCallTrigger.setValue(false)
            }
        }

        /**
         * Observed in onCreate on the summary view model, which connectionObserver updates on
         * every connection change. A connected dash shows the bottom bar, allows auto PiP and
         * registers for navigation updates. On disconnect the bar is hidden only if rootViewModel
         * also reports no device, and auto PiP is turned off either way.
         */
        private fun handleTripperConnected(fragment: NavigationFragment, tripperConnected: Boolean) {
            if (tripperConnected) {
                fragment.binding.bottomBar.root.visibility = View.VISIBLE
                fragment.setAutoPipEnabled(true)
                fragment.registerListeners()
            } else {
                if (fragment.rootViewModel.isDeviceConnected.getValue() == false) {
                    fragment.binding.bottomBar.root.visibility = View.GONE
                }
                fragment.setAutoPipEnabled(false)
            }
        }

        /**
         * The dialog is dismissed before the listener runs, so a listener that opens a new dialog
         * into alertDialog does not have that new dialog closed by this call.
         */
        private fun onDialogCancelClicked(fragment:NavigationFragment,onClickListener: AppUtils.DialogButtonListener,view: View) {
            fragment.alertDialog?.dismiss()
            onClickListener.onCancelClick()
        }

        /**
         * Same order as the cancel path: dismiss first, then run the OK callback.
         */
        private fun onDialogOkClicked(fragment:NavigationFragment,onClickListener: AppUtils.DialogButtonListener,view: View) {
            fragment.alertDialog?.dismiss()
            onClickListener.onOkCLick()
        }

        /**
         * Runs for every PiP mode change reported by summaryViewModel.getPipMode. A pending lock
         * screen is taken down, which through hideLockScreen also clears the navigator's
         * destinations. A set guidanceStarted flag is consumed by hiding the overlay views and
         * running refreshOverlay again.
         */
        private fun onModeChanged(fragment:NavigationFragment,pipMode: Boolean?) {
            fragment.onPipModeChanged(pipMode)
            if (fragment.isLockScreenPending) {
                fragment.hideLockScreen()
            }
            if (fragment.guidanceStarted) {
                fragment.guidanceStarted = false
                fragment.binding.mainLayout.visibility=View.GONE
                fragment.binding.textViewTwo.visibility=View.GONE
                fragment.refreshOverlay()
            }
        }

        /**
         * Hides the status and navigation bars while the lock overlay shows, letting a swipe
         * reveal them briefly; otherwise shows them. Nothing happens without an attached activity
         * window, and the content view is assumed to exist.
         */
        private fun updateSystemBars(fragment:NavigationFragment,lockScreenVisible: Boolean) {
            val activity = fragment.getActivity()
            val window = activity?.getWindow()
            if (window != null) {
                val decorView = window.getDecorView()
                val view = decorView?.findViewById<View>(android.R.id.content)
                val controller = WindowInsetsControllerCompat(window, view!!)

                if (lockScreenVisible) {
                    controller.hide(WindowInsetsCompat.Type.systemBars())
                    controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                } else {
                    controller.show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }

        /**
         * Run on the UI thread the first time a connected dash gets guidance data. In digital mode
         * (analog flag false), with guidance running or a fetch pending, the recording and route
         * are stopped. Analog mode, or a null flag, shows the lock screen instead.
         */
        private fun onAnalogModeCheck(fragment:NavigationFragment) {
            Log.d(TAG, "isAnalogModeActive: " + fragment.rootViewModel.isAnalogModeActive.getValue())
            if (fragment.rootViewModel.isAnalogModeActive.getValue() == false) {
                val navigator = fragment.getNavigator()
                if (navigator?.isGuidanceRunning() == true || fragment.fetchPending) {
                    fragment.onStopRecordingConfirmClick(null)
                }
            } else {
                fragment.showLockScreen()
            }
            // Outside PiP a fixed command goes to the dash and bitmapReady is set, so
            // notifyGuidanceUpdate does not run this check again. Inside PiP the flag stays false,
            // and the next update repeats the whole check.
            if (!fragment.inPipMode) {
                fragment.forwardToRoot("0016000200000000020100054B314720000556000155")
                fragment.bitmapReady = true
            }
        }

        /**
         * Used when a forecast response arrives with no entries.
         */
        private fun showNoWeatherInfoToast(fragment: NavigationFragment) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.no_weatherInfoAvailable),
                Toast.LENGTH_SHORT
            ).show()
        }


        /**
         * Plain equality, so a null name matches places whose name is also null; onArrival uses it
         * to remove a reached stop by title.
         */
        private fun isPlaceNamed(name: String?, place: Place): Boolean {
            return place.name == name
        }

        private fun showBikeStatusIcon(fragment: NavigationFragment) {
            fragment.binding.footerView.imageView1.setImageResource(R.drawable.re_connect_bike)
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
            fragment.binding.footerView.linearLayout.visibility = View.VISIBLE
        }

        /**
         * The 526 x 300 size matches the width and height given to the encoder config and the PiP
         * aspect ratio. The bitmap is written on the UI thread and read from the Timer thread
         * through captureMapBitmap.
         */
        private fun storeScaledSnapshot(fragment: NavigationFragment, bitmap: Bitmap) {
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
            slider.isEnabled = true
            return false
        }

        private fun hideLoadingCallback(fragment: NavigationFragment) {
            fragment.hideLoading()
        }
    }

    /**
     * The latest dialog from showAlertDialog or showConfirmDialog; it is dismissed by the dialog
     * buttons and when PiP is entered.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set only while startLocationFlow waits for a first fix; onLocationChanged stops the helper
     * and clears this field.
     */
    private var locationProvider: LocationHelper? = null
    /**
     * Last scaled map frame. The projection timer re-encodes it until a newer snapshot replaces
     * it, and it stays null until the first snapshot arrives.
     */
    private var mapSnapshot: Bitmap? = null
    private var textToSpeech: TextToSpeech? = null
    /**
     * Whether the first-update commands have gone to the dash. It is cleared on connect, on
     * disconnect and in navigator setup, so that the next update in notifyGuidanceUpdate sends
     * them again.
     */
    private var bitmapReady = false
    private lateinit var binding: NavigationFragmentBinding
    /**
     * Drives frame capture while projecting; replaced in startTimer and cancelled in
     * stopProjection.
     */
    private var refreshTimer: Timer? = null
    /**
     * The bottom bar include of binding, assigned in onCreateView.
     */
    private lateinit var bottomSheetBinding: NavigationFragmentBinding4
    private var navigationInfoService: NavigationInfoService? = null
    /**
     * Accessed under synchronized(this) when frames are encoded and when stopProjection takes it,
     * because frames come in on the Timer thread.
     */
    private var videoEncoder: VideoEncoder? = null
    private var isSnapshotEnabled = false
    private var adapterListener: WaypointRemoveAdapter? = null
    /**
     * Set when the user rebuilds the route from the remove-waypoint dialog. startGuidance then
     * skips turning voice up, and notifyGuidanceUpdate sends its closing command instead of the
     * first-update check.
     */
    private var isClosing = false
    private var bleStatus: BleRouteMessenger? = null
    private var destinationName: String? = null
    /**
     * Latest breadcrumb trail fetched on pause or stop; sent along with device route updates.
     */
    private var pendingState: BreadcrumbTrail? = null
    /**
     * Set by onNavigationStarted and cleared by restorePipState. It switches exit, back, audio and
     * summary handling to the paths that use the navigation session's trail and the fragment's own
     * text-to-speech.
     */
    private var fetchPending = false
    /**
     * Set by markDelayElapsed 1.6 s after a frame when auto follow is off in PiP. It is passed to
     * the dash with every infotainment update and cleared when follow resumes.
     */
    private var delayElapsed = false
    private lateinit var serviceConnection: ServiceConnection
    /**
     * Connection manager fetched lazily from the root fragment; infotainment updates are dropped
     * while it is null.
     */
    private var infotainmentControl: ConnectionManager? = null
    private var adapter: RouteDetailsAdapter? = null
    /**
     * How many intermediate waypoints have been reached. onArrival passes it to the root before
     * incrementing it, and onAddWaypointClick uses it to leave out stops already passed.
     */
    private var arrivedWaypointIndex = 0
    /**
     * Index into the places for the weather chain. 0 means the rider's own location, and the index
     * goes back to 0 when the chain ends.
     */
    private var currentIndex = 0
    /**
     * Used as an index into the navigator's time-and-distance list when forecasts are matched;
     * onError advances it together with currentIndex.
     */
    private var bottomMarginPx = 0
    /**
     * Copied from the navigator when weather is matched. Being lateinit, it must be filled before
     * updateArrivalWeather reads it on a route without route data.
     */
    private lateinit var timeAndDistanceList: MutableList<TimeAndDistance>
    /**
     * The place whose forecast is being fetched; set by moveToPlace and read when the response
     * arrives.
     */
    private lateinit var placeWeather: Place
    /**
     * Bottom margin in pixels restored after overlays. It starts as _130sdp from onViewCreated,
     * then takes the size chosen by the sheet mode.
     */
    private var baseMargin = 0
    /**
     * Start time of the ride in the ISO form of formatIsoDate, sent as TRIP_START_TIME and
     * ride_start_time.
     */
    private var etaText: String? = null
    /**
     * End time of the ride, set when navigation is stopped or the simulated location is cleared.
     */
    private var formattedTime: String? = null
    /**
     * True when every waypoint in the remove dialog is checked, which blocks removal.
     */
    private var allWaypointsDone = false
    /**
     * Set by clearRoute. While true, progress is not forwarded, and the next resume outside PiP
     * calls hideLockScreen.
     */
    private var isLockScreenPending = false
    /**
     * True with more than two places, i.e. the start placeholder plus at least two stops; it is
     * sent to the dash and logged.
     */
    private var isMultiStop = false
    /**
     * The three navigator listeners are stored so removeNavigatorListeners can remove the same
     * instances it added.
     */
    private var arrivalListener: Navigator.ArrivalListener? = null
    private var routeChangedListener: Navigator.RouteChangedListener? = null
    private var reroutingListener: Navigator.ReroutingListener? = null
    /**
     * Set when guidance begins or a PiP command arrives. While true, progress is not forwarded,
     * and the next resume or mode change clears it and runs refreshOverlay again.
     */
    private var guidanceStarted = false
    /**
     * Encoder bitrate, frame rate, key-frame interval and send period; chosen in onCreate from the
     * start or end config.
     */
    private var frameRateInfo: MediaFormat2? = null
    /**
     * Read by the PiP command handler, which stops guidance when false and runs
     * requestStopNavigation when true.
     */
    private var isPipActive = false
    /**
     * Self-rescheduling snapshot request loop, kept so resetHandlers can remove it from both
     * handlers it is posted on.
     */
    private var snapshotLoop: Runnable? = null
    /**
     * Frames requested since the last step change; the loop asks for a new snapshot only while it
     * is 0.
     */
    private var snapshotCount = 0
    /**
     * Pending markDelayElapsed task, removed once the delay has elapsed.
     */
    private var delayedRunnable: Runnable? = null
    private var isCapturing = false
    private var isNavigationFragmentRoute = false
    /**
     * Guidance client from ClientFactory, created in setupNavigator; the fragment adds and removes
     * its listeners on it.
     */
    private var audioGuidanceListener: AudioGuidanceListener? = null
    /**
     * Navigation arguments carrying the recorded-route flag, the recording flag, the places and
     * the active-navigation flag.
     */
    private val navigationArgs: NavigationFragmentArgs by navArgs()
    private val navViewModel: NavigationViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel2 by activityViewModels()
    private val weatherViewModel: RouteStatusViewModel by activityViewModels()
    /**
     * Chooses between highAccuracyRequest and balancedRequest for recording, and is also sent in
     * device route updates.
     */
    private var autoFollow = true
    /**
     * False while the lock screen and projection are engaged, true after follow resumes. Several
     * joystick and display-mode handlers act only in one of the two states.
     */
    private var allowPipRecenter = true
    /**
     * Starts the snapshot loop; delayHandler carries its later ticks and the auto-collapse task.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Snapshot loop period in ms: 200 at a frame rate of 5, otherwise 500.
     */
    private var overlayDelayMs: Int = 200
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Generated once per fragment instance and logged as navigation_summary_id in the exit, pause
     * and stop events.
     */
    private var defaultTitle = generateSessionId()

    /**
     * Enabled from the start, so every back press is consumed. While guidance runs nothing
     * happens; only when it has stopped does a confirm dialog offer to finish the activity.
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
     * The three option sets share a 1 s interval and differ only in the smallest displacement: 10,
     * 20 and 150 m.
     */
    private val shortRangeLocationOptions = LocationOptions.Builder().setInterval(1000L).setFastestInterval(1000L)
        .setSmallestDisplacement(10.0f).setPriority(100).build()

    private val midRangeLocationOptions = LocationOptions.Builder().setInterval(1000L).setFastestInterval(1000L)
        .setSmallestDisplacement(20.0f).setPriority(100).build()

    private val longRangeLocationOptions = LocationOptions.Builder().setInterval(1000L).setFastestInterval(1000L)
        .setSmallestDisplacement(150.0f).setPriority(100).build()

    /**
     * Carries launchRunnable and guidanceCheck.
     */
    private val delayHandler2 = Handler(Looper.getMainLooper())
    private val guidanceCheck = Runnable { checkGuidance(this) }

    /**
     * Service callback for step changes. Resetting snapshotCount lets the snapshot loop request a
     * new frame for the new step before the step name is forwarded.
     */
    private val stepChangedListener = object : StateListener {
        override fun onStateChanged(step: RouteStep?) {
            Logger.logDebug(TAG, "onStepChanged: " + step.toString())
            this@NavigationFragment.resetRouteStepCount()
            this@NavigationFragment.forwardStepInfo(step)
        }
    }

    /**
     * Service callback for each NavInfo update from NavigationInfoService. It turns the update
     * into two maneuver codes and forwards them by connection type.
     */
    private val routeProgressListener = object : ValueListener {
        override fun onValueChanged(data: NavInfo) {
            // A cleared route or paused recording sends two fixed commands, clears the reroute
            // flag and drops the update.
            if (isRouteCleared() || isPaused()) {
                setRouteAlert(false)
                forwardToRoot("0016000200000000020100054B3147200005560001AA")
                forwardToRoot("0016000200000000020100054B3147200006050001AA")
                return
            }
            Logger.logDebug(TAG, "onRouteProgressChanged: $data")
            try {
                // Marks that progress is arriving from the service.
                this@NavigationFragment.markProgressReceived()

                // The callback is not assumed to run on the main thread, so the spinner is hidden
                // through runOnUiThread.
                activity?.runOnUiThread {
                    hideLoading()
                }

                // The first update with a distance after a reroute ends the recalculating state
                // and turns recenter off.
                if (navViewModel.isRecalculating && data.distanceToFinalDestinationMeters != null) {
                    setRecenterEnabled(false)
                    navViewModel.isRecalculating = false
                }
                // Only updates with both remaining time and remaining distance reach navStatus.
                if (data.timeToFinalDestinationSeconds != null && data.distanceToFinalDestinationMeters != null) {
                    navViewModel.navStatus.postValue(data)
                }

                // Code is the mapped maneuver value plus an offset from NavInfoUtils; a null
                // current step counts as -1 before the offset is added.
                var nextManeuverType = getManeuverType(data.currentStep) + NavInfoUtils.currentStepOffset(data)
                // Stays -1 when there are no further steps.
                var nextManeuverType2 = -1

                if (hasNavigationSteps(data)) {
                    nextManeuverType2 =
                        getManeuverType(data.steps[0]) + NavInfoUtils.nextStepOffset(data)
                }

                // Read on every update, so a change of dash type takes effect at the next update.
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

                    // Without a dash only the connection badge is hidden.
                    REApplication.ConnectionType.NONE -> {
                        setConnectionNone(false)
                    }
                }

                this@NavigationFragment.finishRouteProgressUpdate()

            } catch (e: IllegalStateException) {
                Logger.logError(e.message)
            }
        }
    }

    private val delayHandler3 = Handler(Looper.getMainLooper())

    private val clearRouteRunnable = Runnable {
        this@NavigationFragment.clearRoute()
    }

    private var mapBitmap: Bitmap? = null
    private var isFirstLoad = true
    /**
     * Set true in onResume and when PiP is entered, false in onStop and on a pause outside PiP;
     * read by the delay task and the stop paths.
     */
    private var inPipMode = false
    private val overlayHandler = Handler(Looper.getMainLooper())
    /**
     * Collapses the sheet; scheduleHide posts it 2 s after a drag.
     */
    private val autoHideRunnable = Runnable { collapseBottomSheet() }
    /**
     * Both this getter and callCommandSender return callStateHandler, the messenger from the
     * root's navigation settings, so tripper updates, pause flags and call states all go to one
     * object.
     */
    private val bleRouteMessenger: BleRouteMessenger? get() = callStateHandler
    private var resetTask: Runnable? = null
    private var retryCount = 0
    private var connectionManager: ConnectionManager? = null
    /**
     * Set in onViewCreated; until then tripper updates and call events sent through it are
     * dropped.
     */
    private var callStateHandler: BleRouteMessenger? = null
    private val rootViewModel: NavigationRootViewModel by activityViewModels()
    /**
     * From AppUtils.isGuidanceViewEnabled in onViewCreated; passed with every infotainment update.
     */
    private var guidanceView: Boolean=false
    /**
     * Whether the floating action buttons are shown.
     */
    private var isSheetExpanded: Boolean = false
    /**
     * Utterance progress listener for the fragment's own text-to-speech engine.
     */
    private var snapshotListener: SpeechProgressListener? = null
    private var reenable: Boolean = false
    private var retryOnResume: Boolean = false
    private var firstLocationUpdate: Boolean = true

    /**
     * Same values as the short and mid range sets; requestLocationUpdates picks between this and
     * balancedRequest.
     */
    private val highAccuracyRequest = LocationOptions.Builder()
        .setInterval(1000L)
        .setFastestInterval(1000L)
        .setSmallestDisplacement(10f)
        .setPriority(100)
        .build()

    private val balancedRequest = LocationOptions.Builder()
        .setInterval(1000L)
        .setFastestInterval(1000L)
        .setSmallestDisplacement(20f)
        .setPriority(100)
        .build()

    /**
     * Runs scheduleWeatherRefresh, which posts it again 1 s later while its low-battery condition
     * holds.
     */
    private val launchRunnable = Runnable { scheduleWeatherRefresh() }
    private var screenLockHelper: ScreenLockHelper? = null
    private var weatherRequestCount: Int = 0
    private var frameCount: Int = 0
    /**
     * Set by endNavigation so onNavigationStopped does not end the session twice. onResume goes
     * home when it is set, and startGuidance clears it.
     */
    private var navigationEnded: Boolean = false
    /**
     * True from runProjectionOnUi until stopProjection; the timer and the snapshot loop do nothing
     * while it is false.
     */
    private var isProjecting: Boolean = false
    private var navigationController: NavigationController? = null
    private val summaryViewModel: NavigationSummaryViewModel by activityViewModels()


    private val navigationViewModel2: MapViewModel by activityViewModels()

    private var phoneStateMonitor: WeatherRepository? = null
    private var pipProjectionStopped = false
    private var breadcrumbTrail: BreadcrumbTrail? = null
    private var isRunning = false
    private var weatherRepository: WeatherRepository? = null
    private var routeReady = false
    /**
     * When set, leaving PiP resumes follow once and clears it.
     */
    private var recenterAfterPip = false
    private var isScreenActive = false
    private var navigationSession: BreadcrumbTrailManager? = null
    private var sharedDeepRec = true
    private var guidanceManager: Navigator? = null
    private var isLockscreen = false
    private val callCommandSender: BleRouteMessenger? get() = callStateHandler
    private var userOnCall = false
    private var isTestingMode = false
    private var callDisconnected = false
    private var currentBreadcrumbTrail: BreadcrumbTrail? = null
    private var drawerPeekHeight = 0
    private var autoRecenterOnPip = true
    private var radiusRider = 200

    private fun resetRouteStepCount() {
        snapshotCount = 0
    }

    /**
     * A null step leaves the next maneuver unchanged.
     */
    private fun forwardStepInfo(step: RouteStep?) {
        step?.let { navigationViewModel.setNextManeuver(it.name) }
    }

    private fun markProgressReceived() {
        routeReady = true
    }

    private fun finishRouteProgressUpdate() {
        checkPipInfo()
    }

    private fun currentTime(): Date {
        return Calendar.getInstance().time
    }

    // Hand the waypoints to the Navigator and show the loading spinner
    private fun navigateToWaypoints(waypoints: List<Waypoint>) {

        // Without a navigator or with no waypoints the call returns before the spinner is shown,
        // so no loading state is left behind.
        val navigator = getNavigator() ?: return

        if (waypoints.isEmpty()) return

        Log.d(TAG, "navigateToWaypoints: " + waypoints.size)

        // A new route starts with nothing marked for removal.
        allWaypointsDone = false

        showLoading()

        // The SDK's destination markers are hidden; the fragment's own place markers come from
        // showPlaces.
        val displayOptions =
            DisplayOptions().apply { hideDestinationMarkers(true) }

        // Null when the root or its settings are missing; it is then passed to setDestinations as
        // null.
        val routingOptions = getNavigationRoot()
            ?.getNavigationSettingPrefManager()
            ?.let { prefs -> NavigationUtils.buildRoutingOptionsNoAlternates(prefs) }

        val future = navigator.setDestinations(
            waypoints,
            routingOptions,
            displayOptions
        )

        // Runs when routing finishes; the result decides between starting guidance and cleaning
        // up.
        future.setOnResultListener { routeStatus ->

            when (routeStatus) {
                Navigator.RouteStatus.OK -> {
                    hideLoading()
                    // isClosing is true only after the user rebuilt the route from the remove
                    // dialog; startGuidance then leaves the voice volume as toggleAudioGuidance
                    // set it.
                    startGuidance(isClosing)
                    // The stored pip flag, written in onPictureInPictureModeChanged, puts the
                    // activity back into PiP when the route was started while in PiP.
                    if (AnalyticsLogger.getInstance().getBoolean(requireContext(), "pip")) {
                        enterPipMode(true)
                    }
                }

                // A cancelled route keeps its listeners and destinations; only the message and the
                // spinner change.
                Navigator.RouteStatus.ROUTE_CANCELED -> {
                    getNavigationRoot()?.showMessage("Route guidance cancelled.")
                    hideLoading()
                }

                // Routing failures remove the navigator listeners, clear destinations and stop the
                // pending loops in resetHandlers.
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

    /**
     * Requires audioGuidanceListener from setupNavigator and a navigation session; either being
     * null throws. unregisterListeners removes the same set of listeners.
     */
    private fun attachMapListeners() {
        audioGuidanceListener!!.addOffRouteListener(this)
        audioGuidanceListener!!.addRouteProgressListener(this)
        audioGuidanceListener!!.addMilestoneListener(this)
        audioGuidanceListener!!.addNavigationListener(this)
        audioGuidanceListener!!.addTrafficListener(this)
        audioGuidanceListener!!.addRecordingPointListener(getNavigationSession()!!)
    }

    /**
     * Pins the progress, speeding and status views offsetPx above the bottom, and pulls the first
     * two left by 22 and 10 dp through negative right margins. At density 2, progress gets a right
     * margin of -44 px, speeding -20 px, and status a bottom margin of offsetPx + 40 px. The
     * container moves only when expanded.
     */
    private fun updateBottomMargins(offsetPx: Int, expanded: Boolean) {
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
        if (expanded) viewContainerMargin.setMargins(0, 0, 0, offsetPx)
    }

    /**
     * Start and end points come from the first and last traveled points. With no points those
     * extras are missing, and without a summary the distance, duration and speed extras are
     * missing too.
     */
    private fun buildSummaryIntent(routeSummary: RouteTracker.Summary?): Intent {
        val i = Intent(requireContext(), NavigationSummaryActivity::class.java)
        val points = routeSummary?.traveledRoute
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
        // The start and end times may still be null if guidance never set them.
        i.putExtra("action", "nav_end")
        i.putExtra("TRIP_START_TIME", etaText)
        i.putExtra("TRIP_END_TIME", formattedTime)
        return i
    }

    /**
     * Starts a loop that asks the map for one snapshot per step while projecting to an
     * infotainment screen. The connection type is read once here, so the loop keeps using that
     * value even if the dash changes later.
     */
    private fun registerForMapSnapshot() {
        Log.d(TAG, "registerForMapSnapshot: $isSnapshotEnabled: $videoEncoder")
        if (isSnapshotEnabled && videoEncoder != null) {
            val connectionType = REApplication.getInstance().connectionType
            // Requests one map frame at a time for the infotainment display and reschedules itself
            val runnable = object : Runnable {
                // Reposts itself at the end of every run, even when nothing was captured, so it
                // keeps ticking until resetHandlers removes it.
                override fun run() {
                    if (isProjecting && connectionType == REApplication.ConnectionType.INFOTAINMENT
                        && videoEncoder != null && getNavigationMap() != null
                    ) {
                        // Only one request per step: stepChangedListener resets snapshotCount to
                        // 0.
                        if (snapshotCount < 1) {
                            prepareSnapshot()
                            snapshotCount += 1
                            // The result arrives in onSnapshotReady.
                            getNavigationMap()?.snapshot(this@NavigationFragment)
                            Log.d("capture", "Frame Requested")
                            Log.d(TAG, "Framerate: " + frameRateInfo?.framerate)
                            // A frame rate of 5 gives a 200 ms period; any other or missing frame
                            // rate gives 500 ms.
                            overlayDelayMs = if (frameRateInfo?.framerate == 5) 200 else 500
                        }
                    }
                    delayHandler.postDelayed(this, overlayDelayMs.toLong())
                }
            }
            snapshotLoop = runnable
            // The first run waits 1 s; later runs go on delayHandler.
            mainHandler.postDelayed(runnable, 1000L)
        }
    }

    /**
     * Portrait leaves the layout alone; landscape hides place info and applies the expanded
     * margins.
     */
    private fun adjustForOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            navViewModel.isPlaceInfoVisible.value = false
            updateBottomMargins(resources.getDimensionPixelSize(R.dimen._138sdp), true)
        }
    }

    private fun onArrival(event: ArrivalEvent) {
        // Arrival events can come after the view is gone, and then nothing is done.
        if (view != null && context != null) {
            navViewModel.navigator.value = getNavigator()
            navigationInfoService?.handleRouteChanged()
            // Final arrival stops guidance, ends the session and opens the trip summary only while
            // the app is in the foreground.
            if (event.isFinalDestination) {
                binding.bottomBar.textTwentyTwo.text = getString(R.string.destination_arrived)
                stopGuidance()
                endNavigation()
                if (context != null && !AnalyticsLogger.getInstance().getBoolean(requireContext(), "pip")) {
                    getNavigationRoot()?.showMessage("User has arrived at the destination!")
                }
                val appInForeground = REApplication.getInstance().isAppInForeground
                if (appInForeground) {
                    showTripSummary()
                }
            } else {
                // The root gets the index before it is incremented, so the first stop reached is
                // reported as 0.
                getNavigationRoot()?.onWaypointReached(arrivedWaypointIndex)
                arrivedWaypointIndex++
                refreshWaypointList()
                val waypointTitle = event.waypoint?.title
                // The reached stop joins the breadcrumb places and leaves places by title.
                // Example: places [start, A, B] become [start, B] once A's name equals the
                // waypoint title, so isMultiStop below turns false.
                navViewModel.breadcrumbPlaces.add(Place.builder().setName(waypointTitle).build())
                navViewModel.places.removeIf { place -> isPlaceNamed(waypointTitle, place) }
                val viewModel = navViewModel
                // Moves the highlighted leg; weather for the next waypoint loads only when the
                // place info panel is open.
                viewModel.currentWaypointIndex = viewModel.currentWaypointIndex + 1
                val index = viewModel.currentWaypointIndex
                if (index < navViewModel.waypoints.size && navViewModel.isPlaceInfoVisible.value == true) {
                    val place = navViewModel.waypoints.toList()[index]
                    if (place != null) {
                        loadPlaceInfo(place.id)
                    }
                }
                adapter?.setSelectedPosition(navViewModel.currentWaypointIndex)
                Log.e("onArrival: places", navViewModel.places.toString())
                isMultiStop = navViewModel.places.isNotEmpty() && navViewModel.places.size > 2
            }
        }
    }

    /**
     * New listener objects are created and stored each time, so removeNavigatorListeners can pass
     * the same instances back to the navigator.
     */
    private fun registerNavigatorListeners() {
        val navigator = getNavigator() ?: return
        // A new route ends the rerouting state: the banner is hidden, the service is told, and
        // recalculating is cleared.
        routeChangedListener = Navigator.RouteChangedListener {
            Logger.logDebug(TAG, "onRouteChanged")
            showRerouting(false)
            navigationInfoService?.handleRouteChanged()
            navViewModel.isRecalculating = false
        }
        arrivalListener = Navigator.ArrivalListener { event -> onArrival(event) }
        reroutingListener = Navigator.ReroutingListener { onOffRouteDetected(this) }
        navigator.addArrivalListener(arrivalListener)
        navigator.addRouteChangedListener(routeChangedListener)
        navigator.addReroutingListener(reroutingListener)
    }

    /**
     * Null or empty text hides the info views; layoutTwo is only ever shown here.
     */
    private fun updateInfoText(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.titleText.text = text
            binding.bottomBar.layoutTwo.visibility = View.VISIBLE
            binding.bottomBar.textFive.visibility = View.VISIBLE
            binding.bottomBar.textFive.text = text
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.bottomBar.textFive.visibility = View.GONE
        }
    }

    /**
     * Logs the arrival and passes it on to onArrival.
     */
    private fun handleArrival(event: ArrivalEvent, fragment: NavigationFragment) {
        Logger.logDebug(TAG, "onArrival")
        fragment.onArrival(event)
    }

    /**
     * Clears route data, restores PiP state when the stored pip flag is off, then re-enables
     * my-location and removes the guidance listeners. On the main thread runOnUiThread runs both
     * blocks at once and in order; from another thread they are queued, and unregisterListeners
     * runs first.
     */
    private fun exitPip() {
        rootViewModel.routeData?.postValue(null)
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

    /**
     * Rerouting listener: the service re-reads the route, the dash gets the reroute flag, and the
     * map follows the rider again.
     */
    private fun onOffRouteDetected(fragment: NavigationFragment) {
        Logger.logDebug(TAG, "offRouteDetected")
        fragment.navigationInfoService?.handleRouteChanged()
        fragment.setRouteAlert(true)
        fragment.navigationViewModel2.followEnabled.value = true
    }

    /**
     * Feeds the marker list of the route update sent to the device event channel.
     */
    private fun getPlaceMarkers(): List<LocationInfo> {
        // Places that fail conversion are dropped.
        return navigationViewModel2.getPlaces()
            .mapNotNull { PlaceConverters.toLocationInfo(it) }
    }

    /**
     * With follow off the connection observer is registered again; it is a single instance, so
     * this does not add a second one.
     */
    private fun restorePipState(fragment: NavigationFragment) {
        if (fragment.navigationViewModel2.followEnabled.value == false) {
            fragment.registerConnectionReceivers()
        }
        fragment.fetchPending = false
    }

    /**
     * Registers for navigation updates when a dash is connected with navigation on, or when the
     * connection is infotainment.
     */
    private fun registerListeners() {
        if (REApplication.getInstance().isDeviceConnected() && REApplication.getInstance().isNavigationEnabled()) {
            REApplication.getInstance().registerNavigationListener(this)
        }
        if (REApplication.getInstance().getConnectionType() == ConnectionType.INFOTAINMENT) {
            REApplication.getInstance().registerNavigationListener(this)
        }
    }

    private fun getRideStops(): List<RidePoint> {
        return navigationViewModel2.getSelectedPlaces()
            .mapNotNull { PlaceConverters.toRidePoint(it) }
    }

    /**
     * Hides the spinner and shows the rider's location dot again.
     */
    private fun finishPipRestore(fragment: NavigationFragment) {
        fragment.hideLoading()
        fragment.getNavigationMap()?.isMyLocationEnabled = true
    }

    /**
     * Also zeroes retryCount, which onSnapshotReady counts down.
     */
    private fun cancelResetTask() {
        retryCount = 0
        resetTask?.let { mainHandler.removeCallbacks(it) }
    }

    /**
     * Formats in the default time zone with a quoted Z; any exception gives an empty string rather
     * than failing the caller.
     */
    private fun formatIsoDate(value: Date): String = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(value)
    } catch (e: Exception) {
        ""
    }

    /**
     * Runs from guidanceCheck on delayHandler2.
     */
    private fun checkGuidance(fragment: NavigationFragment) {
        try {
            // A null navigator counts as not running. While guidance runs, the recording session
            // is told the rider moves; exceptions are logged, not thrown.
            val isRunning = fragment.getNavigator()?.isGuidanceRunning == true
            if (isRunning) {
                fragment.getNavigationSession()?.onMotionDetected()
            }
        } catch (e: Exception) {
            Logger.logError(e.message)
        }
    }

    /**
     * Called from the Timer thread with the last stored snapshot. The encode shares the lock that
     * stopProjection uses to take the encoder. A frame therefore never reaches an encoder that has
     * already been handed off for stopping.
     */
    private fun onMapSnapshotReady(bitmap: Bitmap) {
        Logger.logDebug(TAG, "Bitmap: Width: ${bitmap.width} Height ${bitmap.height}")
        synchronized(this) { videoEncoder?.encodeFrame(bitmap) }
        // Until guidance starts, every frame also sends a fixed command to the dash.
        if (!guidanceStarted) {
            forwardToRoot("0016000200000000020100054B314720000556000155")
        }
        bitmapReady = true
        // Each frame before the delay has elapsed posts another 1.6 s task; afterwards the pending
        // task is removed.
        if (!delayElapsed) {
            // Marks the delay as elapsed after 1.6 s if still in pip mode without auto follow.
            val delayedTask = Runnable { markDelayElapsed(this) }
            delayedRunnable = delayedTask
            overlayHandler.postDelayed(delayedTask, 1600)
        } else {
            delayedRunnable?.let { overlayHandler.removeCallbacks(it) }
        }
    }

    /**
     * Marks the delay only when auto follow is off and the fragment is in PiP; otherwise the flag
     * stays false.
     */
    private fun markDelayElapsed(fragment: NavigationFragment) {
        if (!fragment.autoFollow && fragment.inPipMode) {
            fragment.delayElapsed = true
        }
    }

    /**
     * Called with each forecast list. Index 0 stores the first entry under yourLocation and sets
     * the app weather icon; later indexes match an hourly entry to the waypoint's arrival time.
     * Lists reaching here are non-empty, because onForecastLoaded filters empty ones out.
     */
    private fun onLocationsUpdated(distances: List<WeatherInfo>) {
        if (currentIndex == 0) {
            weatherViewModel.weatherMap.remove("yourLocation")
            weatherViewModel.weatherMap["yourLocation"] = distances[0]
            val resId = WeatherIcons.getWeatherIconID(distances[0].weatherIcon)
            REApplication.getInstance().setWeatherIcon(resId)
        } else {
            // Without root route data the arrival time comes from the navigator's list at
            // bottomMarginPx. Past the end of that list, and whenever route data exists, the whole
            // route's duration is used.
            if (rootViewModel.routeData == null) {
                timeAndDistanceList = getNavigator()?.timeAndDistanceList as MutableList<TimeAndDistance>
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
        // Nothing is sent without a root fragment or its call manager.
        getNavigationRoot()?.getPhoneCallManagerInstance()?.queueMessage(getNavigationRoot()?.hexStringToBytes(hex))
    }

    /**
     * While camera sync is on, each progress update pushes the current map zoom to the app.
     */
    private fun checkPipInfo() {
        if (REApplication.getInstance().isCameraSyncEnabled()) {
            activity?.runOnUiThread {
                syncRouteSpeed(this)
            }
        }
    }

    /**
     * Stores the map camera's zoom as the app's camera value; nothing is stored without a map.
     */
    private fun syncRouteSpeed(fragment: NavigationFragment) {
        val totalTimeAndDistance =
            fragment.getNavigationMap()?.cameraPosition?.zoom
        if (totalTimeAndDistance != null) {
            REApplication.getInstance().setCameraValue(totalTimeAndDistance)
        }
    }

    /**
     * Used on arrival and when the lock screen is taken down with a fetch pending. With the pip
     * flag off, destinations are cleared; then navigation stops when follow is off, or the trail
     * is evaluated in PiP mode. With the flag on, the PiP layout is applied and navigation stops.
     */
    private fun updateLayoutForPip() {
        val isPip = AnalyticsLogger.getInstance().isFeatureEnabled(requireContext(), "pip")
        if (!isPip) {
            cleanupNavigation()
            if (navigationViewModel2.followEnabled.value == false) {
                requestStopNavigation()
            } else if (inPipMode) {
                startRouteCalculation()
            }
        } else {
            activity?.runOnUiThread {
                applyPipLayout(this)
            }
            cleanupNavigation()
            requestStopNavigation()
        }
    }

    /**
     * Dragging schedules a collapse 2 s later. Expanding scrolls the list to its top and swaps the
     * arrow icons, and collapsing swaps them back.
     */
    private fun setupBottomSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBinding.root)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> onBottomSheetDragging()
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

    /**
     * Runs once from onViewCreated, so a later change of followEnabled does not move the
     * destination text.
     */
    private fun updateDestinationConstraint() {
        if (navigationViewModel2.followEnabled.value == true) {
            val destination = binding.bottomBar.textFour
            val layoutParams = destination.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = binding.bottomBar.imageFour.id
            destination.layoutParams = layoutParams
        } else {
            val destination = binding.bottomBar.textFour
            val layoutParams = destination.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = binding.bottomBar.textSeventeen.id
            destination.layoutParams = layoutParams
        }
    }

    /**
     * Cleared again in onDestroy.
     */
    private fun registerSessionListeners() {
        getNavigationMap()?.setOnCameraMoveStartedListener(this)
        getNavigationMap()?.setOnCameraIdleListener(this)
    }

    /**
     * A null label hides the destination text; any other value, even an empty one, shows it.
     */
    private fun onRouteLabelChanged(label: String?, fragment: NavigationFragment) {
        fragment.destinationName = label
        if (label == null) {
            fragment.hideDestinationLabel()
        } else {
            fragment.showDestinationLabel()
        }
    }

    /**
     * Also reached through stopNavigation. Without the pip flag, destinations are cleared; then
     * follow off registers the connection observer again, or PiP mode evaluates the trail. With
     * the flag, tablets keep the main layout visible and guidance stops.
     */
    private fun onStopNavigation() {
        if (context != null && !AnalyticsLogger.getInstance().isFeatureEnabled(requireContext(), "pip")) {
            cleanupNavigation()
            if (navigationViewModel2.followEnabled.value == false) {
                registerConnectionReceivers()
            } else if (inPipMode) {
                startRouteCalculation()
            }
        } else {
            val isTablet: Boolean = AppUtils.isTablet(requireContext())
            if (isTablet) {
                binding.mainLayout.visibility = View.VISIBLE
            } else {
                binding.mainLayout.visibility = View.GONE
            }
            getNavigator()?.stopGuidance()
        }
    }

    /**
     * A tripper gets the flag as its paused state and infotainment as rerouteFlag; without a dash
     * nothing is sent.
     */
    private fun setRouteAlert(alert: Boolean) {
        val connection = REApplication.getInstance().getConnectionType()
        if (connection == ConnectionType.TRIPPER) {
            bleRouteMessenger?.setPaused(alert)
        } else if (connection == ConnectionType.INFOTAINMENT) {
            connectionManager?.rerouteFlag = alert
        }
    }

    /**
     * Closes the session. Simulation is cleared, the service is stopped and the traveled route is
     * appended to the root summary. Journey time and distance are then written back for analytics.
     */
    private fun endNavigation() {
        clearSimulatedLocation()
        navigationInfoService?.handleStopNavigation()
        delayHandler.removeCallbacks(autoHideRunnable)
        val traveledRoute = getNavigator()?.traveledRoute
        if (traveledRoute != null) {
            rootViewModel.routeBuilder.addRoute(traveledRoute.toList())
        }
        val summary = rootViewModel.routeBuilder.summary()
        rootViewModel.setRouteDistance(summary.totalDistance)
        navigationViewModel.journeyTime.value = (summary.totalDuration.seconds / 60).toString()
        // Locale.US keeps the decimal separator a dot; 12.36 km becomes 12.4.
        navigationViewModel.journeyKms.value = String.format(Locale.US, "%.1f", summary.totalDistance.kilometers)
        // Keeps onNavigationStopped from ending the session again.
        navigationEnded = true
    }

    /**
     * Does nothing on devices without the PiP feature. The 526:300 ratio matches the projected
     * frame. The auto-enter flag exists only from Android 12, so earlier versions get just the
     * ratio and enabled has no effect.
     */
    private fun setAutoPipEnabled(enabled: Boolean) {
        val pipSupported = activity?.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true
        if (pipSupported) {
            val rational = Rational(526, 300)
            activity?.let {
                val pipBuilder = PictureInPictureParams.Builder().setAspectRatio(rational)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pipBuilder.setAutoEnterEnabled(enabled)
                }
                it.setPictureInPictureParams(pipBuilder.build())
            }
        }
    }

    /**
     * Alt mode uses the taller peek (_205sdp), _183sdp margins and 128 dp map padding, and always
     * sets the root margin. Normal mode uses _160sdp, _138sdp and 75 dp, and sets the root margin
     * only while no route is active.
     */
    private fun onSheetModeChanged(alt: Boolean, fragment: NavigationFragment) {
        val padding: Int
        if (alt) {
            BottomSheetBehavior.from(fragment.bottomSheetBinding.root)
                .setPeekHeight(fragment.resources.getDimensionPixelSize(R.dimen._205sdp))
            val width =
                fragment.resources.getDimensionPixelSize(R.dimen._183sdp)
            fragment.updateBottomMargins(width, true)
            fragment.baseMargin = width
            fragment.getNavigationRoot()?.setMarginBottom(fragment.baseMargin)
            padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128f, fragment.resources.displayMetrics)
                .toInt()
        } else {
            BottomSheetBehavior.from(fragment.bottomSheetBinding.root)
                .setPeekHeight(fragment.resources.getDimensionPixelSize(R.dimen._160sdp))
            val width =
                fragment.resources.getDimensionPixelSize(R.dimen._138sdp)
            fragment.updateBottomMargins(width, false)
            fragment.baseMargin = width
            if (fragment.rootViewModel.isRouteActive.value == false) {
                fragment.getNavigationRoot()?.setMarginBottom(width)
            }
            padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75f, fragment.resources.displayMetrics)
                .toInt()
        }
        fragment.updateMapBottomPadding(padding)
    }

    /**
     * Null counts as leaving PiP. Entering hides the navigation UI, resets the zoom and, for a
     * tripper, applies a top padding from resources. Leaving shows the UI and restores the padding
     * or the POI categories by connection. The snapshot loop is registered again in both cases.
     */
    private fun onPipModeChanged(inPip: Boolean?) {
        val place = rootViewModel.placeName.value
        val connection = REApplication.getInstance().getConnectionType()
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
                updateMapBottomPadding(padding)
            } else {
                if (connection == ConnectionType.NONE) {
                    getNavigationRoot()?.showPoiCategory(baseMargin)
                }
            }
        }
        registerForMapSnapshot()
    }

    /**
     * The adapter gets a copy of the selected places and the shared weather map; positions 0 and 1
     * keep the adapter's default selection.
     */
    private fun setupAdapter() {
        val list = navigationViewModel2.getSelectedPlaces().toList()
        val context = requireContext()
        val navigator = getNavigator()
        val map = weatherViewModel.weatherMap
        adapter = RouteDetailsAdapter(context, navigator, list, map)
        val index = navViewModel.currentWaypointIndex
        if (index > 1) {
            adapter?.setSelectedPosition(index)
        }
        bottomSheetBinding.recyclerList.adapter = adapter
    }

    /**
     * When the view model expects recording but the session is not recording and the user is not
     * closing, recording starts again. It resumes the trail after a crash and discards it
     * otherwise.
     */
    private fun checkPendingRoute() {
        val crashHandler= REApplication.getInstance().crashHandler
        val crashed = crashHandler.isCrashPending()

        if (navigationViewModel.isRecording.getValue() == true && !getPairingState().isRecording() && !isClosing) {
            if (crashed) {
                requestLocationUpdates(ResumeChoice.RESUME)
            } else {
                requestLocationUpdates(ResumeChoice.DISCARD)
            }
        }
    }

    /**
     * Slider values from 0 to 1 are used directly as the thumb's horizontal bias.
     */
    private fun setSwipeThumbBias(bias: Float) {
        val swipeThumb: View = binding.footerView.imageView5
        val layoutParams = swipeThumb.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = bias
        swipeThumb.setLayoutParams(layoutParams)
    }

    /**
     * Applies the stored mute state: volume 0 and the mute icon when muted, 12 and the audio icon
     * otherwise.
     */
    private fun toggleAudioGuidance() {
        val icon: Int
        if (navViewModel.muted.getValue() == true) {
            getNavigator()?.setAudioGuidance(0)
            icon = R.drawable.ic_nav_audio_mute
        } else {
            getNavigator()?.setAudioGuidance(12)
            icon = R.drawable.ic_nav_audio_on
        }
        navViewModel.muteIcon.setValue(icon)
    }

    /**
     * Besides hiding the overlay, this ends the route: through updateLayoutForPip when a fetch is
     * pending, otherwise through onStopNavigation.
     */
    private fun hideLockScreen() {
        isLockScreenPending = false
        binding.mainLayout.visibility = View.GONE
        binding.textViewTwo.visibility = View.GONE
        if (fetchPending) {
            updateLayoutForPip()
        } else {
            onStopNavigation()
        }
    }

    /**
     * Logs an unlock-screen view with the connection type, then shows the swipe overlay and hides
     * the system bars and the bike view.
     */
    private fun showLockScreen() {
        Log.d(TAG, "ShowLockScreen")
        val bundle = Bundle()

        bundle.putString("screenname", "K Dash Active Navigation Unlock Screen")
        if(REApplication.getInstance().connectionType==REApplication.ConnectionType.TRIPPER)
        {
            bundle.putString("connection_type","Tripper")
        }
        else if(REApplication.getInstance().connectionType==REApplication.ConnectionType.INFOTAINMENT)
        {
            bundle.putString("connection_type","Infotainment")
        }
        else
        {
            bundle.putString("connection_type","NA")
        }

        AppUtils.logEvent("openScreen",bundle)

        setLockScreenVisible(true)

        binding.footerView.imageView2.visibility = View.VISIBLE
        getNavigationRoot()?.setBikeViewVisibility(View.INVISIBLE)
    }

    /**
     * A ride that is recording is exited; otherwise the lock screen and projection are engaged.
     */
    private fun refreshOverlay() {
        if (navigationViewModel.isRecording.getValue() == true) {
            onExitNavigationClick(null)
        } else {
            onLockClick(null)
        }
    }

    /**
     * Infotainment path for guidance-client progress. The first update with a connected device id
     * sends start commands and runs onAnalogModeCheck. The connection manager is fetched lazily,
     * and if it is still missing the update is dropped.
     */
    private fun notifyGuidanceUpdate(primary: Int, secondary: Int, navInfo: NavInfo?, progress: RouteProgress) {
        val value = rootViewModel.connectedDeviceId.getValue() as CharSequence?
        if ((value != null && value.length != 0) && !bitmapReady && !isClosing) {
            // Analog mode sends two fixed commands before the mode check.
            if(rootViewModel.isAnalogModeActive.getValue() == true) {
                forwardToRoot("0016000200000000020100054B314720000556000155")
                bitmapReady = true

                forwardToRoot("0016000200000000020100054B314720000605000155")
            }
            val activity = getActivity()
            if (activity != null) {
                // Posted to the UI thread because the mode check changes views and may stop
                // navigation.
                activity.runOnUiThread(Runnable { onAnalogModeCheck(this) })
            }
        } else if (isClosing) {
            forwardToRoot("0016000200000000020100054B314720000556000155")
            bitmapReady = true
        }
        if (infotainmentControl == null) {
            val navigationRootFragment: NavigationRootFragment? = getNavigationRoot()
            infotainmentControl = navigationRootFragment?.getConnectionManager()
        }
        val connectionManager = infotainmentControl
        if (connectionManager != null) {
            val context: Context = requireContext()
            connectionManager.sendNavigationUpdate(context, primary, secondary, navInfo, progress, guidanceView, navigationViewModel.navigationData, delayElapsed, isMultiStop)
        }
    }

    /**
     * Removing before posting keeps one pending collapse; repeated drags push it to 2 s after the
     * last one.
     */
    private fun scheduleHide() {
        delayHandler.removeCallbacks(autoHideRunnable)
        delayHandler.postDelayed(autoHideRunnable, 2000)
    }

    /**
     * With a fetch pending, the session stops recording and its trail opens in the summary screen
     * with the current position as lat,lng text, which reads null,null when unknown. Otherwise the
     * given summary is shown, and a null summary opens nothing.
     */
    private fun openRouteSummary(summary: RouteTracker.Summary?) {
        try {
            if(fetchPending)
            {
                val trail = getNavigationSession()!!
                trail.stopRecording(true) { breadcrumbTrail ->
                    onLocationUpdate(breadcrumbTrail)
                    val showRoutesIntent = Intent(requireContext(), NavigationSummaryActivity::class.java)
                    val intentResult = navViewModel.addTripSummaryExtras(showRoutesIntent, breadcrumbTrail, getCurrentLatLng()?.latitude.toString() + "," + getCurrentLatLng()?.longitude, destinationName.toString())
                    startActivity(intentResult)
                }
            }
            else
            {
                if (summary != null) {
                    val intent = buildSummaryIntent(summary)
                    startActivity(intent)
                }
            }
        } catch (e: NumberFormatException) {
            println("Exception occured")
        }
    }

    /**
     * Runs from connectionObserver when the dash connects. bitmapReady is cleared so the next
     * progress update sends the start commands again.
     */
    private fun onNetworkConnected() {
        Log.d(TAG, "onNetworkConnected")
        bitmapReady = false
        val navigationRootFragment: NavigationRootFragment? = getNavigationRoot()
        infotainmentControl = navigationRootFragment?.getConnectionManager()
        val rootFragment: NavigationRootFragment? = getNavigationRoot()
        rootFragment?.onDeviceConnected()
        binding.footerView.root.visibility = View.VISIBLE
        // Tripper auth or a tripper connection gets the plain bike icon; anything else gets the
        // yellow variant.
        if( REApplication.getInstance().tripperDashAuthSuccess || REApplication.getInstance().connectionType==REApplication.ConnectionType.TRIPPER)
            binding.footerView.imageView1.setImageResource(R.drawable.re_connect_bike)
        else
            binding.footerView.imageView1.setImageResource(R.drawable.re_connect_bike_yellow)

        binding.footerView.root.visibility = View.VISIBLE

        Log.d(TAG,"isGuidanceRunning: "+getNavigator()?.isGuidanceRunning())
        Log.d(TAG,"isNavigationInProgress: "+REApplication.getInstance().isNavigationInProgress)
        // Only with guidance running: digital mode shows the lock screen (unless the pip flag is
        // set) and starts projection, while analog mode shows the lock screen alone.
        if (getNavigator()?.isGuidanceRunning() == true || REApplication.getInstance().isNavigationInProgress) {
            getNavigationRoot()?.setGuidanceVisibility(0)

            Log.d(TAG,"Checking the mode and then handling projection")

            if(rootViewModel.isAnalogModeActive.getValue() == false) {
                if(!AnalyticsLogger.getInstance().getBoolean(requireContext(), "pip")) {
                    showLockScreen()
                }
                startProjection()
                getNavigationRoot()?.onProjectionStarted()
            }
            else
            {
                showLockScreen()
            }
        }
        setAutoPipEnabled(true)
    }

    /**
     * With a fetch pending, the recorded trace from route data is drawn instead of the SDK
     * overview. A missing trace draws nothing, but the overview layout is shown either way.
     */
    private fun showRouteView() {

        resetMoreButton()
        if (!fetchPending) {
            getNavigationRoot()?.getNavigationSupportFragment()?.showRouteOverview()
        } else {
            val trace = rootViewModel.routeData?.getValue()?.routeTrace
            if (trace != null) {
                rootViewModel.showRouteTrace(trace, getNavigationMap()!!)
            }
        }
        binding.routeOverviewLayout.visibility = View.VISIBLE
    }

    /**
     * Tripper path for guidance-client progress.
     */
    private fun forwardMapEvent(primary: Int, secondary: Int, navInfo: NavInfo?, progress: RouteProgress) {
        bleRouteMessenger?.onNavigationUpdate(primary, secondary, navInfo, progress)
    }

    /**
     * Runs from connectionObserver on disconnect. bitmapReady is cleared for the next connection.
     * The lock overlay is hidden from a worker thread, and setLockScreenVisible posts that change
     * back to the UI thread.
     */
    private fun onDisconnected() {
        bitmapReady = false
        // The footer and margins are reset only when rootViewModel also reports no device.
        if (rootViewModel.isDeviceConnected.getValue() == false) {
            getNavigationRoot()?.onDeviceDisconnected()
            binding.footerView.imageView1.setImageResource(R.drawable.re_disconnected_bike)
            binding.footerView.root.visibility = View.GONE
            binding.footerView.linearLayout.visibility = View.GONE
            getNavigationRoot()?.setBottomMargin(baseMargin)
            Thread {
                setLockScreenVisible(false)
            }.start()
        } else{
            Thread {
                setLockScreenVisible(false)
            }.start()
        }
        setAutoPipEnabled(false)
    }

    /**
     * Shows the destination forecast that the weather chain stored under the place id. No stored
     * temperature hides the panel but keeps its space.
     */
    private fun showWeatherForDestination() {
        try {
            if (context != null) {
                if (placeWeather?.id != null && placeWeather!!.id!!.isNotEmpty()) {
                    if (isAdded && requireContext() != null) {
                        val map: HashMap<String, WeatherInfo> = weatherViewModel.weatherMap
                        val value = map[placeWeather!!.id]?.temperature
                        val value1 = if (value != null) {
                            // Fahrenheit to Celsius
                            ((value.value - 32) / 1.8).roundToInt()
                        } else null
                        // Example: a stored 86 °F gives (86 - 32) / 1.8 = 30.
                        if (value1 != null) {
                            REApplication.getInstance().setTemperature(value1.toInt())
                            bottomSheetBinding.rootLayout.visibility = View.VISIBLE
                            // The converted value also goes to the app, along with the icon id for
                            // the dash.
                            bottomSheetBinding.titleText.text = AppUtils.formatTemperature(value1)
                            val map3: HashMap<String, WeatherInfo> = weatherViewModel.weatherMap
                            bottomSheetBinding.textOne.text = map3[placeWeather!!.id]?.IconPhrase
                            val map2: HashMap<String, WeatherInfo> = weatherViewModel.weatherMap
                            val weatherIcon = map2[placeWeather!!.id]?.weatherIcon
                            if (weatherIcon != null) {
                                REApplication.getInstance().setWeatherIconId(WeatherIcons.getWeatherIconID(weatherIcon))
                            }
                            Glide.with(requireContext()).load(getWeatherIconUrl(weatherIcon)).into(bottomSheetBinding.iconImage)
                        } else {
                            bottomSheetBinding.rootLayout.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from the lookups or the image load clears the title
            // instead of crashing.
            Log.d(TAG, "showWeatherInfoForDestination: " + e.printStackTrace())
            bottomSheetBinding.titleText.text = ""
        }
    }

    /**
     * Hides the three action buttons and puts the more icon back; also used when PiP hides the UI.
     */
    private fun resetMoreButton() {
        binding.floatingButton.hide()
        binding.callButton.hide()
        binding.addButton.hide()
        binding.imageViewOne.setImageResource(R.drawable.ic_more)
        isSheetExpanded = false
    }

    /**
     * Same display as updateWeatherPanel for a weather-map key, used from loadPlaceInfo and for
     * the final destination. A key with no temperature hides the section with INVISIBLE.
     */
    private fun updateWeatherSheet(latLngForWeather: String?) {
        try {
            if (context != null && latLngForWeather != null) {
                val weatherInfo = weatherViewModel.weatherMap[latLngForWeather]
                // Fahrenheit to Celsius
                val temperatureF = weatherInfo?.temperature?.let { temp ->
                    ((temp.value - 32) / 1.8).roundToInt()
                }

                // For a stored 50 °F the shown value is (50 - 32) / 1.8 = 10.
                if (temperatureF == null) {
                    bottomSheetBinding.layoutFour.setVisibility(View.INVISIBLE)
                    return
                }

                REApplication.getInstance().setTemperature(temperatureF)

                bottomSheetBinding.layoutFour.setVisibility(View.VISIBLE)

                bottomSheetBinding.textTwenty.setText(AppUtils.formatTemperature(temperatureF))
                bottomSheetBinding.textTwentyOne.setText(
                    weatherViewModel.weatherMap[latLngForWeather]?.IconPhrase
                )

                val weatherIcon = weatherViewModel.weatherMap[latLngForWeather]
                    ?.weatherIcon
                if (weatherIcon != null) {
                    REApplication.getInstance().setWeatherIconId(WeatherIcons.getWeatherIconID(weatherIcon))
                }

                Glide.with(requireContext())
                    .load(getWeatherIconUrl(weatherIcon))
                    .into(bottomSheetBinding.imageSeven)
            }
        } catch (e: IllegalArgumentException) {
            bottomSheetBinding.textTwenty.text = ""
        }
    }

    /**
     * Runs after a completed swipe: place markers are redrawn without details, the header is
     * hidden, and the bike view comes back unless the pip flag is set.
     */
    private fun hideOverlayPanel() {
        setPoiDisplayed(false)
        binding.layoutNavigationHeader.setVisibility(View.GONE)

        if (!AnalyticsLogger.getInstance().isEnabled(requireContext(), "pip")) {
            val p = getNavigationRoot()
            p?.setBikeViewVisibility(View.VISIBLE)
        }
    }

    /**
     * Same as updateWeatherSheet but also requires the fragment to be added; used for the first
     * waypoint when waypoint weather is on.
     */
    private fun updateWeatherPanel(latLngForWeather: String?) {
        try {
            if (context != null && latLngForWeather != null && isAdded && requireContext() != null) {
                val weatherInfo = weatherViewModel.weatherMap[latLngForWeather]
                // Fahrenheit to Celsius
                val temperatureF = weatherInfo?.temperature?.let { temp ->
                    ((temp.value - 32) / 1.8).roundToInt()
                }

                if (temperatureF == null) {
                    bottomSheetBinding.layoutFour.setVisibility(View.INVISIBLE)
                    return
                }

                REApplication.getInstance().setTemperature(temperatureF)

                bottomSheetBinding.layoutFour.setVisibility(View.VISIBLE)

                bottomSheetBinding.textTwenty.setText(AppUtils.formatTemperature(temperatureF))
                bottomSheetBinding.textTwentyOne.setText(
                    weatherViewModel.weatherMap[latLngForWeather]?.IconPhrase
                )

                val weatherIcon = weatherViewModel.weatherMap[latLngForWeather]
                    ?.weatherIcon
                if (weatherIcon != null) {
                    REApplication.getInstance().setWeatherIconId(WeatherIcons.getWeatherIconID(weatherIcon))
                }

                Glide.with(requireContext())
                    .load(getWeatherIconUrl(weatherIcon))
                    .into(bottomSheetBinding.imageSeven)
            }
        } catch (e: IllegalArgumentException) {
            bottomSheetBinding.textTwenty.text = ""
        }
    }

    /**
     * Marks the route as cleared through isLockScreenPending, which stops progress forwarding
     * until the lock screen is taken down.
     */
    private fun clearRoute() {
        // The weather markers leave the map before the list is cleared.
        weatherViewModel.getWeatherMarkers().forEach { it.remove() }
        weatherViewModel.getWeatherMarkers().clear()
        isLockScreenPending = true
    }

    /**
     * The order is: the encoder is made once, the projecting flag is set on the UI thread, the
     * frame timer is restarted, and the snapshot loop is registered. Without frameRateInfo no
     * encoder exists and the timer is not scheduled.
     */
    @Throws(IOException::class)
    private fun startProjection() {
        Log.d(TAG, "initAndStartProjection")

        if (videoEncoder == null) {
            initProjectionEngine()
            videoEncoder?.start()
        }

        activity?.runOnUiThread {
            runProjectionOnUi(this)
        }

        startTimer()
        registerForMapSnapshot()
    }

    /**
     * Takes the next maneuver text from the first step of the first leg; a route without legs or
     * steps leaves the old text.
     */
    private fun updateRouteStep(route: Route) {
        if (!route.legs.isEmpty()
            && !route.legs[0].steps.isEmpty()
        ) {
            val routeStepInfo =
                route.legs[0].steps[0]
            navigationViewModel.setNextManeuver(routeStepInfo.maneuver.instruction)
        }
    }

    /**
     * Unbinds any earlier connection first, so only one is held. The explicit component targets
     * NavigationInfoService in this package. Once connected, the step and progress listeners are
     * attached before the service is told to start.
     */
    private fun bindNavigationService() {
        unbindNavigationService()
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                navigationInfoService = (service as NavigationInfoService.DelegatingBinder).getService()

                navigationInfoService?.setStepListener(stepChangedListener)
                navigationInfoService?.setRouteProgressListener(routeProgressListener)
                navigationInfoService?.handleStartNavigation()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Logger.logDebug(TAG, "onServiceDisconnected, $name")
                navigationInfoService = null
            }
        }

        val activity: Context = requireActivity()
        val cn = ComponentName(activity.packageName, NavigationInfoService::class.java.name)
        val intent = Intent().apply { component = cn }
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * The isInitialized check avoids touching the lateinit connection before the first bind.
     */
    private fun unbindNavigationService() {
        if (::serviceConnection.isInitialized) {
            activity?.unbindService(serviceConnection)
        }
    }

    /**
     * Called from onViewCreated before the places are loaded, and returns without a view.
     * Otherwise it restores the recording state, tells the dash the zoom is inside the map's
     * range, and resets the weather indexes. It then rebuilds the adapter and redraws the place
     * markers.
     */
    fun startNavigation() {
        if (view == null) return

        checkPendingRoute()

        getNavigationRoot()?.setHeaderVisibility(8)

        navigationViewModel.setMapZoom(getNavigationMap()?.getCameraPosition()!!.zoom)

        // The fixed command is sent only when the zoom lies strictly between the map's min and
        // max.
        if (navigationViewModel.getMapZoom() > getNavigationMap()?.getMinZoomLevel()!! &&
            navigationViewModel.getMapZoom() < getNavigationMap()?.getMaxZoomLevel()!!
        ) {
            REApplication.getInstance().getConnectionManager().queueMessage(
                NavigationUtils.hexToBytes("0016000200000000020100054B31472000060C000130")
            )
        }

        refreshRootFragment()
        REApplication.getInstance().setNavigationActive(true)
        currentIndex = 0
        bottomMarginPx = 0

        // Each true from the weather-updated flag restarts the weather chain at index 0.
        navigationViewModel.getWeatherUpdated().observe(viewLifecycleOwner) { updated ->
            if (updated) {
                println("weather update called in navigation fragment")
                loadTimeAndDistance(0)
            }
        }

        setupAdapter()

        // Same marker removal as clearRoute, done before places and markers are redrawn below.
        weatherViewModel.getWeatherMarkers().forEach { it.remove() }
        weatherViewModel.getWeatherMarkers().clear()

        val isLongpressAdded = getNavigationSettings().isLongPressAdded()
        arrivedWaypointIndex = 0

        val p1 = getNavigationRoot()
        p1?.showPlaces(navigationViewModel.places, weatherViewModel.getWeatherMarkers(), false, isLongpressAdded)

        if (REApplication.getInstance().isAutoPipEnabled() && AppUtils.isPipAllowed(context)) {
            setAutoPipEnabled(true)
        }
    }

    /**
     * Starts the guidance client on the route in routeData and begins a fresh recording; nothing
     * happens without route data.
     */
    private fun setupNavigator() {
        val route = navigationViewModel2.routeData?.value ?: return

        bitmapReady = false
        showLoading()

        audioGuidanceListener = ClientFactory.INSTANCE.createCacheHelper(requireContext())
        attachMapListeners()

        val roadFlag = getNavigationRoot()?.getNavigationSettingPrefManager()!!
        val mapView = navViewModel.buildNavigationOptions(requireContext(), roadFlag, rootViewModel)
        audioGuidanceListener?.startNavigation(route, mapView)
        requestLocationUpdates(ResumeChoice.DISCARD)
    }

    /**
     * Loads the navigator's time-and-distance list and starts the weather chain at index, when
     * that index is within places.
     */
    private fun loadTimeAndDistance(index: Int) {
        if (getNavigator() != null) {
            if (getNavigator()?.getTimeAndDistanceList() != null) {
                timeAndDistanceList = getNavigator()
                    ?.getTimeAndDistanceList() as MutableList<TimeAndDistance>

                if (index < navigationViewModel.places.size) {
                    moveToPlace(index)
                }
            }
        }
    }

    /**
     * A one-shot fix for centring the map: onLocationChanged stops the helper after the first
     * location.
     */
    private fun startLocationFlow() {
        if (!AppUtils.isLocationEnabled(requireContext())) {
            Toast.makeText(requireContext(), getString(R.string.turn_on_gps), Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        locationProvider = LocationHelper(requireContext())
        // start() is called before addListener() so the listener joins a running helper.
        locationProvider!!.start()
        locationProvider!!.addListener(this)
    }

    /**
     * Needs an activity. The service is registered for updates and bound before guidance starts,
     * and listeners are added before startGuidance. The route builder starts afterwards, so the
     * summary covers only the guided ride.
     */
    private fun startGuidance(removeVia: Boolean) {
        val ctx = getActivity() ?: return

        toggleAudioGuidance()

        getNavigator()?.registerServiceForNavUpdates(
            ctx.packageName,
            NavigationInfoService::class.java.name,
            Int.MAX_VALUE
        )
        // The service's turn-by-turn updates fill the bottom bar (destination, remaining distance).
        onGuidanceStarted()

        // In simulation mode the rider is moved along the route at 5x speed.
        getNavigationRoot()?.getNavigationSettingPrefManager()?.let { mapPrefs ->
            if (mapPrefs.isSimulation()) {
                val speedMultiplier = 5f
                getNavigator()?.simulator
                    ?.simulateLocationsAlongExistingRoute(
                        SimulationOptions().speedMultiplier(speedMultiplier)
                    )
            }
        }

        // More than two places means at least two stops after the start placeholder.
        isMultiStop = navigationViewModel.places.isNotEmpty() && navigationViewModel.places.size > 2
        etaText = formatIsoDate(
            currentTime()
        )

        registerNavigatorListeners()
        getNavigationRoot()?.setNavigationMode(0)
        getNavigator()?.startGuidance()
        navViewModel.navigator.setValue(getNavigator())
        summaryViewModel.routeBuilder.start()
        navigationEnded = false
        // The argument asks for the ride to be recorded from the start of guidance.
        if (navigationArgs.isRecordingEnabled) {
            requestLocationUpdates(ResumeChoice.DISCARD)
            navViewModel.recording.value = true
        }

        // Voice is turned up only when it is not muted in settings and the route was not rebuilt
        // from the remove dialog.
        if (!getNavigationSettings().isVoiceMuted() && !removeVia) {
            getNavigator()?.setAudioGuidance(12)
        }

        // Logs the active-navigation screen with connection type, device, source, destination and
        // journey figures.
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
        analyticsMap.putString(
            "source",
            "${getCurrentLatLng()?.latitude},${getCurrentLatLng()?.longitude}"
        )
        analyticsMap.putString(
            "destination",
            navViewModel.destinationName.value
        )
        analyticsMap.putString(
            "Journey_time",
            navigationViewModel.journeyTime.value
        )
        analyticsMap.putString(
            "Journey_kms",
            navigationViewModel.journeyKms.value
        )
        AppUtils.logEvent(
            "openScreen",
            analyticsMap
        )
    }

    /**
     * Falls back to the place at index 1 when no location is known; currentIndex is not changed.
     */
    private fun useCurrentLocation() {
        if (getCurrentLocation() != null) {
            useLocation(getCurrentLocation()!!.latitude, getCurrentLocation()!!.longitude)
        } else {
            println("Current location not available")
            loadTimeAndDistance(1)
        }
    }

    /**
     * AVC video with surface input and 526 x 300 frames, with rate values from frameRateInfo;
     * without frameRateInfo the encoder stays null.
     */
    @Throws(IOException::class)
    private fun initProjectionEngine() {
        Log.d(TAG, "initProjectionEngine")
        if (frameRateInfo != null) {
            val config = MediaFormatConfig.MediaFormatConfigBuilder()
                .withColorFormat(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                .withBitRate(frameRateInfo!!.bitrate)
                .withFrameRate(frameRateInfo!!.framerate)
                .withIFrameInterval(frameRateInfo!!.iFrameInterval)
                .withMimeType(MediaFormat.MIMETYPE_VIDEO_AVC)
                .withWidth(526)
                .withHeight(300)
                .build()
            videoEncoder = VideoEncoder(requireContext(), config)
        }
    }

    /**
     * Index 0 always uses the device location, even when the place has coordinates. Other places
     * use their own coordinates and fall back to the device location when they have none.
     */
    private fun moveToPlace(index: Int) {
        placeWeather = navigationViewModel.places[index]
        if (placeWeather.latLng != null && index != 0) {
            useLocation(placeWeather.latLng!!.latitude, placeWeather.latLng!!.longitude)
        } else {
            useCurrentLocation()
        }
    }

    /**
     * Initialization is asynchronous; onInit gives the engine and the listener to the view model
     * only on success.
     */
    private fun initTextToSpeech() {
        textToSpeech = TextToSpeech(requireContext(), this)
        snapshotListener = SpeechProgressListener(requireActivity())
        textToSpeech!!.setOnUtteranceProgressListener(snapshotListener)
    }

    /**
     * Starts recording the trail with high accuracy while autoFollow is set, balanced otherwise.
     * Without fine or coarse permission it returns silently, and the navigation session must
     * exist.
     */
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

        if (!hasFine && !hasCoarse) return

        val request = if (autoFollow) {
            highAccuracyRequest
        } else {
            balancedRequest
        }

        getNavigationSession()!!.startRecording(request, reason)
    }

    /**
     * Below 50% battery, not charging, at frame rate 5: the config drops to endConfig, projection
     * stops and the check runs again in 1 s. It therefore repeats only while the new config still
     * reports 5.
     */
    private fun scheduleWeatherRefresh() {
        if (REApplication.getInstance().getBatteryLevel() < 50) {
            if (frameRateInfo?.framerate == 5 && !REApplication.getInstance().isCharging()) {
                cancelResetTask()

                frameRateInfo = navigationViewModel2.endConfig.value
                onResumeFollowClick(null)

                delayHandler2.removeCallbacks(launchRunnable)
                delayHandler2.postDelayed(launchRunnable, 1_000L)
            }
        }
    }

    // Captures a map frame and hands it to the encoder at the configured interval while projecting.
    private fun startTimer() {
        Log.d(TAG, "startTimer: ${frameRateInfo?.frameToSend}")
        refreshTimer?.cancel()
        refreshTimer = null
        if (frameRateInfo != null) {
            refreshTimer = Timer()
            frameRateInfo?.let { info ->
                val period = info.frameToSend.toLong()
                // The first tick fires at once, then every frameToSend ms on the Timer's own thread.
                // java.util.Timer rejects a period of zero or less.
                refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        if (isProjecting && videoEncoder != null) {
                            try {
                                // The timer re-sends whatever snapshot was stored last; a
                                // NullPointerException from the capture is printed and that tick
                                // is skipped.
                                val bitmap = captureMapBitmap()
                                if (bitmap != null) {
                                    onMapSnapshotReady(bitmap)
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

    /**
     * Stores the first forecast whose DateTime equals dateTime exactly under the current place id;
     * later matches and places without an id are ignored.
     */
    private fun updatePlaceWeather(list: List<WeatherInfo>, dateTime: String) {
        for (weather in list) {
            if (!weather.DateTime.contentEquals(dateTime)) {
                continue
            }
            if (placeWeather.id != null && placeWeather.id!!.isNotEmpty()) {
                weatherViewModel.weatherMap.remove(placeWeather.id!!)
                weatherViewModel.weatherMap[placeWeather.id!!] = weather
            }
            break
        }
    }

    /**
     * Advances the weather chain. Example with three waypoints: indexes 0, 1 and 2 are fetched one
     * after another. Then the adapter refreshes, the first-waypoint or destination panel is shown,
     * and currentIndex goes back to 0.
     */
    private fun onWeatherReceived(list: List<WeatherInfo>) {
        onLocationsUpdated(list)
        if (++currentIndex < navViewModel.waypoints.size) {
            weatherRequestCount++
            moveToPlace(currentIndex)
        } else {
            activity?.runOnUiThread {
                adapter?.notifyDataSetChanged()
                if (navigationViewModel.isWeatherForWaypoint().value == true) {
                    // The waypoint panel reads index 1, the first stop after the start
                    // placeholder.
                    val id = navViewModel.waypoints[1].id
                    if (id != null) {
                        updateWeatherPanel(id)
                    }
                } else {
                    showWeatherForDestination()
                }
            }
            currentIndex = 0
        }
    }

    /**
     * Records the end time, stops the controller and leaves PiP state.
     */
    private fun requestStopNavigation() {
        formattedTime = formatIsoDate(currentTime())
        Log.d(TAG, "StopNav Requested: ")
        navigationController?.stop()
        exitPip()
    }

    /**
     * Acts only while locked. A locked camera stops projection; otherwise follow resumes, which
     * also stops projection.
     */
    private fun checkScreenUnlockedAnalog() {
        if (!allowPipRecenter) {
            if (summaryViewModel.cameraLocked.value == true) {
                stopProjection()
            } else {
                onResumeFollowClick(null)
            }
        }
    }

    /**
     * Observed from onCreate. It is ignored while the lock screen is pending or the guidance flag
     * is set, and acts only while guidance runs.
     */
    private fun onDisplayModeChanged(isAnalog: Boolean) {
        if (!isLockScreenPending && !guidanceStarted) {
            if (isAnalog) {
                println("Testing analog mode")
                if (getNavigator()?.isGuidanceRunning() == true) {
                    checkScreenUnlockedAnalog()
                }
            } else {
                println("Testing digital mode")
                if (getNavigator()?.isGuidanceRunning() == true) {
                    checkScreenUnlockedDigital()
                }
            }
        }
    }

    /**
     * Tear-down order: the screen lock is turned off, the session ends if it has not already,
     * projection stops and the dash is told. The UI is reset and the summary opens for phone-side
     * navigation. Route data and weather are cleared last.
     */
    private fun onNavigationStopped() {
        screenLockHelper?.setEnabled(false)
        screenLockHelper = null
        navigationViewModel.setNavigationActive(false)
        if (!navigationEnded) {
            endNavigation()
        }
        getNavigationRoot()?.setNavigationMode(0)
        stopProjection()
        forwardToRoot("0016000200000000020100054B3147200005560001AA")
        delayHandler.removeCallbacks(autoHideRunnable)
        REApplication.getInstance().setNavigationRunning(false)
        resetNavigationUi()
        if (navigationViewModel.isDeviceNavigation().value == false) {
            openRouteSummary(summaryViewModel.routeBuilder.summary())
        }
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen._130sdp)
        getNavigationRoot()?.setMapBottomPadding(dimensionPixelSize)
        clearRouteData()
        weatherViewModel.isWeatherVisible().postValue(false)
        showRouteOptions(false)
    }

    /**
     * Digital mode engages the lock and projection straight away.
     */
    private fun checkScreenUnlockedDigital() {
        Log.d(TAG, "checkScreenUnlockedDigital: $allowPipRecenter")
        onLockClick(null)
    }

    /**
     * Only for device navigation: markers, stops, autoFollow and the last trail go to the app's
     * navigation event channel.
     */
    private fun sendRouteUpdate() {
        if (navigationViewModel.isDeviceNavigation().value == true) {
            val event = NavigationEvent.RouteUpdate(getPlaceMarkers(), getRideStops(), true, autoFollow, pendingState)
            REApplication.getInstance().getNavigationEvents().send(event)
        }
    }

    private fun stopProjection() {
        Log.d(TAG, "stopProjection")
        // The flags and timer are reset first; the encoder is stopped on a new thread, so the
        // caller returns before the encoder has stopped.
        isProjecting = false
        // Taking the encoder under the lock means a frame being encoded finishes before stop runs,
        // and later frames find null.
        val encoder = synchronized(this) { videoEncoder.also { videoEncoder = null } }
        refreshTimer?.cancel()
        refreshTimer = null
        Thread {
            synchronized(this@NavigationFragment) { encoder?.stop() }
            forwardToRoot("0016000200000000020100054B3147200006050001AA")
            frameCount = 0
            cancelResetTask()
        }.start()
    }

    /**
     * Removes the simulated position only when the root's simulator is on and a navigator is
     * known; the root route is cleared and the end time recorded either way.
     */
    private fun clearSimulatedLocation() {
        val navigator = navViewModel.navigator.value
        if (getNavigationRoot()?.locationSimulator()?.isEnabled() == true && navigator != null) {
            navigator.simulator?.unsetUserLocation()
        }
        getNavigationRoot()?.clearRoute()
        formattedTime = formatIsoDate(currentTime())
    }

    /**
     * lockMessage is the place name; when present, showing the navigation UI goes straight to the
     * lock screen.
     */
    private fun setNavigationVisible(
        isVisible: Boolean,
        lockMessage: String?
    ) {
        if (isVisible) {
            binding.navHeader.visibility = View.VISIBLE
            when (REApplication.getInstance().getConnectedDeviceType()) {
                REApplication.DeviceType.INFOTAINMENT -> binding.infotainmentControls.visibility = View.VISIBLE
                REApplication.DeviceType.TRIPPER -> binding.tripperControls.visibility = View.VISIBLE
                else -> {}
            }
            binding.navigationControls.visibility = View.VISIBLE
            val bottomMarginRes = resources.getDimensionPixelSize(R.dimen._130sdp)
            getNavigationRoot()?.setMapTopPadding(bottomMarginRes)
            if (!lockMessage.isNullOrEmpty()) {
                showLockScreen()
            } else {
                binding.footerView.constraintLayout1.visibility = View.GONE
                getNavigationRoot()?.navigationFragment()?.setHeaderEnabled(true)
                getNavigationRoot()?.setMapBottomPadding(baseMargin)
            }
        } else {
            binding.routePreview.visibility = View.GONE
            binding.navHeader.visibility = View.GONE
            binding.infotainmentControls.visibility = View.GONE
            binding.tripperControls.visibility = View.GONE
            binding.navigationControls.visibility = View.GONE
            getNavigationRoot()?.hideNavigationControls()
            binding.menuIcon.visibility = View.GONE
            getNavigationRoot()?.setFooterVisibility(View.INVISIBLE)
            getNavigationRoot()?.navigationFragment()?.setHeaderEnabled(false)
            resetMoreButton()
            binding.moreMenu.visibility = View.GONE
            binding.weatherStart.visibility = View.GONE
            binding.weatherMiddle.visibility = View.GONE
            binding.weatherEnd.visibility = View.GONE
            binding.routeInfo.visibility = View.GONE
            if (REApplication.getInstance().getConnectedDeviceType() == REApplication.DeviceType.INFOTAINMENT)
                getNavigationRoot()?.showInfotainmentPanel()
        }
    }

    /**
     * After guidance or a cleared route, the new place replaces the route as [start placeholder,
     * place]. While not navigating, it is inserted as the first stop of the current list. Either
     * way the selection is consumed.
     */
    private fun onPlaceSelected(place: Place?) {
        place?.let { newPlace ->
            when {
                guidanceStarted || isLockScreenPending -> {
                    guidanceStarted = false
                    isLockScreenPending = false
                    binding.searchPanel.visibility = View.GONE
                    clearRouteData()
                    val list = mutableListOf<Place>()
                    list.add(0, createEmptyPlace())
                    list.add(1, newPlace)
                    navViewModel.waypoints = list
                    updateWaypoints(list)
                }
                // A null navigating flag matches neither branch.
                navigationViewModel.isNavigating().value == false -> {
                    val list = navViewModel.waypoints
                    list.add(1, newPlace)
                    updateWaypoints(list)
                }
            }
            summaryViewModel.selectedPlace.postValue(null)
        }
    }

    private fun clearRouteData() {
        navViewModel.waypoints.clear()
        navigationViewModel.markers.clear()
        // Leaves the current leg at 1 along with the emptied waypoint and marker lists.
        navViewModel.currentWaypointIndex = 1
    }

    /**
     * Wires the swipe-to-unlock slider. Moving it updates the overlay, and starting a touch logs
     * the unlock attempt. Releasing resets it to 0 and disables it until the label is touched
     * again.
     */
    private fun setupUnlockSlider() {
        val slider: Slider = binding.footerView.slider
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
                    navViewModel.waypoints.last()
                        .toString()
                )
                if (REApplication.getInstance().isDeviceConnected()) {
                    bundle.putString("connection_status", "active")
                    bundle.putString("deviceName", REApplication.getInstance().getConnectedDeviceName())
                } else {
                    bundle.putString("connection_status", "inactive")
                    bundle.putString("deviceName", "NA")
                }
                bundle.putString("quick_access_type", navigationViewModel.poiType)
                bundle.putString("location_type", "NA")
                bundle.putString("destination", navViewModel.destinationName.value)
                bundle.putString("Journey_time", navigationViewModel.journeyTime.value)
                bundle.putString("Journey_kms", navigationViewModel.journeyKms.value)
                bundle.putString("header_title", "Navigation")
                AppUtils.logEvent("k_dash_navigation", bundle)
            }

            override fun onStopTrackingTouch(s: Slider) {
                s.value = 0.0f
                setSwipeThumbBias(0.0f)
                s.isEnabled = false
            }
        })
        binding.footerView.textView8.setOnTouchListener(View.OnTouchListener { view, event -> enableSliderOnTouch(slider, view, event) })
    }

    /**
     * Stops the recording and decides what to show. A session that is not recording is started
     * first, so there is a trail to stop. The also block runs right after the refresh is posted,
     * not after it finishes.
     */
    private fun startRouteCalculation() {
        if (getNavigationSession()?.isRecording() == false) {
            requestLocationUpdates(ResumeChoice.RESUME)
        }
        navigationViewModel.routeLoading.postValue(false)
        activity?.runOnUiThread {
            refreshRootFragment()
        }
            .also {
                getNavigationSession()?.stopRecording(true) { trail ->
                    pendingState = trail
                    // At least three breadcrumbs draw the trail and open the save screen; fewer
                    // clear the pending events, show a no-data toast and go home.
                    if (trail.breadcrumbs.isNotEmpty() && trail.breadcrumbs.size >= 3) {
                        activity?.runOnUiThread {
                            getNavigationRoot()?.setFooterVisibility(View.INVISIBLE)
                            showRecordedRoute(trail)
                            updateRouteState(trail)
                        }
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
        val behavior = BottomSheetBehavior.from(bottomSheetBinding.root)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Values above 0.3 show the unlock label and values below it the plain background; exactly 0.3
     * leaves the foreground as it was. Above 0.9 the screen unlocks: 0.95 resumes follow, hides
     * the overlay and resets the slider.
     */
    private fun onSwipeProgressChanged(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        binding.footerView.textView8.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_swipe_to_unlock)
        if (value.toDouble() > 0.3) {
            binding.footerView.textView8.foreground = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_nav_button_background_transparent)
            binding.footerView.textView8.text = context?.getString(R.string.swipe_to_unlock)
        } else if (value.toDouble() < 0.3) {
            binding.footerView.textView8.foreground = null
            binding.footerView.textView8.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_swipe_to_unlock)
        }
        setSwipeThumbBias(value)
        if (value.toDouble() > 0.9) {
            onResumeFollowClick(null)
            hideOverlayPanel()
            slider.value = 0f
            setSwipeThumbBias(0f)
            slider.isEnabled = false
        }
    }

    /**
     * Moves the navigator to the next leg. When that leg's destination title equals the last
     * selected place's name, the ride is on its final leg and multi-stop ends.
     */
    private fun checkDestinationReached() {
        val navigator = navViewModel.navigator.value
        navigator?.continueToNextDestination()
        val waypoints = navigationViewModel2.getSelectedPlaces()

        if (navigator?.currentRouteSegment != null) {
            val segment = navigator.currentRouteSegment
            if (segment!!.destinationWaypoint.title == waypoints[waypoints.size - 1].name) {
                navigationViewModel2.getMultiStopEnabled().value = false
                waypoints[waypoints.size - 1].id?.let { updateWeatherSheet(it) }
                isMultiStop = false
            }
        }
    }

    /**
     * Rounds the route's total duration to the nearest hour and looks up the forecast for that
     * clock hour. Example: 1 h 30 min rounds to 2, so the hour two hours ahead at :00:00 is
     * matched.
     */
    private fun updateArrivalWeather(weatherList: List<WeatherInfo>) {
        val currentRoute = navigationViewModel2.routeData?.value

        var timestamp: Number? = null
        timestamp = if (currentRoute != null) {
            currentRoute.duration.seconds.toInt()
        } else {
            timeAndDistanceList[0].seconds
        }

        // No duration from either source leaves the weather unchanged.
        if (timestamp == null) return

        var now = NavigationUtils.toHoursMinutes(timestamp.toInt()).hours

        val remainder = NavigationUtils.toHoursMinutes(timestamp.toInt()).minutes >= 30
        if (remainder) {
            now++
        }

        val calendar = Calendar.getInstance().apply {
            add(Calendar.HOUR, now)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val arrivalTimeStamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(calendar.time)
        // The fixed offset suffix must match the forecast's DateTime text exactly.
        val withOffset = "$arrivalTimeStamp+05:30"

        updatePlaceWeather(weatherList, withOffset.trim())
    }

    /**
     * Same rounding as updateArrivalWeather for one waypoint's ETA: with 0 hours and 45 minutes
     * the count rounds up to 1 hour ahead.
     */
    private fun mapWeatherToPlace(timeAndDistance: TimeAndDistance, weatherList: List<WeatherInfo>) {
        val now = NavigationUtils.toHoursMinutes(timeAndDistance.seconds).hours.let {
            if (NavigationUtils.toHoursMinutes(timeAndDistance.seconds).minutes >= 30) it + 1 else it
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
            if (entry.DateTime.contentEquals(formattedTime)) {
                placeWeather.id?.let {
                    if (it.isNotEmpty()) {
                        weatherViewModel.weatherMap.remove(it)
                        weatherViewModel.weatherMap[it] = entry
                    }
                }
                break
            }
        }
    }

    /**
     * Central route entry. Both view models get the list, new places are merged into the
     * all-places list at their positions, and index 0, the start placeholder, is dropped before
     * conversion. Example: [start, A, B] routes to A then B with multi-stop on.
     */
    private fun updateWaypoints(waypoints: List<Place>) {
        navigationViewModel2.setPlaces(waypoints.toMutableList())
        navViewModel.waypoints = waypoints.toMutableList()

        // Insert every place that is not yet in the full list at its own position
        navigationViewModel2.getPlaces().forEachIndexed { index, place ->
            if (!navigationViewModel2.getAllPlaces().contains(place)) {
                navigationViewModel2.getAllPlaces().add(index, place)
            }
        }

        navigationViewModel2.setSelectedPlaces(waypoints as MutableList<Place>)
        val filteredWaypoints = waypoints.toMutableList().apply { removeAt(0) }
        navigationViewModel2.getMultiStopEnabled().value = filteredWaypoints.size > 1

        // Places that cannot become waypoints are left out; an empty result makes
        // navigateToWaypoints return at once.
        val newWayPoints = filteredWaypoints.mapNotNull { place ->
            PlaceConverters.toWaypoint(place)
        }

        navigateToWaypoints(newWayPoints)
    }

    /**
     * Hands the trail to the save screen and turns auto PiP off first, so leaving the app from
     * there does not enter PiP.
     */
    private fun updateRouteState(breadcrumbInfo: BreadcrumbTrail) {
        setAutoPipEnabled(false)
        navigationViewModel2.clusterInfo.postValue(breadcrumbInfo)
        navigate(NavigationDirections2.createNavigateToSaveBreadcrumbTrail())

        activity?.runOnUiThread {
            refreshRootFragment()
        }
    }

    /**
     * Does nothing without a navigator; each stored listener is removed if it is set.
     */
    private fun removeNavigatorListeners() {
        val currentNavigator = getNavigator() ?: return
        arrivalListener?.let { currentNavigator.removeArrivalListener(it) }
        routeChangedListener?.let { currentNavigator.removeRouteChangedListener(it) }
        reroutingListener?.let { currentNavigator.removeReroutingListener(it) }
    }

    /**
     * Requires network and fewer than 26 places. The traveled route is saved and the navigator
     * listeners are removed. The search screen then opens with the start and the stops not yet
     * reached.
     */
    fun onAddWaypointClick(v: View) {
        if (AppUtils.isNetworkAvailable(requireContext())) {
            if (navigationViewModel2.getAllPlaces().size < 26) {
                phoneStateMonitor?.cancelRequests()
                getNavigator()?.traveledRoute?.let { traveledRoute ->
                    navigationViewModel2.routeBuilder.addRoute(
                        traveledRoute.toList()
                    )
                    val bundle = Bundle().apply {
                        putString("screenname", "K Dash Navigation Screen")
                        putString("eventCategory", "k_dash_navigation")
                        putString("eventAction", "add_waypoint")
                    }

                    navViewModel.waypoints.forEachIndexed { index, _ ->
                        bundle.putString("eventLabel", "${navViewModel.waypoints[index]}_$index")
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
                removeNavigatorListeners()

                // Example: arrivedWaypointIndex 1 and [start, A, B, C] pass [start, B, C].
                val locationList = navigationViewModel2.getSelectedPlaces().filterIndexed { i, _ -> i == 0 || i > arrivedWaypointIndex }.toTypedArray()
                val tag = "plac"
                Logger.logDebug(tag, locationList.toString())

                navigate(
                    NavigationDirections2.createActionNavigationToSearch(
                        null,
                        false,
                        "",
                        true,
                        locationList,
                        -1,
                        false,
                        navigationViewModel2.getWeatherVisible().value == true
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

    /**
     * Announces a connected dash to the root and the summary view model again.
     */
    private fun refreshRootFragment() {
        if (REApplication.getInstance().isDeviceConnected()) {
            getNavigationRoot()?.onDeviceConnected()
            summaryViewModel.getTripperConnected().value = true
        }
    }

    /**
     * Gives yyyyMMddHHmmss_NNNNNN, 21 characters in all.
     */
    private fun generateSessionId(): String {
        // Random number from 000000 to 999998, padded to six digits
        val randomNumber = Random().nextInt(999999)
        val formattedNumber = DecimalFormat("000000").format(randomNumber)

        // Current time truncated to whole seconds, formatted in the default time zone
        val timestamp = System.currentTimeMillis() / 1000
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val utcDateTime = dateFormat.format(Date(timestamp * 1000))

        return "${utcDateTime}_$formattedNumber"
    }

    /**
     * Called with true on pause and from applyPipLayout, and with false when recording resumes.
     */
    private fun adjustViewMargins(inPipMode: Boolean) {
        val pxValue = 22f
        val pxValue2 = 10f

        // Bottom margin: base margin plus 35 px when expanded, else plus 10 px
        val topMargin = if (inPipMode) {
            baseMargin + (pxValue2 * 3.5).toInt()
        } else {
            baseMargin + pxValue2.toInt()
        }

        val displayMetrics = requireContext().resources.displayMetrics

        // Convert 22dp and 10dp to pixels
        val leftMarginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, -pxValue, displayMetrics
        ).toInt()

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
        mainLayoutParams.setMargins(
            0,
            0,
            0,
            topMargin + 40
        ) // Bottom margin 40 px above the side layouts
    }

    /**
     * A view model without its item holder ends the chain here; an empty body shows a toast and
     * also ends the chain.
     */
    override fun onForecastLoaded(response: Response<List<WeatherInfo>>) {
        Log.d(TAG, "onWeatherInfoSuccess")

        if (view != null) {
            if (weatherViewModel.getItems() == null) {
                return
            }

            weatherViewModel.getItems()?.value = response.body()

            val weatherList = response.body()
            if (weatherList != null && weatherList.isNotEmpty()) {
                onWeatherReceived(weatherList)
            } else {
                activity?.runOnUiThread {
                    showNoWeatherInfoToast(this)
                }
            }
        }
    }

    /**
     * Called by WaypointRemoveAdapter as checkboxes change; removeEnabled decides whether
     * onRemoveWaypointClick can act.
     */
    override fun onWaypointsChanged(waypoints: MutableList<Waypoint2>) {
        // For an empty list, removeEnabled is false while allWaypointsDone is true, because
        // all() holds on no elements.
        navViewModel.removeEnabled.value = waypoints.any { it.isSelected }

        allWaypointsDone = waypoints.all { it.isSelected }
    }

    /**
     * Single-fix handler for startLocationFlow: zooms to 17 on the rider, then stops and drops the
     * helper.
     */
    override fun onLocationChanged(location: Location) {
        val currentPosition = LatLng(location.latitude, location.longitude)
        getNavigationRoot()?.moveCamera(
            currentPosition,
            17.0f
        )
        hideLoading()
        getNavigationRoot()?.setRecenterVisibility(0)
        locationProvider?.stop()
        locationProvider?.removeListener(this)
        locationProvider = null
    }

    /**
     * Mirror of attachMapListeners; each call tolerates a client that was never created.
     */
    private fun unregisterListeners() {
        audioGuidanceListener?.removeOffRouteListener(this)
        audioGuidanceListener?.removeRouteProgressListener(this)
        audioGuidanceListener?.removeMilestoneListener(this)
        audioGuidanceListener?.removeNavigationListener(this)
        audioGuidanceListener?.removeTrafficListener(this)
        navigationSession?.let { audioGuidanceListener?.removeRecordingPointListener(it) }
    }

    /**
     * Off-route report from the guidance client: the dash gets the reroute flag, and recenter
     * waits for the next progress update with a distance.
     */
    override fun onRideStarted(route: Route) {
        Log.d(TAG, "onOffRouteDetected")

        setRouteAlert(true)

        navViewModel.isRecalculating = true
    }

    /**
     * The next maneuver text follows the updated route.
     */
    override fun onRideUpdated(activeRoute: Route) {
        Log.d(TAG, "onBackOnRoute")
        updateRouteStep(activeRoute)
    }

    /**
     * When the network is up and the event is true, banners are hidden, the traveled route is
     * saved and the next stop is skipped. Example: [start, A, B] becomes [start, B] and is routed
     * again; two places or fewer change nothing.
     */
    private fun onNetworkStateChanged(fragment: NavigationFragment, isConnected: Boolean) {
        if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
            if (isConnected) {
                fragment.binding.routeStatusLayout.visibility = View.GONE
                fragment.binding.loadingLayout.visibility = View.GONE
                fragment.binding.overlayLayout.visibility = View.GONE
                fragment.phoneStateMonitor?.cancelRequests()
                val travelledRoute = fragment.getNavigator()?.traveledRoute
                travelledRoute?.let {
                    fragment.navigationViewModel2.routeBuilder.addRoute(
                        it.toList()
                    )
                }
                val waypoints = fragment.navigationViewModel2.getSelectedPlaces()
                if (waypoints.size > 2) {
                    waypoints.removeAt(1)
                    fragment.updateWaypoints(waypoints)
                    fragment.navigationViewModel2.getSkipStopCommand().value = false
                    fragment.onSheetStateChanged(waypoints.size)
                }
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.no_connection_msg, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Joystick start command: while unlocked and guiding, the lock engages. The command is written
     * back as false so it runs once.
     */
    private fun onStartNavigationCommand(fragment: NavigationFragment, isActive: Boolean) {
        if (isActive) {
            println("startNavigation command from joystick")
            if (fragment.allowPipRecenter) {
                if (fragment.getNavigator()?.isGuidanceRunning == true) {
                    fragment.onLockClick(null)
                }
            }
            fragment.navigationViewModel2.getStartNavigationCommand().value = false
        }
    }

    /**
     * Joystick stop command while locked and guiding: in PiP, projection stops and this is
     * remembered; outside PiP the lock is also released. The main layout is hidden and the command
     * consumed either way.
     */
    private fun onStopProjectionCommand(fragment: NavigationFragment, isActive: Boolean) {
        if (isActive) {
            Log.d(TAG, "stopProjection command from joystick: ${!fragment.allowPipRecenter}")

            if (fragment.getNavigator()?.isGuidanceRunning == true && !fragment.allowPipRecenter) {
                if (fragment.navigationViewModel2.getPipMode().value == true) {
                    fragment.pipProjectionStopped = true
                    fragment.stopProjection()
                    Log.d(TAG, "stopProjection pip mode proj stopped")
                } else {
                    fragment.allowPipRecenter = true
                    fragment.delayElapsed = false
                    fragment.getNavigationRoot()?.setMapBottomPadding(fragment.baseMargin)
                    fragment.stopProjection()
                    Log.d(TAG, "stopProjection normal mode proj stopped")
                }
            }
            fragment.binding.mainLayout.visibility = View.GONE
            fragment.navigationViewModel2.getStopProjectionCommand().value = false
        }
    }

    /**
     * Only true acts. Without the pip flag, in the foreground and in PiP mode, the overlay is
     * refreshed; with the flag, guidance stops. The command is written back as false.
     */
    private fun onPipModeChanged(navigationFragment: NavigationFragment, active: Boolean) {
        if (!active) return
        navigationFragment.guidanceStarted = true
        if (!AnalyticsLogger.getInstance().isEnabled(navigationFragment.requireContext(), "pip") &&
            !REApplication.getInstance().isInBackground() && navigationFragment.inPipMode
        ) {
            navigationFragment.refreshOverlay()
        } else if (AnalyticsLogger.getInstance().isEnabled(navigationFragment.requireContext(), "pip")) {
            navigationFragment.binding.mainLayout.visibility = View.VISIBLE
            if (!navigationFragment.isPipActive) {
                navigationFragment.getNavigator()?.stopGuidance()
            } else {
                navigationFragment.requestStopNavigation()
            }
            REApplication.getInstance().setGuidanceRunning(false)
        }
        navigationFragment.navigationViewModel2.getPipCommand().value = false
    }

    /**
     * Sends the two stop commands to the dash, turns auto PiP off and opens navigation home.
     */
    private fun restoreMapLayout(fragment: NavigationFragment) {
        fragment.getNavigationRoot()?.setNavBarVisibility(4)
        fragment.forwardToRoot("0016000200000000020100054B3147200005560001AA")
        fragment.forwardToRoot("0016000200000000020100054B3147200006050001AA")
        fragment.setAutoPipEnabled(false)
        val bottomMargin =
            fragment.resources.getDimensionPixelSize(R.dimen._130sdp)
        fragment.getNavigationRoot()?.setMapBottomPadding(bottomMargin)
        fragment.navigate(
            NavigationDirections2.createNavigateToNavigationHome(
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

    /**
     * Reason 1 is a user gesture in the Maps API; only then does the recenter image show and the
     * sheet collapse.
     */
    override fun onCameraMoveStarted(event: Int) {
        if (event == 1) {
            binding.imageViewTwo.visibility = View.VISIBLE
            collapseBottomSheet()
        }
    }

    /**
     * Maps a step to its ManeuverType value, or -1 for a null step; valueOf throws for a mapped
     * name with no matching constant.
     */
    fun getManeuverType(step: RouteStep?): Int {
        val mapped = step?.let { ManeuverMapper.maneuverName(it) }
        return mapped?.let { ManeuverType.valueOf(it).value } ?: -1
    }

    /**
     * Applies the remove dialog: the remaining waypoints are rebuilt behind an empty start place
     * and routed again with isClosing set. Without an adapter only the start place remains, and no
     * route starts.
     */
    fun onStartNavigationClick(view: View) {
        if (AppUtils.isNetworkAvailable(requireContext())) {
            phoneStateMonitor?.cancelRequests()
            getNavigator()?.traveledRoute?.let {
                navigationViewModel2.routeBuilder.addRoute(it.toList())
            }
            val remaining = adapterListener?.removeCheckedWaypoints()
            val list = ArrayList<Place>()
            // The first entry stands for the starting point
            val place = Place.builder().setId("").build()
            list.add(0, place)
            remaining?.forEach { element ->
                list.add(
                    Place.builder().setId(element.placeId).setName(element.title).setLatLng(element.latLng).build()
                )
            }
            isClosing = true
            updateWaypoints(list)
            binding.headerView.contentLayout.visibility = View.GONE
            binding.drawerView.rootLayout.visibility = View.VISIBLE
            onSheetStateChanged(navViewModel.waypoints.size)
        } else {
            binding.headerView.contentLayout.visibility = View.GONE
            Toast.makeText(requireContext(), R.string.no_connection_msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Icons 1 to 8 get a leading zero, so 7 becomes 07; other values pass unchanged, so 12 stays
     * 12.
     */
    fun getWeatherIconUrl(weatherIcon: Int?): String {
        val baseUrl =
            "https://apidev.accuweather.com/developers/Media/Default/WeatherIcons/{0}-s.png"

        return when (weatherIcon) {
            in 1..8 -> MessageFormat.format(
                baseUrl, "0$weatherIcon"
            )

            else -> MessageFormat.format(
                baseUrl, weatherIcon
            )
        }
    }

    /**
     * Logs the confirmation, closes the drawer and locks unless the overview is shown.
     */
    fun onAddWaypointConfirmClick(view: View) {
        val bundle = Bundle()
        bundle.putString(
            "screenname", "K Dash Active Navigation Popup Screen"
        ) // screen name
        bundle.putString(
            "eventCategory", "k_dash_navigation"
        ) // screen category
        bundle.putString(
            "eventAction", "add_waypoint_confirm"
        ) // screen action

        navigationViewModel.places.forEachIndexed { index, item ->
            bundle.putString("eventLabel", navigationViewModel.places.get(index).name + "_" + index)
        }
        bundle.putString(
            "source",
            getCurrentLatLng()?.latitude.toString() + "," + getCurrentLatLng()?.longitude
        ) // source name
        bundle.putString(
            "destination", navViewModel.waypoints.last().name
        ) // destination name
        bundle.putString(
            "Journey_time", navigationViewModel.journeyTime.value
        ) // time taken
        bundle.putString(
            "Journey_kms", navigationViewModel.journeyKms.value
        ) // distance kms

        if (isMultiStop) bundle.putString("waypoint_added", "Yes") else bundle.putString(
            "waypoint_added", "No"
        )

        navigationViewModel.places.forEachIndexed { index, item ->
            bundle.putString("waypoint_name_position", navigationViewModel.places.get(index).name + "_" + index)
        }

        if (REApplication.getInstance().isConnected)
            bundle.putString(
                "connection_status", "active"
            ) // connection status
        else bundle.putString("connection_status", "inactive") // connection status

        AppUtils.logEvent("k_dash_navigation", bundle)

        binding.drawerView.rootLayout.visibility = View.GONE
        if (navigationViewModel2.overviewShown.value == false) onLockClick(null)
    }

    /**
     * Logs the exit and clears destinations. It then stops the pending fetch, or stops guidance
     * and runs the full tear-down.
     */
    fun onExitNavigationClick(view: View?) {
        val bundle = Bundle()
        bundle.putString(
            "screenname", "K Dash Active Navigation Screen"
        ) // screen name
        bundle.putString(
            "eventCategory", "k_dash_navigation"
        ) // screen category
        bundle.putString(
            "eventAction", "exit_navigation"
        ) // screen action
        bundle.putString(
            "eventLabel", "bottom_cta"
        )
        //current location source
        bundle.putString(
            "source",
            getCurrentLatLng()?.latitude.toString() + "," + getCurrentLatLng()?.longitude
        ) // source name
        bundle.putString(
            "destination", navViewModel.destinationName.value
        ) //routeInfo dest location
        bundle.putString(
            "Journey_time", navigationViewModel.journeyTime.value
        )// time taken
        bundle.putString(
            "Journey_kms", navigationViewModel.journeyKms.value
        )// kms
        bundle.putString(
            "ride_start_time", etaText
        )// start time
        bundle.putString(
            "ride_end_time", formattedTime
        )// end time
        bundle.putString(
            "ride_name", "NA"
        )
        bundle.putString(
            "route_type", "NA"
        )

        if (REApplication.getInstance().isConnected) {
            bundle.putString(
                "connection_status", "active"
            ) // connection status
            bundle.putString(
                "deviceName", REApplication.getInstance().deviceName
            ) // device name
        } else {
            bundle.putString(
                "connection_status", "inactive"
            ) // connection status
            bundle.putString("deviceName", "NA") // device name
        }

        bundle.putString("waypoint_time", "NA")

        bundle.putString("waypoint_kms", "NA")

        bundle.putString("avg_speed", "NA")

        bundle.putString(
            "header_title", "Navigation"
        )

        bundle.putString("navigation_summary_id", defaultTitle)

        bundle.putString("recorded_summary_id", "NA")

        bundle.putString("gps_file_upload_id", "NA")

        bundle.putString("click_type", "bottom_cta")

        AppUtils.logEvent("k_dash_navigation", bundle)
        cleanupNavigation()
        // A pending fetch is ended with requestStopNavigation; otherwise the session is closed with
        // finishNavigation.
        if (fetchPending) {
            requestStopNavigation()
        } else {
            finishNavigation()
        }
    }

    fun onToggleSheetClick(view: View) {
        // The flag always flips: true after the action buttons are shown, false after the more
        // button is reset.
        isSheetExpanded = if (!isSheetExpanded) {
            binding.floatingButton.show()
            binding.callButton.show()
            binding.addButton.show()
            binding.imageViewOne.setImageResource(R.drawable.ic_options_cancel)
            true
        } else {
            resetMoreButton()
            false
        }
    }

    /**
     * allowPipRecenter is cleared before the early return, so the lock state is set even without a
     * destination or a view.
     */
    fun onLockClick(view: View?) {
        allowPipRecenter = false
        Log.d(TAG, "onClickLock")
        if (destinationName == null || this.view == null) return
        binding.sideView.statusView.visibility = View.GONE
        binding.footerView.applyButton.isEnabled = false
        getNavigationRoot()?.setZoomLevel(0)
        if(!AnalyticsLogger.getInstance().isFeatureEnabled(requireContext(),"pip")){
            showLockScreen()
        }
            binding.footerView.textView7.text = destinationName
        // Projection starts only while the route overview is not shown.
        if (navigationViewModel2.overviewShown.value == false) {
            getNavigationRoot()?.restoreMapLayout()
            startProjection()
        }
    }

    /**
     * A new route replaces routeData, clears the reroute flag and redraws the route markers.
     */
    override fun onRerouted(route: Route) {
        Log.d(TAG, "onRerouted")
        navigationViewModel2.routeData?.value = route
        setRouteAlert(false)
        navigationViewModel.routeEnabled.value = false
        getNavigationMap()?.let {
            navigationViewModel2.showRouteMarkers(requireContext(), it)
        }

        updateRouteStep(route)
    }

    /**
     * Without a fetch pending the zoom resets; otherwise a one-shot location fix recentres the
     * map. The path width and a fixed command follow in both cases.
     */
    fun onBackClick(view: View?){
        if (!fetchPending)
            getNavigationRoot()?.setZoomLevel(0)
        else
            startLocationFlow()

        navigationViewModel2.pathWidth = 10f
        NavigationUtils.hexToBytes("0016000200000000020100054B31472000060C000130")
            .let {
                REApplication.getInstance().getConnectionManager().queueMessage(it)
            }
    }

    /**
     * Toggles recording. When paused, it resumes location recording and the normal margins; when
     * running, it fetches the trail into pendingState and applies the paused margins. postValue
     * updates the flag later, not at once.
     */
    fun onPlayPauseClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Navigation Screen") // screen name
        bundle.putString("eventCategory", "k_dash_navigation") // screen category
        bundle.putString("eventAction", "recording_route_interaction") // screen action

        //current location source
        bundle.putString("source",getCurrentLatLng()?.latitude.toString() + "," + getCurrentLatLng()?.longitude) // source name
        bundle.putString("destination", navViewModel.destinationName.value) //routeInfo dest location
        bundle.putString("Journey_time", navigationViewModel.journeyTime.value)// time taken
        bundle.putString("Journey_kms", navigationViewModel.journeyKms.value)// kms
        if(isMultiStop) bundle.putString("waypoint_added", "Yes") else bundle.putString("waypoint_added", "No")
        navigationViewModel.places.forEachIndexed { index, item ->
            bundle.putString("waypoint_name_position", navigationViewModel.places.get(index).name + "_"+index)
        }
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else bundle.putString(
            "connection_status", "inactive")

        bundle.putString("navigation_summary_id", defaultTitle)

        bundle.putString("recorded_summary_id", "NA")

        bundle.putString("gps_file_upload_id", "NA")

        AppUtils.logEvent("k_dash_navigation", bundle)

        val playing = navViewModel.recordingPaused
        if (playing.value == true) {
            // Resume navigation
            bundle.putString("eventLabel", "play")
            requestLocationUpdates(ResumeChoice.RESUME)
            playing.postValue(false)
            adjustViewMargins(false)
            bottomSheetBinding.textNineteen.text = context?.getString(R.string.recording_active_navigation)
        } else {
            // Pause navigation

            bundle.putString("eventLabel", "pause")
            updateRouteStepListener {
                onLocationUpdate(
                    this,
                    it
                )
            }
            bottomSheetBinding.textNineteen.text = context?.getString(R.string.paused_active_navigation)
            playing.postValue(true)
            adjustViewMargins(true)
        }
    }

    // Closes the waypoint panel.
    fun onPrimaryClick(view: View) {
        binding.sideView.statusView.visibility = View.GONE
    }

    // Closes the remove-waypoint popup without removing anything.
    fun onIconClick(view: View) {
        binding.headerView.contentLayout.visibility = View.GONE
    }

    /**
     * Opens the confirmation only when some but not all waypoints are checked; all checked shows
     * an error, and none checked does nothing.
     */
    fun onRemoveWaypointClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Active Navigation Popup Screen") // screen name
        bundle.putString("eventCategory", "k_dash_navigation") // screen category
        bundle.putString("eventAction", "remove_waypoint") // screen action
        navigationViewModel.places.forEachIndexed { index, item ->
            bundle.putString("eventLabel", navigationViewModel.places.get(index).toString() + "_"+index)
        }
        bundle.putString("click_type", "bottom_cta")
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else bundle.putString(
            "connection_status", "inactive")
        AppUtils.logEvent("k_dash_navigation", bundle)
        if (AppUtils.isNetworkAvailable(requireContext())) {

            if (navViewModel.removeEnabled.value == true) {
                if (!allWaypointsDone) {
                    binding.sideView.statusView.visibility = View.GONE
                    binding.headerView.contentLayout.visibility = View.VISIBLE
                } else
                    AppUtils.showToast(context, getString(R.string.remove_waypoint_error))
            }
        } else {
            binding.sideView.statusView.visibility = View.GONE
            Toast.makeText(requireContext(),R.string.no_connection_msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Map snapshot callback. It is ignored once the encoder is gone; otherwise the bitmap is
     * scaled and stored on the UI thread for the timer to pick up.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) {
        bitmap?.let {
            if (videoEncoder == null) return
            retryCount--
            Logger.logDebug(TAG, "onSnapshotReady")
            Log.d("capture", "Frame captured")
            activity?.runOnUiThread {
                storeScaledSnapshot(this, it)
            }
        }
    }

    /**
     * Builds the remove list from the waypoints after index 0, so the start cannot be removed.
     */
    fun onWaypointsOpenClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Navigation Screen") // screen name
        bundle.putString("eventCategory", "k_dash_navigation") // screen category
        bundle.putString("eventAction", "remove_waypoint") // screen action
        bundle.putString("eventLabel", navigationViewModel.places.toString())
        bundle.putString("click_type", "bottom_cta")
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else bundle.putString(
            "connection_status", "inactive")
        AppUtils.logEvent("k_dash_navigation", bundle)
        if (AppUtils.isNetworkAvailable(requireContext())) {
            collapseBottomSheet()
            binding.sideView.statusView.visibility = View.VISIBLE
            val list = mutableListOf<Waypoint2>()
            navViewModel.waypoints.forEachIndexed { index, place ->
                if (index > 0) {
                    list.add(Waypoint2(place.name, false, place.id, place.name, place.latLng))
                }
            }
            adapterListener = WaypointRemoveAdapter(list, this)
            binding.sideView.tripPlan.adapter = adapterListener
        } else {
            Toast.makeText(requireContext(),R.string.no_connection_msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun onRouteSettingsClick(view: View?){
        startActivity(Intent(requireContext(), TripperRouteSettingsActivity::class.java))
    }

    /**
     * Clears destinations, stops a pending fetch, evaluates the recorded trail and clears the root
     * route, then logs the event.
     */
    fun onStopRecordingConfirmClick(view: View?) {
        cleanupNavigation()
        if (fetchPending) {
            requestStopNavigation()
        }
        startRouteCalculation()
        cleanupMapState()
        val bundle = Bundle()
        bundle.putString( "screenname", "K Dash Stop Recording Popup Screen") // screen name
        bundle.putString( "eventCategory", "k_dash_navigation")
        bundle.putString( "eventAction", "stop_recording_route_confirmation")
        bundle.putString( "eventLabel", "manual_stop_navigation")
        bundle.putString( "source",getCurrentLatLng()?.latitude.toString() + "," + getCurrentLatLng()?.longitude) // latitude and longitude
        bundle.putString( "destination", navViewModel.destinationName.value) // destination
        bundle.putString( "Journey_time", navigationViewModel.journeyTime.value) // journey time
        bundle.putString( "Journey_kms", navigationViewModel.journeyKms.value) // kms
        if(isMultiStop) bundle.putString("waypoint_added", "Yes") else bundle.putString("waypoint_added", "No")
        navigationViewModel.places.forEachIndexed { index, item ->
            bundle.putString("waypoint_name_position", navigationViewModel.places.get(index).name + "_"+index)
        }
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else bundle.putString(
            "connection_status", "inactive")
        bundle.putString("navigation_summary_id", defaultTitle)

        bundle.putString("recorded_summary_id", "NA")

        bundle.putString("gps_file_upload_id", "NA")

        AppUtils.logEvent("k_dash_navigation",bundle)
    }

    /**
     * Opens the stop-recording drawer after resetting the more button.
     */
    fun onStopRecordingPopupClick(view: View) {resetMoreButton()
        val bundle = Bundle()
        bundle.putString( "screenname", "K Dash Stop Recording Popup Screen") // screen name
        AppUtils.logEvent("openScreen", bundle)
        binding.navigationDrawer.root.visibility = View.VISIBLE
    }

    /**
     * Releases the lock: recenter is allowed, the delay flag cleared, the POI categories return
     * and projection stops.
     */
    fun onResumeFollowClick(view: View?) {
        allowPipRecenter=true
        delayElapsed=false
        binding.footerView.textView4.visibility = View.GONE
        getNavigationRoot()?.showPoiCategory(baseMargin)
        stopProjection()
    }

    /**
     * Runs before the view exists, so its observers use the fragment itself as lifecycle owner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        weatherRepository = WeatherRepository(requireContext(), this)

        infotainmentControl = getNavigationRoot()?.getConnectionManager()

        // The high-quality config applies only when the setting is high and network strength is
        // above 50; otherwise the end config is used.
        frameRateInfo = if (getNavigationRoot()?.getNavigationSettingPrefManager()?.getQuality() == getString(R.string.quality_high) && REApplication.getInstance().getNetworkStrength() > 50) {
            summaryViewModel.startConfig.value

        } else {
            summaryViewModel.endConfig.value
        }

        setupObservers()

        summaryViewModel.getTripperConnected().observe(this) { enable -> handleTripperConnected(this, enable) }

        summaryViewModel.getPipMode().observe(this) { isInPip -> onModeChanged(this, isInPip) }
        // Unregistered in onDestroy.
        REApplication.getInstance().registerListener(this)
    }

    /**
     * Flips mute. Normal guidance sets the navigator volume to 0 or 12; with a fetch pending, the
     * fragment's own text-to-speech is shut down or started again.
     */
    fun toggleAudioGuidance(view: View) {
        val currentSilent = navViewModel.toggleMute()
        if (!fetchPending) {
            val newVolume = if (currentSilent) 0 else 12
            getNavigator()?.setAudioGuidance(newVolume)
        } else {
            if (currentSilent) {
                textToSpeech?.stop()
                textToSpeech?.shutdown()
                textToSpeech = null
                navViewModel.setTextToSpeech(textToSpeech)
            } else {
                initTextToSpeech()
            }
        }
    }

    /* Ui to display the Error message */
    fun showAlertDialog(
        context: Context,
        message: String,
        onClickListener: AppUtils.AlertDialogListener,
    ) {
        // Replaces alertDialog; the cancel button appears only for the exit message. Failures are
        // logged.
        try {
            val alertDialogBuilder: AlertDialog.Builder
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = layoutInflater.inflate(R.layout.dialog_customalert, null)
            val tv_alert_msg = view.findViewById<TextView>(R.id.textView_alert_message)

            tv_alert_msg.text = message
            val textView_alert_okbutton = view.findViewById<TextView>(R.id.textView_alert_okbutton)
            val textView_alert_cancel_button = view.findViewById<TextView>(R.id.textView_alert_cancel_button)
            if (message == context.getString(R.string.text_nav_back_exit)) {
                textView_alert_cancel_button.visibility = View.VISIBLE
            }
            alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setView(view)
            alertDialogBuilder.setCancelable(true)
            alertDialog = alertDialogBuilder.create()
            alertDialog?.show()

            textView_alert_okbutton.setOnClickListener{onDialogOkClicked(this, onClickListener, it)}
            textView_alert_cancel_button.setOnClickListener{onDialogCancelClicked(this, onClickListener, it)}
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Speed in km/h from meters per minute: 12000 m in 20 min is 600 m/min, and 600 times 0.06
     * gives 36. BCT_SPEED is an Int 0 for zero duration and a Double otherwise.
     */
    fun putRouteSummaryExtras(aIntent: Intent, routeSummary: RouteTracker.Summary) {
        val duration = routeSummary.totalDuration.seconds / 60.0
        val distance = routeSummary.totalDistance.meters
        aIntent.putExtra("BCT_DISTANCE", distance)
        aIntent.putExtra("BCT_DURATION", duration)

        if (duration <= 0.0) {
            aIntent.putExtra("BCT_SPEED", 0)
        } else {
            aIntent.putExtra("BCT_SPEED", (distance / duration) * 0.06)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout binds the fragment and the view model, so its click attributes call the
        // public handlers here.
        binding = NavigationFragmentBinding.inflate(inflater)
        bottomSheetBinding = binding.bottomBar
        binding.lifecycleOwner = this
        binding.fragment = this
        binding.viewModel = navViewModel

        return binding.root
    }

    /**
     * Weather failure: the chain moves on to the next place, and bottomMarginPx follows so the
     * time-and-distance index stays in step.
     */
    override fun onError(message: String) {
        if (view != null) {
            weatherViewModel.getState().setValue(null)
            weatherViewModel.getMessage().setValue("FetchingWeatherFailed")

            if (++currentIndex < navigationViewModel2.getPlaces().size) {
                bottomMarginPx += 1
                moveToPlace(currentIndex)
            }
        }
    }

    /**
     * startNavigation runs before the places are loaded, and the route starts from
     * updateWaypoints. The call handler and listeners are set before the observers are attached.
     */
    override fun onViewCreated(aView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(aView, savedInstanceState)
        setupUnlockSlider()
        baseMargin = resources.getDimensionPixelSize(R.dimen._130sdp)
        val connectionType = REApplication.getInstance().getConnectionType()
        if (connectionType == REApplication.ConnectionType.INFOTAINMENT) {
            registerForMapSnapshot()
            binding.menuIcon.visibility = View.VISIBLE
        } else if (connectionType == REApplication.ConnectionType.TRIPPER) {
            binding.imageViewThree.visibility = View.VISIBLE
        }
        val bottomMarginPx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                75f,
                resources.displayMetrics,
            ).toInt()
        // 75 dp converted to pixels, passed to the root.
        setBikeViewVisibility(bottomMarginPx)
        getNavigationMap()?.getUiSettings()?.setCompassEnabled(true)

        registerSessionListeners()

        sharedDeepRec = SafeModeStatus.isSharedDeepRec(activity)
        Logger.logVerbose("onViewCreated: sharedDeepRec", sharedDeepRec.toString())
        getNavigationRoot()?.prepareNavigationView()

        val isPlan = navigationArgs.isRecordedRoute

        startNavigation()
        getNavigationRoot()?.onArgsApplied()

        // Places from the arguments win. Otherwise the list starts with the empty start place and
        // the selected place, which is then consumed.
        val restored = navigationArgs.places
        if (restored != null) {
            navigationViewModel2.setPlaces(restored.toMutableList())
        } else {
            navigationViewModel2.getPlaces().add(0, createEmptyPlace())
            val selectedPlace = summaryViewModel.selectedPlace.value

            if (selectedPlace != null) {
                navigationViewModel2.getPlaces().add(1, selectedPlace)
                summaryViewModel.selectedPlace.setValue(null)
            }
        }

        val shouldStart = navigationArgs.isWaypointFromActiveNavigation
        navigationViewModel2.getShouldStart().setValue(shouldStart)

        // Every branch routes the current places; the active-navigation case also marks them
        // selected and hides the details.
        if (!isPlan) {
            if (!shouldStart) {
                routeReady = false
                isCapturing = true
                updateWaypoints(navigationViewModel2.getPlaces())
            } else if (shouldStart) {
                Log.d("RecordeFLow", "Places: " + navigationViewModel2.getPlaces().size)
                navigationViewModel2.setSelectedPlaces(navigationViewModel2.getPlaces())
                navigationViewModel2.getDetailsVisible().setValue(false)
                // The stops, with the one added under way, are ridden at once.
                updateWaypoints(navigationViewModel2.getPlaces())
            }
        }else{
            routeReady = false
            updateWaypoints(navigationViewModel2.getPlaces())
        }

        getNavigationRoot()?.prepareRideView()
        getNavigationRoot()?.prepareMapView()
        getNavigationRoot()?.prepareCallView()

        setupBottomSheet()

        guidanceView = AppUtils.isGuidanceViewEnabled()

        val remoteSettings = getNavigationRoot()?.getNavigationSettingPrefManager()
        // The root's handler sets up its battery manager before listeners register, so call and
        // tripper events have a target from here on.
        callStateHandler = getNavigationRoot()?.getNavigationSettings()
        callStateHandler?.initBatteryManager()
        registerListeners()

        if (remoteSettings?.isAutoRouteEnabled() == true) {
            sendRouteUpdate()
        }
        updateDestinationConstraint()
        setupClickListeners()
        observeRouteProgress()
        observeWaypoints()
        observeWeather()
        observeNavigationState()
        observeTripperState()
        observeAudioState()
        adjustForOrientation(resources.configuration.orientation)
        // The fragment's own text-to-speech starts only when the mute flag is explicitly false.
        if (navViewModel.muted.value == false) {
            initTextToSpeech()
        }
    }

    /**
     * Sets US English; missing or unsupported language data shows a toast, but the engine is still
     * kept.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            navViewModel.setTextToSpeech(textToSpeech)
            navViewModel.setSpeechProgressListener(snapshotListener)

            val result = textToSpeech!!.setLanguage(Locale.US)

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                AppUtils.showToast(requireContext(), "Language not supported fot TTS")
            }
        } else {
            Logger.logVerbose(TAG, "TTS initialization failed")
        }
    }

    /**
     * Progress from the guidance client. While the lock screen is pending or guidanceStarted is
     * set, two fixed commands go out and nothing else happens.
     */
    override fun onRouteProgressChanged(curr: LocationFix, progress: RouteProgress2) {
        Log.d(TAG, "onRouteProgressChanged")

        navViewModel.routeProgress.value = progress

        summaryViewModel.updateRouteProgress(curr, progress)

        if (isLockScreenPending || guidanceStarted) {
            forwardToRoot("0016000200000000020100054B3147200005560001AA")
            forwardToRoot("0016000200000000020100054B3147200006050001AA")
            return
        }

        try {
            checkPipInfo()

            activity?.runOnUiThread {
                updateRouteProgress()
            }

            // Code is the roundabout exit number (0 if none) plus the maneuver code, so exit 2
            // with code c gives c + 2. Without a next step, the second code is -1.
            val currentManeuver = progress.currentLegProgress.currentStep.maneuver
            val curBase = currentManeuver.roundabout?.wantedExitNumber ?: 0
            val curOffset = NavigationUtils.toManeuverCode(currentManeuver, currentManeuver.type)
            val curCode = curBase + curOffset

            // -1 tells the receiver that there is no next step
            val nextStep = progress.currentLegProgress.nextStep
            val nextBase = nextStep?.maneuver?.roundabout?.wantedExitNumber ?: 0
            val nextOffset = if (nextStep != null)
                NavigationUtils.toManeuverCode(nextStep.maneuver, nextStep.maneuver.type)
            else -1
            val nextCode = nextBase + nextOffset

            when (REApplication.getInstance().getConnectionType()) {
                REApplication.ConnectionType.INFOTAINMENT -> {
                    notifyGuidanceUpdate(
                        primary = curCode,
                        secondary = nextCode,
                        navInfo = null,
                        progress = progress
                    )
                }
                REApplication.ConnectionType.TRIPPER -> {
                    forwardMapEvent(
                        primary = curCode,
                        secondary = nextCode,
                        navInfo = null,
                        progress = progress
                    )
                }
                REApplication.ConnectionType.NONE -> {
                    isPipActive = false
                }
                else -> {}
            }

            // On the first forwarded update after guidance starts, the lock engages once;
            // onGuidanceStarted clears isLockscreen again.
            if (!isLockscreen) {
                isLockscreen = true
                checkScreenUnlockedDigital()
            }

        } catch (e: IllegalStateException) {
            Logger.logError(e.message)
        }
    }

    /**
     * A pause outside PiP cancels the reset task and clears inPipMode.
     */
    override fun onPause() {
        super.onPause()

        if (summaryViewModel.getPipMode().getValue() == false) {
            cancelResetTask()
            inPipMode = false
        } else if (summaryViewModel.getPipMode().getValue() == true) {
        }

        getNavigationRoot()?.setBottomNavVisibility(View.INVISIBLE)
    }

    /**
     * Writes the mode to the stored pip flag read across the fragment. Leaving PiP resumes follow
     * when recenter is shown while locked, or when recenterAfterPip is set.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        REApplication.getInstance().setPipEntered(true)
        REApplication.getInstance().setPipHandled(true)
        AnalyticsLogger.getInstance().putBoolean(activity, "pip", isInPictureInPictureMode)

        summaryViewModel.getPipMode().setValue(isInPictureInPictureMode)

        if (!isInPictureInPictureMode) {
            if (summaryViewModel.getShowRecenter().getValue() == true && !allowPipRecenter) {
                onResumeFollowClick(null)
            }
        }

        if (!isInPictureInPictureMode && recenterAfterPip) {
            onResumeFollowClick(null)
            recenterAfterPip = false
        }
    }

    /**
     * Sets inPipMode and restarts the snapshot loop. After an ended ride it goes home, and a
     * missing navigator is created. Pending lock or guidance flags are handled as in
     * onModeChanged, but only outside PiP.
     */
    override fun onResume() {
        super.onResume()
        inPipMode = true
        registerForMapSnapshot()
        if (binding.footerView.root.visibility != View.VISIBLE) {
            getNavigationRoot()?.setBottomNavVisibility(View.VISIBLE)
        }
        // Back from the trip summary after the ride has ended: the tab's home.
        if (navigationEnded) getNavigationRoot()?.navigateHomeActivity()

        if(getNavigator()==null){
            getNavigationRoot()?.initNavigator()
        }

        if (isLockScreenPending && summaryViewModel.getPipMode().getValue() == false) {
            hideLockScreen()
        }

        if (guidanceStarted && summaryViewModel.getPipMode().getValue() == false) {
            guidanceStarted = false
            binding.mainLayout.visibility = View.GONE
            binding.textViewTwo.visibility = View.GONE
            refreshOverlay()
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Ignored without a view. Maneuver milestones speak through the view model; arrival clears the
     * route and runs updateLayoutForPip.
     */
    override fun onMilestone(milestone: Milestone2, progress: RouteProgress2) {
        if (view == null || context == null) return

        Log.d(TAG, "onMilestoneReached")

        when (milestone) {
            Milestone2.RIGHT_BEFORE_MANEUVER,
            Milestone2.SOME_TIME_BEFORE_MANEUVER,
            -> {
                navViewModel.speakBeforeManeuver(requireContext(), progress)
            }

            Milestone2.FINISHED_MANEUVER -> {
                navViewModel.speakFollowRoute(requireContext(), progress)
            }

            Milestone2.ARRIVED_AT_DESTINATION -> {
                Logger.logDebug(TAG, "ARRIVED_AT_DESTINATION")
                binding.textViewTwo.text = getString(R.string.destination_arrived)
                clearRoute()
                if (!AnalyticsLogger.getInstance().getBoolean(requireContext(), "pip")) {
                    val fragment = getNavigationRoot()
                    fragment?.showMessage("User has arrived at the destination!")
                }
                updateLayoutForPip()
            }

            else -> {}
        }
    }

    /**
     * Cancels the reset task and sends a fixed stop command before the fragment stops.
     */
    override fun onStop() {
        cancelResetTask()
        inPipMode = false
        isScreenActive = false

        forwardToRoot("0016000200000000020100054B3147200006050001AA")
        super.onStop()
    }

    /**
     * Start from the guidance client: sets fetchPending, binds the service, draws the route and
     * records the start time.
     */
    override fun onNavigationStarted(route: Route) {
        Log.d(TAG, "onNavigationStarted")

        hideLoading()
        fetchPending = true
        onGuidanceStarted()
        getNavigationMap()?.let { map ->
            summaryViewModel.drawRoute(requireContext(), map)
        }

        getNavigationMap()?.setMyLocationEnabled(true)
        etaText = formatIsoDate(currentTime())
    }

    /**
     * Only success changes the footer icon and badge, on the UI thread.
     */
    override fun onAuthStatus(authenticated: Boolean) {
        Log.d(TAG, "onAuthStatus: $authenticated")

        if (authenticated) {
            activity?.runOnUiThread {
                onAuthStatusUi()
            }
        }
    }

    /**
     * Null steps count as none.
     */
    fun hasNavigationSteps(info: NavInfo): Boolean =
        info.getSteps()?.isNotEmpty() == true

    /**
     * Tear-down: simulation is cleared if guiding, projection stops, and the service is unbound.
     * Root requests are cancelled and markers redrawn, map and speech listeners removed, and auto
     * PiP turned off. Guidance listeners are removed only when a fetch was pending.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (getNavigator()?.isGuidanceRunning == true) {
            clearSimulatedLocation()
        }

        summaryViewModel.routeData?.setValue(null)

        stopProjection()

        unbindNavigationService()
        getNavigationRoot()?.cancelPendingRequest()
        getNavigationRoot()?.drawMarkers(navigationViewModel2.getPlaces().mapNotNull { it.latLng })
        getNavigationRoot()?.unregisterListeners()

        getNavigationMap()?.setOnCameraMoveStartedListener(null)
        getNavigationMap()?.setOnCameraIdleListener(null)
        unregisterSpeechListeners()

        REApplication.getInstance().setNavigationActive(false)

        setAutoPipEnabled(false)
        isPipActive = false
        delayHandler2.removeCallbacks(launchRunnable)

        if (fetchPending) {
            unregisterListeners()
            navigationSession = null
        }

        REApplication.getInstance().unregisterListener(this)
    }

    /**
     * Outgoing call: a 10-digit number gets a fixed prefix before the contact lookup, and the
     * caller text goes out with a fixed status code.
     */
    override fun onCallDialed(contactNumber: String?) {
        CallManager.getInstance().setCallState(CallState.OUTGOING_CALL.toString())

        if (!TextUtils.isEmpty(contactNumber)) {
            var number = contactNumber
            if (number!!.length == 10) {
                number = "+91$number"
            }

            val contactId = CallManager.getInstance().getContactName(requireContext(), number)
            val contactName = CallManager.getInstance().formatCaller(contactId, number)
            val statusCode = "0522"

            CallManager.getInstance().sendCallerInfo(contactName, statusCode)
        }
    }

    // Call states sent to the device: 1 accepted, 3 ended, 4 missed, 5 incoming
    override fun onCallEnded() {
        callStateHandler?.notifyCall(3)
    }

    override fun onCallAccepted() {
        callStateHandler?.notifyCall(1)
    }

    /**
     * The incoming state is sent only when the root's flag allows it.
     */
    override fun onIncomingCall() {
        if (getNavigationRoot()?.isFlagL1() == true) {
            callStateHandler?.notifyCall(5)
        }
    }

    override fun onCallMissed() {
        callStateHandler?.notifyCall(4)
    }

    /**
     * Speaks the saving in minutes with plural text; 150 s becomes 2 minutes.
     */
    override fun onFasterRouteFound(route: Route, durationChange: Duration) {
        Log.d(TAG, "onFasterRouteFound")
        val minutes = (durationChange.seconds / 60).toInt()
        val quantityString = requireContext().resources
            .getQuantityString(R.plurals.plurals_x_minutes, minutes, minutes)
        Logger.logDebug("TTS", "onFasterRouteFound")
        Logger.logDebug("TTS", "minutes :$quantityString")
        val viewModel = navViewModel
        val speakTemplate = resources.getString(R.string.navigation_x_faster_route_found_speak)
        viewModel.speakText(String.format(speakTemplate, quantityString))
    }

    /**
     * Falls back to the number when no contact name is found.
     */
    override fun onCallAccepted(number: String?) {
        CallManager.getInstance().setCallState(CallState.ACTIVE_CALL.toString())
        if (!TextUtils.isEmpty(number)) {
            val contactName = CallManager.getInstance().getContactName(requireContext(), number)
            if (!TextUtils.isEmpty(contactName)) {
                REApplication.getInstance().setCallerName(contactName)
            } else {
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

    /**
     * For an incoming call with a number, the caller text is sent first and the state set after.
     */
    override fun onIncomingCall(number: String?) {
        if (!TextUtils.isEmpty(number)) {
            val contactName = CallManager.getInstance().getContactName(requireContext(), number)
            val callerText = CallManager.getInstance().formatCaller(contactName, number)
            CallManager.getInstance().sendCallerInfo(callerText, "0522")
            CallManager.getInstance().setCallState(CallState.INCOMING_CALL.toString())
        }
    }

    private fun observeStatusMessage() {
        navigationViewModel.statusMessage().observe(viewLifecycleOwner) { updateInfoText(it) }
    }

    private fun onManeuverInfo(info: ManeuverInfo) {}

    /**
     * Label changes follow the destination name; the first observer uses the fragment's lifecycle,
     * the second the view's.
     */
    private fun observeRouteLabel() {
        navigationViewModel2.routeLabel().observe(this) { onRouteLabelChanged(it, this) }
        navViewModel.destinationName.observe(viewLifecycleOwner) { navigationViewModel2.routeLabel().value = it }
    }

    private fun updateMapBottomPadding(bottom: Int) {
        getNavigationRoot()?.setMapPadding(0, bottom)
    }

    private fun observeSheetMode() {
        navigationViewModel.sheetMode().observe(viewLifecycleOwner) { onSheetModeChanged(it, this) }
    }

    private fun observeSnapshotOnCall() {
        navigationViewModel2.snapshotOnCallTrigger.observe(viewLifecycleOwner) { handleSnapshotOnCall(this, it) }
    }

    private fun postSystemBarsVisible(visible: Boolean) {
        activity?.runOnUiThread { updateSystemBars(this, visible) }
    }

    /**
     * A place with an empty id stands for the start; updateWaypoints drops index 0 before routing.
     */
    private fun createEmptyPlace(): Place {
        return Place.builder().setId("").build()
    }

    /**
     * Passes a breadcrumb trail to [callback] once it is available.
     */
    private fun requestBreadcrumbTrail(callback: (BreadcrumbTrail) -> Unit) {
        getNavigationSession()?.fetchTrail(true, callback)
    }

    private fun observeTestingMode() {
        navigationViewModel2.testingMode().observe(viewLifecycleOwner) { onTestingModeChanged(this, it) }
    }

    private fun observeSelectedPlace() {
        navigationViewModel2.selectedPlace.observe(viewLifecycleOwner) { onPlaceSelected(it) }
    }

    private fun observeNetworkState() {
        navigationViewModel2.networkState().observe(viewLifecycleOwner) { onNetworkStateChanged(this, it) }
    }

    private fun observeStartNavigationCommand() {
        navigationViewModel2.getStartNavigationCommand().observe(viewLifecycleOwner) { onStartNavigationCommand(this, it) }
    }

    private fun postRestoreMapLayout() {
        activity?.runOnUiThread { restoreMapLayout(this) }
    }

    private fun hideInfoPopup() {
        binding.infoPopup.visibility = View.GONE
    }

    private fun observePipMode() {
        navigationViewModel2.getPipMode().observe(viewLifecycleOwner) { onPipModeChanged(this, it) }
    }

    private fun observeStopProjectionCommand() {
        navigationViewModel2.getStopProjectionCommand().observe(viewLifecycleOwner) { onStopProjectionCommand(this, it) }
    }

    override fun onTrafficChange(route: Route, trafficChange: TrafficChange) {
        Log.d(TAG, "onTrafficChange")
    }

    override fun onCameraIdle() {
        binding.bannerLayout.visibility = View.GONE
    }

    override fun onRideError(routeCalculationError: RoutingError, message: String) {
        Log.d(TAG, "onReroutingAttemptFailed")
    }

    fun onCloseInfoPopup(v: View) {
        hideInfoPopup()
    }

    fun onCloseAlertPopup(v: View) {
        binding.alertPopup.visibility = View.GONE
    }

    fun onCloseTipPopup(v: View) {
        binding.tipPopup.visibility = View.GONE
    }

    fun onStopProjectionClick(v: View) {
        stopProjection()
    }

    override fun onLocationKeyLoaded(response: Response<LocationData>) {
        val locationData = response.body()
        if (locationData != null) {
            weatherRepository?.fetchForecastNext24h(locationData.key)
        }
    }

    override fun onRxCommandsReceived(received: Boolean) {
        Log.d(TAG, "onRxCommandsReceived: $received")
    }

    override fun onFasterRouteCalculationFailed(routeCalculationError: RoutingError, message: String?) {
        Log.d(TAG, "onFasterRouteCalculationFailed")
    }

    override fun onTick() {
        println("WeatherAPI Called")
    }

    fun onSettingsBackPressed() {}

    /**
     * A rejected call sends 2 through the same messenger as the other call states.
     */
    override fun onCallRejected() {
        callCommandSender?.notifyCall(2)
    }

    override fun onBreadcrumb(breadcrumb: Breadcrumb) {
        Log.d(TAG, "onBreadcrumbAdded")
    }

    /**
     * Throws a RuntimeException on every click.
     */
    fun onCrashTestClick(v: View) {
        throw RuntimeException("Crash in 2nd waypoint ")
    }

    override fun onRouteTrafficUpdateFailed(routeCalculationError: RoutingError, message: String?) {
        Log.d(TAG, "onRouteTrafficUpdateFailed")
    }

    override fun onNavigationStopped(route: Route) {
        Log.d(TAG, "onNavigationStopped")
    }

    fun fetchLocationKey(latitude: Double, longitude: Double) {
        weatherRepository?.requestLocationKey(latitude, longitude)
    }

    private fun applyPipLayout(fragment: NavigationFragment) {
        fragment.adjustViewMargins(true)
        fragment.binding.mainLayout.visibility = View.VISIBLE
    }

    /**
     * Returns the last stored snapshot, or null before the first one.
     */
    private fun captureMapBitmap(): Bitmap? = mapSnapshot

    private fun cleanupMapState() {
        getNavigationRoot()?.clearRoute()
    }

    /**
     * Listeners come off before the destinations are cleared.
     */
    private fun cleanupNavigation() {
        removeNavigatorListeners()
        getNavigator()?.clearDestinations()
    }

    private fun closeRecordedRoute() {
        binding.routeOverviewLayout.visibility = View.GONE
        getNavigationRoot()?.setFooterVisibility(View.VISIBLE)
        getNavigationRoot()?.navigateHomeActivity()
    }

    /**
     * Draws the trail as one polyline; the map must exist.
     */
    private fun showRecordedRoute(trail: BreadcrumbTrail) {
        hideLoading()
        getNavigationMap()!!.addPolyline(PolylineOptions().addAll(trail.breadcrumbs.map { LatLng(it.location.latitude, it.location.longitude) }))
        binding.routeOverviewLayout.visibility = View.VISIBLE
    }

    /**
     * Uses the same 526:300 ratio as the auto-PiP params.
     */
    private fun enterPipMode(enter: Boolean) {
        if (enter) activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(526, 300)).build())
    }

    /**
     * Stops guidance, then runs the full tear-down in onNavigationStopped.
     */
    private fun finishNavigation() {
        getNavigator()?.stopGuidance()
        onNavigationStopped()
    }

    private fun stopGuidance() {
        getNavigator()?.stopGuidance()
        navigationInfoService?.handleStopNavigation()
    }

    private fun getNavigationSettings() = getNavigationRoot()!!.getNavigationSettingPrefManager()

    private fun getPairingState() = getNavigationRoot()!!.getPairingState()

    private fun showDestinationLabel() {
        binding.bottomBar.textTwentyTwo.text = destinationName
        binding.bottomBar.textTwentyTwo.visibility = View.VISIBLE
    }

    private fun hideDestinationLabel() {
        binding.bottomBar.textTwentyTwo.visibility = View.GONE
    }

    /**
     * A missing navigator counts as stopped.
     */
    private fun isNavigationStopped() = getNavigator()?.isGuidanceRunning != true

    fun isNavigationActive() = !isNavigationStopped()

    fun stopNavigation() = onStopNavigation()

    // clearRoute() marks the route as cleared through isLockScreenPending.
    private fun isRouteCleared() = isLockScreenPending

    private fun isPaused() = navViewModel.recordingPaused.value == true

    private fun loadPlaceInfo(placeId: String?) {
        updateWeatherSheet(placeId)
    }

    private fun setupObservers() {
        rootViewModel.isAnalogModeActive.observe(this) { onDisplayModeChanged(it) }
    }

    private fun observeRouteProgress() {
        observeRouteLabel()
        observeStatusMessage()
    }

    private fun observeWaypoints() {
        observeSelectedPlace()
    }

    private fun observeWeather() {
        observeSheetMode()
    }

    private fun observeNavigationState() {
        observeStartNavigationCommand()
        observeStopProjectionCommand()
        observePipMode()
    }

    private fun observeTripperState() {
        observeNetworkState()
        registerConnectionReceivers()
        observeSnapshotOnCall()
    }

    private fun observeAudioState() {
        observeTestingMode()
    }

    private fun onAuthStatusUi() {
        showBikeStatusIcon(this)
        showConnectionBadge(this)
    }

    private fun onBottomSheetDragging() {
        scheduleHide()
    }

    /**
     * Binds the service, sets guidanceStarted and lets the next progress update engage the lock
     * once.
     */
    private fun onGuidanceStarted() {
        bindNavigationService()
        guidanceStarted = true
        isLockscreen = false
    }

    private fun updateRouteStepListener(callback: (BreadcrumbTrail) -> Unit) {
        getNavigationSession()?.fetchTrail(true, callback)
    }

    private fun onLocationUpdate(trail: BreadcrumbTrail) {
        pendingState = trail
    }

    private fun onLocationUpdate(fragment: NavigationFragment, trail: BreadcrumbTrail) {
        fragment.onLocationUpdate(trail)
    }

    // A trip counts as multi-stop only with more than two places.
    private fun onSheetStateChanged(waypointCount: Int) {
        // Also rebuilds the adapter, so the list matches the new count.
        isMultiStop = waypointCount > 2
        setupAdapter()
    }

    private fun onTestingModeChanged(fragment: NavigationFragment, enabled: Boolean) {
        fragment.isTestingMode = enabled
    }

    private fun prepareSnapshot() {
        isCapturing = true
    }

    private fun refreshWaypointList() {
        checkDestinationReached()
        adapter?.notifyDataSetChanged()
    }

    // One observer, so registering again (after PiP or a stop) does not run the handlers twice; the bar follows the dash.
    private val connectionObserver = Observer<Boolean> {
        if (it) onNetworkConnected() else onDisconnected()
        summaryViewModel.getTripperConnected().value = it
    }

    private fun registerConnectionReceivers() {
        rootViewModel.isDeviceConnected.observe(viewLifecycleOwner, connectionObserver)
    }

    /**
     * Removes the guidance check, the route clearing and the snapshot loop from every handler they
     * may sit on.
     */
    private fun resetHandlers() {
        delayHandler2.removeCallbacks(guidanceCheck)
        delayHandler3.removeCallbacks(clearRouteRunnable)
        snapshotLoop?.let {
            mainHandler.removeCallbacks(it)
            delayHandler.removeCallbacks(it)
        }
    }

    /**
     * Taking the lock screen down here also runs its stop path.
     */
    private fun resetNavigationUi() {
        hideLockScreen()
        binding.routeOverviewLayout.visibility = View.GONE
        updateInfoText(null)
    }

    /**
     * Turns on the projecting flag read by the timer and the snapshot loop.
     */
    private fun runProjectionOnUi(fragment: NavigationFragment) {
        fragment.isProjecting = true
        fragment.binding.mainLayout.visibility = View.VISIBLE
    }

    /**
     * Infotainment path for service progress; nothing is sent while the connection manager is
     * null.
     */
    private fun sendInfotainmentNavInfo(primary: Int, secondary: Int, navInfo: NavInfo, progress: RouteProgress2?) {
        infotainmentControl?.sendNavigationUpdate(requireContext(), primary, secondary, navInfo, progress, guidanceView,
            navigationViewModel.navigationData, delayElapsed, isMultiStop)
    }

    private fun sendTripperNavInfo(primary: Int, secondary: Int, navInfo: NavInfo, progress: RouteProgress2?) {
        bleRouteMessenger?.onNavigationUpdate(primary, secondary, navInfo, progress)
    }

    private fun setBikeViewVisibility(value: Int) {
        getNavigationRoot()?.setBikeViewVisibility(value)
    }

    // Progress comes in on the service's thread; the view changes on the main thread.
    private fun setConnectionNone(connected: Boolean) {
        activity?.runOnUiThread { binding.footerView.linearLayout.visibility = if (connected) View.VISIBLE else View.GONE }
    }

    /**
     * Both the overlay and the system bars change on the UI thread, so this may be called from
     * worker threads, as onDisconnected does.
     */
    private fun setLockScreenVisible(visible: Boolean) {
        activity?.runOnUiThread { binding.footerView.constraintLayout1.visibility = if (visible) View.VISIBLE else View.GONE }
        postSystemBarsVisible(visible)
    }

    private fun setPoiDisplayed(displayed: Boolean) {
        getNavigationRoot()?.showPlaces(navigationViewModel.places, weatherViewModel.getWeatherMarkers(), displayed, false)
    }

    /**
     * Shows the resume button exactly when recenter is allowed.
     */
    private fun setRecenterEnabled(enabled: Boolean) {
        allowPipRecenter = enabled
        binding.footerView.textView4.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    private fun setupClickListeners() {
        binding.menuIcon.setOnClickListener { onLockClick(it) }
    }

    /**
     * Used by the back press; cancel just closes the dialog.
     */
    private fun showConfirmDialog(context: Context, message: String, onConfirm: () -> Unit) {
        alertDialog = AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showRerouting(visible: Boolean) {
        binding.routeStatusLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showRouteOptions(visible: Boolean) {
        binding.routePreview.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the summary from summaryViewModel's route builder.
     */
    private fun showTripSummary() {
        openRouteSummary(summaryViewModel.routeBuilder.summary())
    }

    /**
     * Stops and releases the fragment's own engine.
     */
    private fun unregisterSpeechListeners() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
    }

    private fun updateRouteProgress() {
        adapter?.notifyDataSetChanged()
    }

    private fun useLocation(latitude: Double, longitude: Double) {
        fetchLocationKey(latitude, longitude)
    }
}
