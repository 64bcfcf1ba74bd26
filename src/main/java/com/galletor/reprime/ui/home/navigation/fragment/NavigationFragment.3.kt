package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.notification.listener.PhoneStateListener
import com.galletor.reprime.ui.home.navigation.activity.NavigationSummaryActivity
import app.adapters.WaypointRemoveAdapter
import commands.CommandsStatusListener
import databinding.BottomSheetBinding
import app.binding.NavigationFragmentBinding
import app.devicelist.BleRouteMessenger
import video.encoder.VideoEncoder
import weather2.WeatherInfo
import guidance.NavigationStartedListener
import app.map.model.GoogleMapHandle
import navigation.MilestoneListener
import navinfo.NavInfo
import prefs.PreferenceHelper
import progress.RouteProgress
import app.listener2.ResultListener
import app.listener.RideListener
import app.more.RouteTracker
import settings.SettingsBackListener
import ride.track.BreadcrumbListener
import ride.track.ResumeChoice
import traffic.TrafficListener
import app.bluetooth.transport.ConnectionManager
import analytics.AppUtils
import viewmodel.NavigationRootViewModel
import viewmodel.WeatherViewModel
import weather.TimerListener
import weather.WeatherCallback
import weathericon.WeatherIconMapper
import java.util.HashMap
import kotlin.math.roundToInt

class NavigationFragment : BaseNavigationFragment(), GoogleMapHandle.BitmapCallback, PhoneStateListener, WaypointRemoveAdapter.OnWaypointsChangedListener, GoogleMapHandle.MapLoadListener, GoogleMapHandle.VoidListener, TimerListener, WeatherCallback, ResultListener, RideListener, NavigationStartedListener, BreadcrumbListener, MilestoneListener, TrafficListener, SettingsBackListener, TextToSpeech.OnInitListener, CommandsStatusListener {

    companion object
    {
        @Deprecated("Deprecated in Java")
        private val TAG3: String = NavigationFragment::class.java.getSimpleName()

        // Acts only on true. Writing false back consumes the trigger, so one call cancels the
        // reset task once.
        private fun handleSnapshotOnCall(fragment: NavigationFragment, triggered: Boolean) {
            if (triggered) {
                Log.d(TAG3, "handleSnapshotOnCallTrigger: " + triggered)
                fragment.cancelResetTask()
                fragment.getRootViewModel().snapshotOnCallTrigger.setValue(false)
            }
        }

        // On disconnect, the bottom bar stays visible while another device is still connected.
        // Only auto-PiP is turned off unconditionally.
        private fun handleTripperConnected(fragment: NavigationFragment, tripperConnected: Boolean) {
            if (tripperConnected) {
                fragment.binding.bottomBar.visibility = View.VISIBLE
                fragment.setAutoPipEnabled(true)
                fragment.registerListeners()
            } else {
                if (fragment.getRootViewModel().isDeviceConnected.getValue() == false) {
                    fragment.binding.bottomBar.visibility = View.GONE
                }
                fragment.setAutoPipEnabled(false)
            }
        }

        private fun onDialogCancelClicked(fragment:NavigationFragment,onClickListener: AppUtils.DialogButtonListener,view: View) {
            fragment.alertDialog?.dismiss()
            onClickListener.onCancelClick()
        }

        private fun onDialogOkClicked(fragment:NavigationFragment,onClickListener: AppUtils.DialogButtonListener,view: View) {
            fragment.alertDialog?.dismiss()
            onClickListener.onOkCLick()
        }

        // guidanceStarted is cleared before refreshOverlay, so the overlay is refreshed once per
        // guidance start, not on every mode change.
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

        // Acts only when the fragment has an activity window. The content view is required,
        // because the non-null assertion throws if it is absent.
        private fun updateSystemBars(fragment:NavigationFragment,lockScreenVisible: Boolean) {
            val activity = fragment.getActivity()
            val window = activity?.getWindow()
            if (window != null) {
                val decorView = window.getDecorView()
                val view = decorView?.findViewById<View>(android.R.id.content)
                val controller = WindowInsetsControllerCompat(window, view!!)

                if (lockScreenVisible) {
                    controller.a(WindowInsetsCompat.Type.e())
                    controller.e(2)
                } else {
                    controller.f(WindowInsetsCompat.Type.e())
                }
            }
        }

        // Outside analog mode, recording is stopped only if guidance is running or a fetch is
        // pending. In analog mode the lock screen is shown instead. The message and bitmapReady
        // flag are set only outside PiP.
        private fun onAnalogModeCheck(fragment:NavigationFragment) {
            Log.d(TAG3, "isAnalogModeActive: " + fragment.getRootViewModel().isAnalogModeActive.getValue())
            if (fragment.getRootViewModel().isAnalogModeActive.getValue() == false) {
                val navigator = fragment.getNavigator()
                if (navigator?.isGuidanceRunning() == true || fragment.fetchPending) {
                    fragment.onStopRecordingConfirmClick(null)
                }
            } else {
                fragment.showLockScreen()
            }
            if (!fragment.inPipMode) {
                fragment.forwardToRoot("0016000200000000020100054B314720000556000155")
                fragment.bitmapReady = true
            }
        }


    }

