package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.adapters.RouteDetailsAdapter
import app.adapters.WaypointRemoveAdapter
import analytics.AppUtils
import analytics.Logger
import binding.DetailsBottomSheetBinding
import app.binding.NavigationFragmentBinding
import ride.track.BreadcrumbListener
import calls.CallType
import calls.ServiceStarter
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.notification.listener.PhoneStateListener
import commands.CommandsStatusListener
import app.bluetooth.transport.ConnectionManager
import app.devicelist.BleRouteMessenger
import app.navigation5.NavigationUtils
import app.navigation5.SpeechProgressListener
import java.util.Locale
import models.LocationFix
import app.picture.MediaFormat2
import navigation.Milestone2
import navigation.MilestoneListener
import navigation.NavigationListener
import navigation.NavigationSession
import navinfo.NavInfo
import progress.RouteProgress2
import app.listener2.ResultListener
import app.listener.RideListener
import navigation.route.Route
import safemode.SafeModeStatus
import settings.SettingsBackListener
import tracking.AnalyticsLogger
import traffic.TrafficListener
import app.more.RouteTracker
import app.map.model.c_2
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository

class NavigationFragment : BaseNavigationFragment(), c_2.l_2, PhoneStateListener,
        WaypointRemoveAdapter.OnWaypointsChangedListener, c_2.e_2, c_2.c_3, TimerListener,
        WeatherCallback, ResultListener, RideListener, NavigationListener, BreadcrumbListener, MilestoneListener,
        TrafficListener, SettingsBackListener, TextToSpeech.OnInitListener, CommandsStatusListener {

    companion object {
        private val TAG = NavigationFragment::class.java.simpleName
    }

    private var alertDialog: AlertDialog? = null
    private var textToSpeech: TextToSpeech? = null
    private var snapshotListener: SpeechProgressListener? = null
    private lateinit var binding: NavigationFragmentBinding
    private lateinit var bottomSheetBinding: DetailsBottomSheetBinding
    private var inPipMode: Boolean = false
    private var guidanceView: Boolean = false
    private var callStateHandler: BleRouteMessenger? = null
    private var isLockScreenPending = false
    private var guidanceStarted = false
    private var infotainmentControl: ConnectionManager? = null
    private var adapter: RouteDetailsAdapter? = null
    private var weatherRepository: WeatherRepository? = null
    private var currentIndex = 0
    private var bottomMarginPx = 0
    private var baseMargin = 0
    private var etaText: String? = null
    private var isPipActive = false
    private var routeReady = false
    private var recenterAfterPip = false
    private var frameRateInfo: MediaFormat2? = null
    private var isCapturing = false
    private var fetchPending = false
    private var isScreenActive = false
    private var navigationSession: NavigationSession? = null
    private var sharedDeepRec = true
    private var allowPipRecenter: Boolean = true
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var delayHandler2: Handler
    private lateinit var launchRunnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on for as long as this window shows the navigation screen.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        weatherRepository = WeatherRepository(requireContext(), this)

        infotainmentControl = getNavigationRoot()?.getConnectionManager()

        // The high-quality format is chosen only when the saved map quality is high and network
        // strength is above 50; in every other case the default format is used.
        frameRateInfo = if (getNavigationRoot()?.getNavigationSettingPrefManager()?.getMapQuality() == getString(R.string.quality_high) && REApplication.getInstance().getNetworkStrength() > 50) {
            summaryViewModel.getHighQualityFormat().value

        } else {
            summaryViewModel.getDefaultFormat().value
        }

        setupObservers()

        // Observers are tied to the fragment lifecycle, not the view lifecycle, so they stay
        // active across view recreation.
        summaryViewModel.getTripperConnected().observe(this) { enable -> handleTripperConnected(enable) }

        summaryViewModel.getPipMode().observe(this) { isInPip -> onModeChanged(isInPip) }
        REApplication.getInstance().registerListener(this)
    }

    fun toggleAudioGuidance(view: View) {
        val currentSilent = navigationViewModel2.isAudioMuted()
        // fetchPending turns true only in onNavigationStarted. Before that, muting sets the
        // navigator's guidance volume (0 when muted, 12 otherwise); after it, the speech engine is
        // shut down or recreated instead.
        if (!fetchPending) {
            val newVolume = if (currentSilent) 0 else 12
            getNavigator()?.setAudioGuidance(newVolume)
        } else {
            if (currentSilent) {
                textToSpeech?.stop()
                textToSpeech?.shutdown()
                textToSpeech = null
                // Passes null so the view model drops its reference to the engine that was just
                // shut down.
                navigationViewModel2.setTextToSpeech(textToSpeech)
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
        try {
            val alertDialogBuilder: AlertDialog.Builder
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = layoutInflater.inflate(R.layout.dialog_customalert, null)
            val tv_alert_msg = view.findViewById<TextView>(R.id.textView_alert_message)

            tv_alert_msg.text = message
            val textView_alert_okbutton = view.findViewById<TextView>(R.id.textView_alert_okbutton)
            val textView_alert_cancel_button = view.findViewById<TextView>(R.id.textView_alert_cancel_button)
            if (message === context.getString(R.string.text_nav_back_exit)) {
                // The cancel button is shown only for the exit-confirmation message; every other
                // message gets an OK button alone.
                textView_alert_cancel_button.visibility = View.VISIBLE
            }
            alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setView(view)
            alertDialogBuilder.setCancelable(true)
            alertDialog = alertDialogBuilder.create()
            alertDialog?.show()

            // Click listeners are attached after show(); the buttons live in the custom view, so
            // they still respond.
            textView_alert_okbutton.setOnClickListener{onDialogOkClicked(onClickListener)}
            textView_alert_cancel_button.setOnClickListener{onDialogCancelClicked(onClickListener)}
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun putRouteSummaryExtras(aIntent: Intent, routeSummary: RouteTracker.Summary) {
        val duration = routeSummary.getDuration().getValue()
        val distance = routeSummary.getDistance().getValue()
        aIntent.putExtra("BCT_DISTANCE", distance)
        aIntent.putExtra("BCT_DURATION", duration)

        // Guards the division below: a zero or negative duration reports speed 0 rather than an
        // infinite or negative value.
        if (duration <= 0.0) {
            aIntent.putExtra("BCT_SPEED", 0)
        } else {
            // Speed is distance over duration scaled by 0.06, e.g. distance 12000 and duration 600
            // give 20 * 0.06 = 1.2.
            aIntent.putExtra("BCT_SPEED", (distance / duration) * 0.06)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NavigationFragmentBinding.inflate(inflater)
        bottomSheetBinding = binding.detailsBottomSheet
        binding.lifecycleOwner = this
        binding.fragment = this
        binding.viewModel = navigationViewModel2

        return binding.root
    }

    override fun onError(message: String) {
        if (view != null) {
            routeStatusViewModel.getState().setValue(null)
            routeStatusViewModel.getMessage().setValue("FetchingWeatherFailed")

            // On each weather failure the index moves to the next place; once it passes the last
            // place no further request is made.
            if (++currentIndex < navigationViewModel2.getPlaces().size) {
                bottomMarginPx += 1
                moveToPlace(currentIndex)
            }
        }
    }

    override fun onViewCreated(aView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(aView, savedInstanceState)
        setupUnlockSlider()
        baseMargin = resources.getDimensionPixelSize(R.dimen._130sdp)
        val connectionType = REApplication.getInstance().getConnectionType()
        if (connectionType == REApplication.ConnectionType.INFOTAINMENT) {
            startMapSnapshots()
            binding.menuIcon.visibility = View.VISIBLE
        } else if (connectionType == REApplication.ConnectionType.TRIPPER) {
            binding.imageViewThree.visibility = View.VISIBLE
        }
        // This local shadows the field of the same name; only the 75dp value reaches
        // setBikeViewVisibility.
        val bottomMarginPx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                75f,
                resources.displayMetrics,
            ).toInt()
        setBikeViewVisibility(bottomMarginPx)
        getNavigationMap()?.m()?.b(true)

        registerSessionListeners()

        sharedDeepRec = SafeModeStatus.isSharedDeepRec(activity)
        Logger.logVerbose("onViewCreated: sharedDeepRec", sharedDeepRec.toString())
        getNavigationRoot()?.prepareNavigationView()

        val isPlan = args.isPlan

        startNavigation()
        navigationViewModel2.getRouteSettings().setValue(args.routeSettings)
        getNavigationRoot()?.onArgsApplied()

        val restored = args.places
        if (restored != null) {
            // Restored arguments replace the list whole; otherwise the current location is placed
            // at index 0 and any selected place at index 1.
            navigationViewModel2.setPlaces(restored.toMutableList())
        } else {
            navigationViewModel2.getPlaces().add(0, currentLocationPlace())
            val selectedPlace = summaryViewModel.getSelectedPlace().value

            if (selectedPlace != null) {
                navigationViewModel2.getPlaces().add(1, selectedPlace)
                // Clearing the selection keeps the same place from being added again the next time
                // the view is created.
                summaryViewModel.getSelectedPlace().setValue(null)
            }
        }

        val shouldStart = args.shouldStart
        navigationViewModel2.getShouldStart().setValue(shouldStart)

        // A plan, or a route that should not start yet, only updates the waypoints; shouldStart
        // starts the route at once and hides the details sheet.
        if (!isPlan) {
            if (!shouldStart) {
                routeReady = false
                isCapturing = true
                updateWaypoints(navigationViewModel2.getPlaces())
            } else if (shouldStart) {
                Log.d("RecordeFLow", "Places: " + navigationViewModel2.getPlaces().size)
                navigationViewModel2.startRoute(navigationViewModel2.getPlaces())
                navigationViewModel2.getDetailsVisible().setValue(false)
                startNavigationToPlace()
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
        callStateHandler = getNavigationRoot()?.getNavigationSettings()
        callStateHandler?.initialize()
        registerListeners()

        if (remoteSettings?.isAutoRouteEnabled() == true) {
            sendRouteRequest()
        }
        updateDestinationConstraint()
        setupClickListeners()
        observeRouteProgress()
        observeWaypoints()
        observeWeather()
        observeNavigationState()
        observeTripperState()
        observeAudioState()
        initMapPadding()
        // A null muted value also skips speech setup, since only an explicit false starts it.
        if (navigationViewModel2.getTtsMuted().value == false) {
            initTextToSpeech()
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // The engine and listener are handed to the view model before the language check, so
            // they are set even when US English is unavailable.
            navigationViewModel2.setTextToSpeech(textToSpeech)
            navigationViewModel2.setSpeechListener(snapshotListener)

            val result = textToSpeech!!.setLanguage(Locale.US)

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                AppUtils.showToast(requireContext(), "Language not supported fot TTS")
            }
        } else {
            Logger.logVerbose(TAG, "TTS initialization failed")
        }
    }

    override fun onRouteProgressChanged(curr: LocationFix, progress: RouteProgress2) {
        Log.d(TAG, "onRouteProgressChanged")

        navigationViewModel2.getRouteProgress().value = progress

        summaryViewModel.onRouteProgress(curr, progress)

        // While the lock screen is pending or guidance has started, only these two fixed frames go
        // out and the maneuver codes below are not computed or forwarded for this update.
        if (isLockScreenPending || guidanceStarted) {
            forwardToRoot("0016000200000000020100054B3147200005560001AA")
            forwardToRoot("0016000200000000020100054B3147200006050001AA")
            return
        }

        try {
            checkPipInfo()

            // The callback may arrive off the main thread, so the view update is posted to it.
            activity?.runOnUiThread {
                updateRouteProgress()
            }

            val currentManeuver = progress.getLegProgress().getCurrentStep().getManeuver()
            val curBase = currentManeuver.getExit()?.getNumber() ?: 0
            val curOffset = NavigationUtils.toManeuverCode(currentManeuver, currentManeuver.getType())
            // Each code is the roundabout exit number (0 when there is no exit) plus the offset
            // mapped from the maneuver type.
            val curCode = curBase + curOffset

            // -1 tells the receiver that there is no next step
            val nextStep = progress.getLegProgress().getNextStep()
            val nextBase = nextStep?.getManeuver()?.getExit()?.getNumber() ?: 0
            val nextOffset = if (nextStep != null)
                NavigationUtils.toManeuverCode(nextStep.getManeuver(), nextStep.getManeuver().getType())
            else -1
            val nextCode = nextBase + nextOffset

            when (REApplication.getInstance().getConnectionType()) {
                REApplication.ConnectionType.INFOTAINMENT -> {
                    notifyGuidanceUpdate(
                        curManeuver = curCode,
                        nextManeuver = nextCode,
                        tbt = null,
                        progress = progress
                    )
                }
                REApplication.ConnectionType.TRIPPER -> {
                    forwardMapEvent(
                        curManeuver = curCode,
                        nextManeuver = nextCode,
                        tbt = null,
                        progress = progress
                    )
                }
                REApplication.ConnectionType.NONE -> {
                    isPipActive = false
                }
                else -> {}
            }

            checkScreenUnlockedDigital()

        } catch (e: IllegalStateException) {
            Logger.logError(e.message)
        }
    }

    override fun onPause() {
        super.onPause()

        // Outside PiP the reset task is cancelled; in PiP it is left running because the screen is
        // still visible.
        if (summaryViewModel.getPipMode().getValue() == false) {
            cancelResetTask()
            inPipMode = false
        } else if (summaryViewModel.getPipMode().getValue() == true) {
        }

        getNavigationRoot()?.setBottomNavVisibility(View.INVISIBLE)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        REApplication.getInstance().setPipEntered(true)
        REApplication.getInstance().setPipHandled(true)
        AnalyticsLogger.getInstance().putBoolean(activity, "pip", isInPictureInPictureMode)

        summaryViewModel.getPipMode().setValue(isInPictureInPictureMode)

        // Leaving PiP recenters the map when the recenter control is showing and PiP recentering
        // is disallowed.
        if (!isInPictureInPictureMode) {
            if (summaryViewModel.getShowRecenter().getValue() == true && !allowPipRecenter) {
                onResumeFollowClick(null)
            }
        }

        // recenterAfterPip is a one-shot request, cleared once it has been honoured.
        if (!isInPictureInPictureMode && recenterAfterPip) {
            onResumeFollowClick(null)
            recenterAfterPip = false
        }
    }

    override fun onResume() {
        super.onResume()
        inPipMode = true
        startMapSnapshots()
        if (binding.footerView.footerLayout.visibility != View.VISIBLE) {
            getNavigationRoot()?.setBottomNavVisibility(View.VISIBLE)
        }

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

    override fun onMilestoneReached(milestone: Milestone2, progress: RouteProgress2) {
        // Milestones can arrive after the view is gone; the requireContext calls below would throw
        // without this check.
        if (view == null || context == null) return

        Log.d(TAG, "onMilestoneReached")

        when (milestone) {
            Milestone2.RIGHT_BEFORE_MANEUVER,
            Milestone2.SOME_TIME_BEFORE_MANEUVER,
            -> {
                navigationViewModel2.announceManeuver(requireContext(), progress)
            }

            Milestone2.FINISHED_MANEUVER -> {
                navigationViewModel2.announceManeuverFinished(requireContext(), progress)
            }

            Milestone2.ARRIVED_AT_DESTINATION -> {
                Logger.logDebug(TAG, "ARRIVED_AT_DESTINATION")
                binding.textViewTwo.text = getString(R.string.destination_arrived)
                clearRoute()
                // The "pip" flag is the one written in onPictureInPictureModeChanged; the arrival
                // notification is shown only when it is false.
                if (!AnalyticsLogger.getInstance().getBoolean(requireContext(), "pip")) {
                    val fragment = getNavigationRoot()
                    fragment?.showNotification("User has arrived at the destination!")
                }
                updateLayoutForPip()
            }

            else -> {}
        }
    }

    override fun onStop() {
        cancelResetTask()
        inPipMode = false
        isScreenActive = false

        // Sent before super.onStop so the frame goes out while the fragment is still attached.
        forwardToRoot("0016000200000000020100054B3147200006050001AA")
        super.onStop()
    }

    override fun onNavigationStarted(route: Route) {
        Log.d(TAG, "onNavigationStarted")

        hideLoading()
        fetchPending = true
        onGuidanceStarted()
        // The summary view model is attached to the map only if a map exists.
        getNavigationMap()?.let { map ->
            summaryViewModel.attachMap(requireContext(), map)
        }

        getNavigationMap()?.r(true)
        etaText = formatIsoDate(currentTime())
    }

    override fun onAuthStatus(authenticated: Boolean) {
        Log.d(TAG, "onAuthStatus: $authenticated")

        if (authenticated) {
            activity?.runOnUiThread {
                onAuthStatusUi()
            }
        }
    }

    fun hasNavigationSteps(info: NavInfo): Boolean =
        info.getSteps()?.isNotEmpty() == true

    override fun onDestroy() {
        super.onDestroy()

        // The simulated location is cleared only while guidance is still running.
        if (getNavigator()?.isGuidanceRunning == true) {
            unsetSimulatorLocation()
        }

        summaryViewModel.getCurrentRoute()?.setValue(null)

        stopProjection()

        getNavigationRoot()?.cancelPendingRequest()
        getNavigationRoot()?.drawMarkers(myRoutesListAdapter.getRoutes())
        getNavigationRoot()?.unregisterListeners()

        getNavigationMap()?.t(null)
        getNavigationMap()?.u(null)
        unregisterSpeechListeners()

        REApplication.getInstance().setNavigationActive(false)

        setAutoPipEnabled(false)
        isPipActive = false
        delayHandler2.removeCallbacks(launchRunnable)

        // Session listeners exist only after navigation started, which is when fetchPending was
        // set.
        if (fetchPending) {
            unregisterListeners()
            navigationSession = null
        }

        REApplication.getInstance().unregisterListener(this)
    }

    override fun onCallDialed(contactNumber: String?) {
        ServiceStarter.getInstance().setCallType(CallType.OUTGOING_CALL.toString())

        // A null or empty number sends no notification, but the outgoing call type is still
        // recorded above.
        if (!TextUtils.isEmpty(contactNumber)) {
            var number = contactNumber
            // A 10-digit number gets the "+91" prefix before the contact lookup.
            if (number!!.length == 10) {
                number = "+91$number"
            }

            val contactId = ServiceStarter.getInstance().getContactName(requireContext(), number)
            val contactName = ServiceStarter.getInstance().formatCallerInfo(contactId, number)
            val statusCode = "0522"

            ServiceStarter.getInstance().sendCallNotification(contactName, statusCode)
        }
    }

    // Call states sent to the device: 1 accepted, 3 ended, 4 missed, 5 incoming
    override fun onCallEnded() {
        callStateHandler?.sendCallState(3)
    }

    override fun onCallAccepted() {
        callStateHandler?.sendCallState(1)
    }

    override fun onIncomingCall() {
        // The incoming state is sent only when the navigation root reports isFlagL1.
        if (getNavigationRoot()?.isFlagL1() == true) {
            callStateHandler?.sendCallState(5)
        }
    }

    override fun onCallMissed() {
        callStateHandler?.sendCallState(4)
    }
}
