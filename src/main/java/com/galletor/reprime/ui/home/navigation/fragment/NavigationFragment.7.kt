package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import app.adapters.WaypointRemoveAdapter
import app.binding.NavigationFragmentBinding
import app.binding.NavigationFragmentBinding4
import app.listener.RideListener
import app.listener2.ResultListener
import app.map.model.GoogleMapHandle
import app.navigation3.ManeuverType
import app.navigation5.ManeuverMapper
import app.navigation5.NavigationUtils
import app.picture.Waypoint2
import analytics.AppUtils
import analytics.Logger
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.TimeAndDistance
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.notification.listener.PhoneStateListener
import com.galletor.reprime.ui.home.navigation.activity.TripperRouteSettingsActivity
import du.q_2
import steps.RouteStep
import java.text.MessageFormat
import location.LocationOptions
import logging.AnalyticsLogger
import navigation.MilestoneListener
import navigation.route.Route
import ride.track.BreadcrumbListener
import ride.track.ResumeChoice
import traffic.TrafficListener
import commands.CommandsStatusListener
import video.encoder.VideoEncoder
import weather.TimerListener
import weather.WeatherCallback
import weather.WeatherRepository
import settings.SettingsBackListener
import state.NavigationStateListener

/**
 * Screen fragment for active navigation; it implements the map, weather, ride, reroute, traffic,
 * text-to-speech and vehicle-command callbacks itself.
 */