    private lateinit var placeWeather: Place
    private var isMultiStop: Boolean = false
    private var bitmapReady = false
    private var isLockScreenPending = false
    private var bitmapCallback: VideoEncoder? = null
    private var bottomMarginPx = 0
    private var isClosing = false
    private var baseMargin = 0
    private var alertDialog: AlertDialog? = null
    private lateinit var callStateHandler: BleRouteMessenger
    private lateinit var bottomSheetBinding: BottomSheetBinding
    private var delayElapsed = false
    private lateinit var binding: NavigationFragmentBinding
    private var guidanceStarted = false
    private var infotainmentControl: ConnectionManager? = null
    private var fetchPending: Boolean = false
    private var inPipMode = false
    private var reroutingListener: Navigator.ReroutingListener? = null

    /**
     * Runs only while recording, with pairing inactive and the fragment not closing. A pending
     * crash resumes the recording; otherwise it is discarded.
     */
    private fun checkPendingRoute() {
        val crashHandler= REApplication.getInstance().crashHandler
        val crashed = crashHandler.isCrashPending()

        if (getNavigationViewModel().isRecording.getValue() == true && !getPairingState().isActive() && !isClosing) {
            if (crashed) {
                requestLocationUpdates(ResumeChoice.RESUME)
            } else {
                requestLocationUpdates(ResumeChoice.DISCARD)
            }
        }
    }

    private fun setSwipeThumbBias(bias: Float) {
        val swipeThumb: View = binding.navLockScreen.swipeThumb
        val layoutParams = swipeThumb.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.G = bias
        swipeThumb.setLayoutParams(layoutParams)
    }

    /**
     * Muted sets audio guidance to 0, unmuted to 12. The matching icon is published through
     * audioIcon.
     */
    private fun toggleAudioGuidance() {
        val icon: Int
        if (getNavigationViewModel().isAudioMuted.getValue() == true) {
            getNavigator()?.setAudioGuidance(0)
            icon = R.drawable.ic_nav_audio_mute
        } else {
            getNavigator()?.setAudioGuidance(12)
            icon = 2131232205
        }
        getNavigationViewModel().audioIcon.setValue(icon)
    }

    private fun hideBottomPanels() {
        binding.addButton.hide()
        binding.floatingButton.hide()
    }

    /**
     * The pending flag is cleared first. A pending fetch switches to the PiP layout; otherwise
     * navigation stops.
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

    private fun showLockScreen() {
        Log.d(TAG3, "ShowLockScreen")
        val bundle = Bundle()

        bundle.putString("screenname", "K Dash Active Navigation Unlock Screen")
        // The analytics event records the connection type as Tripper, Infotainment or NA.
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

        binding.navLockScreen.lockIcon.visibility = View.VISIBLE
        getNavigationRoot()?.setBikeViewVisibility(View.INVISIBLE)
    }

    /**
     * While recording, the overlay action exits navigation; otherwise it locks.
     */
    private fun refreshOverlay() {
        if (getNavigationViewModel().isRecording.getValue() == true) {
            onExitNavigationClick(null)
        } else {
            onLockClick(null)
        }
    }

    /**
     * Forwards the one-time messages only when a device id is non-empty, bitmapReady is false and
     * the fragment is not closing. bitmapReady then stays true until onNetworkConnected or
     * onDisconnected resets it, so they go out once per connection. While closing, only the first
     * message is forwarded.
     */
    private fun notifyGuidanceUpdate(primary: Int, secondary: Int, navInfo: NavInfo, progress: RouteProgress) {
        val value = getRootViewModel().connectedDeviceId.getValue() as CharSequence?
        if ((value != null && value.length != 0) && !bitmapReady && !isClosing) {
            if(getRootViewModel().isAnalogModeActive.getValue() == true) {
                forwardToRoot("0016000200000000020100054B314720000556000155")
                bitmapReady = true

                forwardToRoot("0016000200000000020100054B314720000605000155")
            }
            val activity = getActivity()
            if (activity != null) {
                // onAnalogModeCheck runs on the UI thread and is skipped when the fragment has no
                // activity.
                activity.runOnUiThread(Runnable { onAnalogModeCheck(this) })
            }
        } else if (isClosing) {
            forwardToRoot("0016000200000000020100054B314720000556000155")
            bitmapReady = true
        }
        // The connection manager is fetched lazily from the root fragment. While the root has
        // none, it stays null and no navigation update is sent.
        if (infotainmentControl == null) {
            val navigationRootFragment: NavigationRootFragment? = getNavigationRoot()
            infotainmentControl = navigationRootFragment?.getConnectionManager()
        }
        val connectionManager = infotainmentControl
        if (connectionManager != null) {
            val context: Context = requireContext()
            connectionManager.sendNavigationUpdate(context, primary, secondary, navInfo, progress, guidanceView, getNavigationViewModel().navigationData, delayElapsed, isMultiStop)
        }
    }

    private val rootViewModel: NavigationRootViewModel by activityViewModels()

    private val weatherViewModel: WeatherViewModel by activityViewModels()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val delayHandler =Handler(Looper.getMainLooper())
    private var guidanceView: Boolean=false
    private val autoHideRunnable: Runnable

    /**
     * Removing the pending runnable first means repeated calls restart the 2000 ms countdown
     * rather than queuing several hides.
     */
    private fun scheduleHide() {
        delayHandler.removeCallbacks(autoHideRunnable)
        delayHandler.postDelayed(autoHideRunnable, 2000)
    }