class NavigationFragment : BaseNavigationFragment(), GoogleMapHandle.BitmapCallback,
    PhoneStateListener, WaypointRemoveAdapter.OnWaypointsChangedListener, GoogleMapHandle.EventListener,
    GoogleMapHandle.VoidListener, TimerListener, WeatherCallback, ResultListener, RideListener,
    NavigationStateListener, BreadcrumbListener, MilestoneListener, TrafficListener, SettingsBackListener, TextToSpeech.OnInitListener,
    CommandsStatusListener {

    companion object {
        private val TAG = NavigationFragment::class.java.simpleName
    }

    private lateinit var binding: NavigationFragmentBinding
    private lateinit var bottomSheetBinding: NavigationFragmentBinding4
    private var isRunning = false
    private var destinationName: String? = null
    private var isMultiStop = false
    private var reroutingListener: Navigator.ReroutingListener? = null
    private var retryCount = 0
    private var fetchPending = false
    private var delayElapsed = false
    private var allowPipRecenter = true
    /**
     * Generated once per fragment instance and sent as navigation_summary_id by every event below,
     * so the events of one session share an id.
     */
    private var defaultTitle = generateSessionId()

    override fun onSheetStateChanged2(event: Int) {
        // Only event 1 is handled; any other sheet event is ignored.
        if (event == 1) {
            binding.imageViewTwo.visibility = View.VISIBLE
            collapseBottomSheet()
        }
    }

    /**
     * Returns -1 when the step is null or the mapper gives no name for it.
     */
    fun getManeuverType(step: RouteStep?): Int {
        val mapped = step?.let { ManeuverMapper.maneuverName(it) }
        return mapped?.let { ManeuverType.valueOf(it).value } ?: -1
    }

    fun onStartNavigationClick(view: View) {
        // Without network the popup is hidden and a toast shown; the waypoint list is left
        // unchanged.
        if (AppUtils.isNetworkAvailable(requireContext())) {
            phoneStateMonitor?.cancel()
            getNavigator()?.traveledRoute?.let {
                mapViewModel().traveledPath.update(q_2.A0(it))
            }
            // Null until onWaypointsOpenClick has built the adapter; the list then holds only the
            // starting entry.
            val remaining = adapterListener?.remainingWaypoints()
            val list = ArrayList<Place>()
            // The first entry stands for the starting point
            val place = Place.builder().setId("").build()
            // Index 0 is reserved for the starting point, so remaining waypoints start at index 1;
            // onWaypointsOpenClick skips index 0 for the same reason.
            list.add(0, place)
            remaining?.forEach { element ->
                list.add(
                    Place.builder().setId(element.id).setName(element.name).setLatLng(element.latLng).build()
                )
            }
            isClosing = true
            updateWaypoints(list)
            binding.removeWaypointPopup.container.visibility = View.GONE
            binding.drawerView.loader.visibility = View.VISIBLE
            // Called after updateWaypoints, so it receives the waypoint count as updated.
            onSheetStateChanged(polylineViewModel().waypointPlaces.size)
        } else {
            binding.removeWaypointPopup.container.visibility = View.GONE
            Toast.makeText(requireContext(), R.string.no_connection_msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Icon codes 1 to 8 get a leading zero, e.g. 5 becomes "05-s.png"; other values go in
     * unchanged, e.g. 12 becomes "12-s.png".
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

        navigationViewModel().places.forEachIndexed { index, item ->
            bundle.putString("eventLabel", navigationViewModel().places.get(index).name + "_" + index)
        }
        bundle.putString(
            "source",
            currentLatLng?.latitude.toString() + "," + currentLatLng?.longitude
        ) // source name
        bundle.putString(
            "destination", q_2.b0(polylineViewModel().waypointPlaces).name
        ) // destination name
        bundle.putString(
            "Journey_time", polylineViewModel().journeyTime.value
        ) // time taken
        bundle.putString(
            "Journey_kms", polylineViewModel().journeyKms.toString()
        ) // distance kms

        if (isMultiStop) bundle.putString("waypoint_added", "Yes") else bundle.putString(
            "waypoint_added", "No"
        )

        navigationViewModel().places.forEachIndexed { index, item ->
            bundle.putString("waypoint_name_position", navigationViewModel().places.get(index).name + "_" + index)
        }

        if (REApplication.getInstance().isConnected)
            bundle.putString(
                "connection_status", "active"
            ) // connection status
        else bundle.putString("connection_status", "inactive") // connection status

        AppUtils.logEvent("k_dash_navigation", bundle)

        binding.drawerView.loader.visibility = View.GONE
        // Only an explicit false re-locks the view; a null overview state does nothing.
        if (mapViewModel().overviewShown.value == false) onLockClick(null)
    }
    /**
     * Interval and fastest interval are both 1000, so updates come at one fixed cadence; smallest
     * displacement is 10.
     */
    private val highAccuracyRequest = LocationOptions.LocationOptionsBuilder()
        .setInterval(1000)
        .setFastestInterval(1000)
        .setSmallestDisplacement(10f)
        .setPriority(100)
        .build()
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
            currentLatLng?.latitude.toString() + "," + currentLatLng?.longitude
        ) // source name
        bundle.putString(
            "destination", polylineViewModel().destination.value
        ) //routeInfo dest location
        bundle.putString(
            "Journey_time", polylineViewModel().journeyTime.value
        )// time taken
        bundle.putString(
            "Journey_kms", polylineViewModel().journeyKms.value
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

        // The event is built from the current route values and logged before teardown starts.
        AppUtils.logEvent("k_dash_navigation", bundle)
        cleanupNavigation()
        // A pending fetch is ended with stopNavigation; otherwise the session is closed with
        // finishNavigation.
        if (fetchPending) {
            stopNavigation()
        } else {
            finishNavigation()
        }
    }
    private var isSheetExpanded = false
    fun onToggleSheetClick(view: View) {
        // The flag always flips: true after the panels are hidden, false after the more button is
        // reset.
        isSheetExpanded = if (!isSheetExpanded) {
            hideBottomPanels()
            binding.imageViewOne.setImageResource(R.drawable.ic_options_cancel)
            true
        } else {
            resetMoreButton()
            false
        }
    }
    fun onLockClick(view: View?) {
        // Cleared even when the early return below is taken.
        allowPipRecenter = false
        Log.d(TAG, "onClickLock")
        // Stops when there is no destination yet or the fragment view is gone, since the binding
        // calls below need the view.
        if (destinationName == null || this.view == null) return
        binding.sideView.panel.visibility = View.GONE
        binding.footerView.actionButton.isEnabled = false
        navigationRoot?.setZoomLevel(0)
        // The lock screen is shown only when the "pip" feature is off; the destination text is set
        // either way.
        if(!AnalyticsLogger.getInstance().isFeatureEnabled(requireContext(),"pip")){
            showLockScreen()
        }
            binding.footerView.destinationText.text = destinationName
        // A null overview state skips the layout restore and projection.
        if (mapViewModel().overviewShown.value == false) {
            navigationRoot?.restoreMapLayout()
            startProjection()
        }
    }
    private var allWaypointsDone: Boolean = false
    override fun onRideEnded(route: Route) {
        Log.d(TAG, "onRerouted")
        // The route is stored before the markers are drawn and the step updated; markers are
        // skipped when there is no map.
        mapViewModel().routeData?.value = route
        setRouteAlert(false)
        polylineViewModel().setRouteAllowed(false)
        navigationMap?.let {
            mapViewModel().showRouteMarkers(requireContext(), it)
        }

        updateRouteStep(route)
    }
    fun onBackClick(view: View?){
        // With no pending fetch the zoom is reset; otherwise the location flow is restarted.
        if (!fetchPending)
            navigationRoot?.setZoomLevel(0)
        else
            startLocationFlow()

        mapViewModel().setPathWidth(10f)
        // The fixed command bytes are sent on every back click, whichever branch ran above.
        NavigationUtils.hexToBytes("0016000200000000020100054B31472000060C000130")
            .let {
                REApplication.getInstance().vehicleCommands().send(it)
            }
    }

    fun onPlayPauseClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Navigation Screen") // screen name
        bundle.putString("eventCategory", "k_dash_navigation") // screen category
        bundle.putString("eventAction", "recording_route_interaction") // screen action

        //current location source
        bundle.putString("source",currentLatLng?.latitude.toString() + "," + currentLatLng?.longitude) // source name
        bundle.putString("destination", polylineViewModel().destination.value) //routeInfo dest location
        bundle.putString("Journey_time", polylineViewModel().journeyTime.value)// time taken
        bundle.putString("Journey_kms", polylineViewModel().journeyKms.value)// kms
        if(isMultiStop) bundle.putString("waypoint_added", "Yes") else bundle.putString("waypoint_added", "No")
        navigationViewModel().places.forEachIndexed { index, item ->
            bundle.putString("waypoint_name_position", navigationViewModel().places.get(index).name + "_"+index)
        }
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else bundle.putString(
            "connection_status", "inactive")

        bundle.putString("navigation_summary_id", defaultTitle)

        bundle.putString("recorded_summary_id", "NA")

        bundle.putString("gps_file_upload_id", "NA")

        // The event is logged before the play or pause branch below runs.
        AppUtils.logEvent("k_dash_navigation", bundle)


        val playing = polylineViewModel().playing
        // True means the ride is paused: this branch resumes updates and sets it false. A null
        // value takes the pause branch.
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
            // On pause, each step update is routed to onLocationUpdate with this fragment.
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
    fun onRemoveWaypointClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Active Navigation Popup Screen") // screen name
        bundle.putString("eventCategory", "k_dash_navigation") // screen category
        bundle.putString("eventAction", "remove_waypoint") // screen action
        navigationViewModel().places.forEachIndexed { index, item ->
            bundle.putString("eventLabel", navigationViewModel().places.get(index).toString() + "_"+index)
        }
        bundle.putString("click_type", "bottom_cta")
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else bundle.putString(
            "connection_status", "inactive")
        AppUtils.logEvent("k_dash_navigation", bundle)
        // Network is checked after logging, so the event is recorded even when offline.
        if (AppUtils.isNetworkAvailable(requireContext())) {

            // The popup opens only when removal is explicitly allowed; a null value does nothing.
            if (polylineViewModel().waypointRemovable.value == true) {
                // Once all waypoints are done, a toast is shown instead of the removal popup.
                if (!allWaypointsDone) {
                    binding.sideView.panel.visibility = View.GONE
                    binding.removeWaypointPopup.container.visibility = View.VISIBLE
                } else
                    AppUtils.showToast(context, getString(R.string.remove_waypoint_error))
            }
        } else {
            binding.sideView.panel.visibility = View.GONE
            Toast.makeText(requireContext(),R.string.no_connection_msg, Toast.LENGTH_SHORT).show()
        }
    }
    private var phoneStateMonitor: WeatherRepository? = null
    private var bitmapCallback: VideoEncoder? = null
    private var timeAndDistanceList: List<TimeAndDistance>? = null
    private var baseMargin = 0
    private var etaText: String? = null
    private var formattedTime: String? = null
    private var isClosing = false
    override fun onSnapshotReady(bitmap: Bitmap?) {
        bitmap?.let {
            // Frames arriving while there is no encoder are dropped without touching retryCount.
            if (bitmapCallback == null) return
            retryCount--
            Logger.logDebug(TAG, "onSnapshotReady")
            Log.d("capture", "Frame captured")
            // Display is posted to the UI thread; if the activity is gone the frame is not shown.
            activity?.runOnUiThread {
                showSnapshot(this, it)
            }
        }
    }

    private var adapterListener: WaypointRemoveAdapter? = null
    fun onWaypointsOpenClick(view: View) {
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Navigation Screen") // screen name
        bundle.putString("eventCategory", "k_dash_navigation") // screen category
        bundle.putString("eventAction", "remove_waypoint") // screen action
        bundle.putString("eventLabel", navigationViewModel().places.toString())
        bundle.putString("click_type", "bottom_cta")
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else bundle.putString(
            "connection_status", "inactive")
        AppUtils.logEvent("k_dash_navigation", bundle)
        if (AppUtils.isNetworkAvailable(requireContext())) {
            collapseBottomSheet()
            binding.sideView.panel.visibility = View.VISIBLE
            val list = mutableListOf<Waypoint2>()
            // Index 0 is the starting entry, so only real waypoints are offered for removal.
            polylineViewModel().waypointPlaces.forEachIndexed { index, place ->
                if (index > 0) {
                    list.add(Waypoint2(place.name, false, place.id, place.name, place.latLng))
                }
            }
            // A new adapter replaces the previous one each time; onStartNavigationClick reads the
            // remaining waypoints from this instance.
            adapterListener = WaypointRemoveAdapter(list, this)
            binding.sideView.waypointList.adapter = adapterListener
        } else {
            Toast.makeText(requireContext(),R.string.no_connection_msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun onRouteSettingsClick(view: View?){
        startActivity(Intent(requireContext(), TripperRouteSettingsActivity::class.java))
    }

    fun onStopRecordingConfirmClick(view: View?) {
        cleanupNavigation()
        // Unlike the exit path, route calculation and map cleanup run whether or not a fetch was
        // pending.
        if (fetchPending) {
            stopNavigation()
        }
        startRouteCalculation()
        cleanupMapState()
        // This event is logged after teardown, so its values are read once the steps above have
        // run.
        val bundle = Bundle()
        bundle.putString( "screenname", "K Dash Stop Recording Popup Screen") // screen name
        bundle.putString( "eventCategory", "k_dash_navigation")
        bundle.putString( "eventAction", "stop_recording_route_confirmation")
        bundle.putString( "eventLabel", "manual_stop_navigation")
        bundle.putString( "source",currentLatLng?.latitude.toString() + "," + currentLatLng?.longitude) // latitude and longitude
        bundle.putString( "destination", polylineViewModel().destination.value) // destination
        bundle.putString( "Journey_time", polylineViewModel().journeyTime.value) // journey time
        bundle.putString( "Journey_kms", polylineViewModel().journeyKms.value) // kms
        if(isMultiStop) bundle.putString("waypoint_added", "Yes") else bundle.putString("waypoint_added", "No")
        navigationViewModel().places.forEachIndexed { index, item ->
            bundle.putString("waypoint_name_position", navigationViewModel().places.get(index).name + "_"+index)
        }
        if (REApplication.getInstance().isConnected) bundle.putString("connection_status", "active") else bundle.putString(
            "connection_status", "inactive")
        bundle.putString("navigation_summary_id", defaultTitle)

        bundle.putString("recorded_summary_id", "NA")

        bundle.putString("gps_file_upload_id", "NA")

        AppUtils.logEvent("k_dash_navigation",bundle)
    }

    fun onStopRecordingPopupClick(view: View) {resetMoreButton()
        val bundle = Bundle()
        bundle.putString( "screenname", "K Dash Stop Recording Popup Screen") // screen name
        AppUtils.logEvent("openScreen", bundle)
        binding.stopRecordingPopup.container.visibility = View.VISIBLE
    }

    fun onResumeFollowClick(view: View?) {
        // Re-enables recentering that onLockClick turned off and resets the delay flag before
        // projection stops.
        allowPipRecenter=true
        delayElapsed=false
        binding.footerView.hint.visibility = View.GONE
        navigationRoot?.showPoiCategory(baseMargin)
        stopProjection()
    }


}