    /**
     * With a fetch pending, the summary is built from the trail returned when recording stops, and
     * the summary argument is ignored. Otherwise a null summary opens nothing. Only
     * NumberFormatException is caught here.
     */
    private fun openRouteSummary(summary: RouteTracker.Summary?) {
        try {
            if(fetchPending)
            {
                val trail = getNavigationSession()!!
                trail.stopRecording(true) { breadcrumbTrail ->
                    onLocationUpdate(breadcrumbTrail)
                    val showRoutesIntent = Intent(requireContext(), NavigationSummaryActivity::class.java)
                    val intentResult = getNavigationViewModel().createSummaryIntent(showRoutesIntent, breadcrumbTrail, sourceLabel.toString(), destinationLabel.toString())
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
     * Resetting bitmapReady makes the next guidance update forward the one-time messages again for
     * the new connection.
     */
    private fun onNetworkConnected() {
        val TAG: String? = TAG3
        Log.d(TAG, "onNetworkConnected")
        bitmapReady = false
        val navigationRootFragment: NavigationRootFragment? = getNavigationRoot()
        infotainmentControl = navigationRootFragment?.getConnectionManager()
        val rootFragment: NavigationRootFragment? = getNavigationRoot()
        rootFragment?.onDeviceConnected()
        binding.footerView.visibility = View.VISIBLE
        // A successful tripper dash authentication or a TRIPPER connection gets the standard bike
        // icon; any other connection gets the yellow one.
        if( REApplication.getInstance().tripperDashAuthSuccess || REApplication.getInstance().connectionType==REApplication.ConnectionType.TRIPPER)
            binding.navLockScreen.bikeIcon.setImageResource(R.drawable.re_connect_bike)
        else
            binding.navLockScreen.bikeIcon.setImageResource(R.drawable.re_connect_bike_yellow)

        binding.footerView.visibility = View.VISIBLE

        Log.d(TAG,"isGuidanceRunning: "+getNavigator()?.isGuidanceRunning())
        Log.d(TAG,"isNavigationInProgress: "+REApplication.getInstance().isNavigationInProgress)
        if (getNavigator()?.isGuidanceRunning() == true || REApplication.getInstance().isNavigationInProgress) {
            getNavigationRoot()?.setGuidanceVisibility(0)

            Log.d(TAG,"Checking the mode and then handling projection")

            // Outside analog mode, projection starts whatever the "pip" preference says. That
            // preference only decides whether the lock screen is shown first.
            if(getRootViewModel().isAnalogModeActive.getValue() == false) {
                if(!PreferenceHelper.getInstance().getBoolean(requireContext(), "pip")) {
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
        // Auto-PiP is enabled on every connect, even when no guidance is running.
        setAutoPipEnabled(true)
    }

    /**
     * With a fetch pending, the stored route trace is drawn on the map, and nothing is drawn if
     * there is no trace. Otherwise the support fragment shows its route overview.
     */
    private fun showRouteView() {

        resetMoreButton()
        if (!fetchPending) {
            getNavigationRoot()?.getNavigationSupportFragment()?.showRouteOverview()
        } else {
            val trace = getRootViewModel().activeRoute?.getValue()?.routeTrace
            if (trace != null) {
                getRootViewModel().drawRoute(trace, getNavigationMap()!!)
            }
        }
        binding.routeOverviewLayout.visibility = View.VISIBLE
    }

    /**
     * The encoder always receives the update first and is deactivated afterwards whenever
     * projection is not running.
     */
    private fun forwardMapEvent(primary: Int, secondary: Int, navInfo: NavInfo, progress: RouteProgress) {
        bitmapCallback?.update(primary, secondary, navInfo, progress)
        if (!getNavigationViewModel().isProjecting()) {
            bitmapCallback?.setActive(false)
        }
    }

    /**
     * The disconnected icon, footer and margin reset apply only when no device remains connected.
     * The lock screen is hidden and auto-PiP disabled in both cases.
     */
    private fun onDisconnected() {
        bitmapReady = false
        if (getRootViewModel().isDeviceConnected.getValue() == false) {
            getNavigationRoot()?.onDeviceDisconnected()
            binding.navLockScreen.bikeIcon.setImageResource(R.drawable.re_disconnected_bike)
            binding.footerView.visibility = View.GONE
            binding.navLockScreen.connectionIndicator.visibility = View.GONE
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
     * Does nothing when there is no context, the place id is null or empty, or the fragment is not
     * added. A missing temperature makes the weather layout INVISIBLE, which keeps its space. An
     * IllegalArgumentException clears the title text.
     */
    private fun showWeatherForDestination() {
        try {
            if (context != null) {
                if (placeWeather?.id != null && placeWeather!!.id!!.isNotEmpty()) {
                    if (isAdded && requireContext() != null) {
                        val map: HashMap<String, WeatherInfo> = getWeatherViewModel().weatherMap
                        val value = map[placeWeather!!.id]?.temperature
                        val value1 = if (value != null) {
                            // Fahrenheit to Celsius
                            ((value.value - 32) / 1.8).roundToInt()
                        } else null
                        if (value1 != null) {
                            REApplication.getInstance().setTemperature(value1.toInt())
                            bottomSheetBinding.weatherLayout.visibility = View.VISIBLE
                            bottomSheetBinding.titleText.text = AppUtils.formatTemperature(value1)
                            val map3: HashMap<String, WeatherInfo> = getWeatherViewModel().weatherMap
                            bottomSheetBinding.textOne.text = map3[placeWeather!!.id]?.iconPhrase
                            val map2: HashMap<String, WeatherInfo> = getWeatherViewModel().weatherMap
                            val weatherIcon = map2[placeWeather!!.id]?.weatherIcon
                            if (weatherIcon != null) {
                                // The icon id is stored only when the place has a weather icon,
                                // but Glide is asked to load an icon URL either way.
                                REApplication.getInstance().setWeatherIconId(WeatherIconMapper.getWeatherIconID(weatherIcon))
                            }
                            Glide.with(requireContext()).load(getWeatherIconUrl(weatherIcon)).into(bottomSheetBinding.iconImage)
                        } else {
                            bottomSheetBinding.weatherLayout.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            Log.d(TAG3, "showWeatherInfoForDestination: " + e.printStackTrace())
            bottomSheetBinding.titleText.text = ""
        }
    }

}
