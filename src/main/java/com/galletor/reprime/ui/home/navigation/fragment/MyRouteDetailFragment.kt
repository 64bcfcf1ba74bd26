/*
 * Shows one recorded trip on a map, with its details, photos and tags, and offers edit, delete,
 * share, GPX export and directions to the end point. An id containing "UNSAVED_TRIP_" is loaded by
 * UnsavedTripTask and answered in onUnsavedTripFound. Any other id goes through RouteTask to
 * onRouteList. Both paths fill the route field and the view model before attachMapView requests
 * the map. onMapReady then sends the breadcrumbs to TripListTask, whose result draws the polyline,
 * markers and camera. Each user action starts a task or dialog, gets its answer in a matching
 * callback, and most actions also log an analytics bundle.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.adapters.BreadcrumbImageAdapter as ImageAdapter

import cloud.calsato.DeleteCallback
import cloud.calsato.DeleteTripTask
import cloud.calsato.ResultCallback
import cloud.calsato.RouteCallback
import cloud.calsato.RouteTask
import cloud.calsato.TripListCallback
import cloud.calsato.TripListTask
import cloud.calsato.TripShareTask
import cloud.calsato.UnsavedTripCallback
import cloud.calsato.UnsavedTripTask

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.model.Place
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.navigation.utils.TouchableWrapper

import app.trip.mapping.toTrack
import app.export.ExportLevel
import gpx.GpxManager

import app.navigation2.RouteDetailFragmentArgs
import app.navigation2.MyRouteDetailFragmentDirections

import app.service.callbacks.GeocodeListener
import app.service.callbacks.ListSelectionListener

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Random

import kotlin.io.FileSystemException

import places3.PlacesService

import app.picture.PhotoItem
import app.picture.UnsavedTrip

import logging.Logger

import app.trip.TripImages

import app.navigation5.RouteSharer

import retrofit2.Response

import app.viewmodel2.RouteInfoViewModel
import app.viewmodel2.NavigationViewModel2

import app.trip2.Trip
import app.trip2.TripBodyWithImage

import ride.track.BreadcrumbTrail

import analytics.AppUtils

import places2.PlaceResult
import app.response2.RidesResponse

import app.binding.RouteDetailBinding2 as RouteDetailBinding

/**
 * Displays the details of a saved or unsaved motorcycle trip route.
 * Handles loading, displaying map data, place lookup for directions,
 * trip sharing, image display, and navigation actions such as get directions or edit trip.
 */
@Suppress("DEPRECATION")
class MyRouteDetailFragment : BaseNavigationFragment(),
    TripListCallback,
    ResultCallback,
OnMapReadyCallback,
    RouteCallback,
    DeleteCallback,
    GeocodeListener,
    ListSelectionListener,
    OnTouchListener,
    UnsavedTripCallback {

    /**
     * Breadcrumb trail of the trip being shown. It is set in onRouteList, converted from the Trip
     * with toTrack, or in onUnsavedTripFound. onMapReady, displayTrip, applyTripDetails and the
     * GPX export read it. It stays null when the task returns no trip.
     */
    private var route: BreadcrumbTrail? = null

    private lateinit var binding: RouteDetailBinding

    /**
     * Set in onMapReady and null until then. The marker and camera helpers are meant to run only
     * after that callback.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Only the saved-trip path assigns this. For unsaved trips it stays null, so analytics fields
     * read through trip?. come out as null or as the text "null".
     */
    private var trip: Trip? = null




    private val appContext: Context? = activity?.applicationContext
    private val gpxFileName = "gps.gpx"

    private var tripId: String? = null
    /**
     * Built once when the fragment is constructed and reused by the share, GPX and delete events,
     * so all three report the same id during one visit. The edit and directions events send tripId
     * instead.
     */
    private val recordedSummaryId = generateRecordId()

    /**
     * One list instance is cleared and refilled in place, and that same instance is handed to the
     * image adapter.
     */
    private var imageItems: MutableList<PhotoItem> = java.util.ArrayList()

    /**
     * Scoped to this fragment and bound to the layout in onCreateView, so its LiveData values
     * drive the displayed fields.
     */
    private val routeViewModel: RouteInfoViewModel by viewModels()

    private val navArgs: RouteDetailFragmentArgs by navArgs()
    /**
     * Activity-scoped, so its places list is shared with other screens of the same activity.
     * onGetDirectionsClick empties it before starting a new route.
     */
    private val waypointViewModel: NavigationViewModel2 by activityViewModels()

    /**
     * Created anew on each directions click by initPlacesClient, which must run before geocode is
     * called on it.
     */
    private lateinit var placesEngine: PlacesService

    /**
     * The map view is created only after trip data arrives, not when the view is created. This
     * flag tells the lifecycle methods whether a created map view exists to forward events to.
     */
    private var mapViewCreated = false

    override fun onResume() {
        super.onResume()
        // Each lifecycle forward is guarded, so an uncreated MapView never receives onResume,
        // onPause or onDestroy from these methods.
        if (mapViewCreated) binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment's own pause runs; onResume uses the reverse order
        // and resumes it afterwards.
        if (mapViewCreated) binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        if (mapViewCreated) {
            binding.mapView.onDestroy()
            // Reset so that a later view of this same fragment instance has no map view until
            // attachMapView runs again.
            mapViewCreated = false
        }
        super.onDestroyView()
    }


    /**
     * Inflates the layout for the route detail screen and binds ViewModel and lifecycle owner.
     *
     * @param inflater  LayoutInflater to inflate the XML layout
     * @param container Optional parent ViewGroup
     * @param savedInstanceState Bundle containing saved fragment state (if any)
     * @return Root view of the inflated and bound layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RouteDetailBinding.inflate(inflater)
        // With the view lifecycle, bound LiveData stops updating views once this view is
        // destroyed, even while the fragment instance lives on in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        // Exposes this fragment to layout expressions, which can then reach its public methods
        // such as the on...Click(View) handlers.
        binding.fragment = this
        binding.viewModel = routeViewModel
        return binding.root
    }

    /**
     * Called after the fragment's view has been created. Initializes UI components,
     * loads the selected trip based on tripId, and sets up touch interaction on the scroll view.
     *
     * @param view The returned view from onCreateView
     * @param savedInstanceState Bundle containing saved fragment state (if any)
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tripId = navArgs.tripId

        // Only the substring test selects the unsaved path; the null-or-empty check just
        // short-circuits before it. Every other id, including an empty one, goes to loadTrip, and
        // that branch requires a non-null id because of the !!.
        if (!tripId.isNullOrEmpty() && tripId?.contains("UNSAVED_TRIP_") == true) {
            // Unlike loadTrip, this path does not call showLoading.
            val unsavedTripTask = UnsavedTripTask(requireContext(), tripId, this)
            unsavedTripTask.execute()
        } else {
            loadTrip(tripId!!)
        }
        // This listener and the map wrapper below work as a pair. A touch inside the map wrapper
        // stops the scroll view and its parents from intercepting, and any touch the scroll view
        // itself sees allows interception again.
        binding.scrollView.setOnTouchListener(this)

        // Keep the scroll view from stealing touches while the map is being dragged
        view.findViewById<TouchableWrapper>(R.id.touch_wrapper).onTouch = {
            binding.scrollView.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * Prevents parent scroll from intercepting touches for the ScrollView.
     *
     * @param v The view being touched
     * @param event The touch event
     * @return false to allow further touch event dispatching
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Clears the disallow flag set by the map wrapper's handler, so scrolling works again.
        // Returning false leaves the event to the scroll view's own handling.
        binding.scrollView.requestDisallowInterceptTouchEvent(false)
        return false
    }

    /**
     * Loads location tags into the flow layout to display trip metadata tags.
     *
     * @param locTags A list of location tag strings
     */
    private fun setTags(locTags: ArrayList<String>) {
       binding.tagContainer.setTags(locTags)
    }

    /**
     * Result of the TripListTask started in onMapReady. It ends the loading indicator started by
     * loadTrip and passes the points and bounds on to be drawn.
     */
    override fun onTripListLoaded( route1: List<LatLng>?, bounds: LatLngBounds.Builder?) {
        hideLoading()
        onRouteLoaded(route1, bounds)
    }

    override fun onTripListError() {
        hideLoading()
        // Error path of the same task: the indicator is hidden, the message is shown and nothing
        // is drawn.
        Toast.makeText(requireContext(), "Could not able to get BCT values ", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Initializes the places engine used for reverse geocoding.
     */
    private fun initPlacesClient() {
        // The key comes from AppUtils.getREGoogleKeys(). Each call replaces any earlier service
        // instance.
        placesEngine = PlacesService(
            requireContext(),
            AppUtils.getREGoogleKeys().apiKey
        )
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        // Requires a non-null map: the !! throws otherwise. The callback is requested by
        // getMapAsync in attachMapView.
        val mGoogleMap = googleMap!!

        mGoogleMap.uiSettings.apply {
            isMyLocationButtonEnabled = true
            isCompassEnabled = true
            isZoomControlsEnabled = true
            isMapToolbarEnabled = true
            setAllGesturesEnabled(true)
        }

        // After the UI settings are applied, the points go to TripListTask only when a trail
        // exists and holds at least one breadcrumb. Otherwise no task runs and nothing is drawn.
        val route  = (this.route)?.breadcrumbs
        this.route?.let {
            if (!route!!.isEmpty()) {
                TripListTask(this, route).execute()
            }
        }
    }

    private fun onRouteLoaded(route: List<LatLng>?, bounds: LatLngBounds.Builder?) {
        // Null or empty points leave the map untouched.
        if (route.isNullOrEmpty()) return

        // The polyline must be drawn first, because drawRoutePolyline clears the map and would
        // also remove markers added before it.
        drawRoutePolyline(route)

        // Start and end come from the view model, set earlier by displayTrip or applyTripDetails
        // from the first and last breadcrumb. A missing value skips that marker.
        routeViewModel.startLocation.value?.let(::addStartMarker)
        routeViewModel.endLocation.value?.let(::addEndMarker)

        focusCamera(bounds)
    }

    private fun drawRoutePolyline(points: List<LatLng>) {
        val options = PolylineOptions().apply {
            // An ARGB int whose leading FF byte makes the line fully opaque. The width of 18 is in
            // screen pixels.
            color(0xFF0098D9.toInt())
            width(18F)
        }

        options.addAll(points)

        googleMap?.apply {
            // clear() removes every earlier polyline and marker, so a repeated load replaces the
            // drawing instead of adding a second copy.
            clear()
            addPolyline(options)
        }
    }

    private fun focusCamera(bounds: LatLngBounds.Builder?) {
        if (bounds != null) {
            // The 90 is padding in pixels kept between the route's bounding box and the map edges.
            // A null builder leaves the camera where it was.
            val update = CameraUpdateFactory.newLatLngBounds(bounds.build(), 90)

            googleMap!!.moveCamera(update)
        }
    }

    private fun loadTrip(tripId: String) {
        // The indicator stays up until onTripListLoaded, onTripListError or onRouteError hides it;
        // onRouteList itself does not hide it.
        showLoading()
        // RouteTask answers through onRouteList or onRouteError.
        RouteTask(this).execute(tripId)
    }

    /**
     * Places a green marker at the starting location on the map.
     *
     * @param location The LatLng of the start point
     */
    private fun addStartMarker(location: LatLng) {
        // Hue 120 is green on the marker hue wheel. This helper needs the map to be set, because
        // of the !!.
        googleMap!!.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(120F))
                .position(location)
                .draggable(false)
        )
    }

    /**
     * Places a default marker at the end location on the map.
     *
     * @param location The LatLng of the end point
     */
    private fun addEndMarker(location: LatLng) {
        // Uses the library's default marker colour. Unlike the start marker, this call does
        // nothing when the map is null.
        googleMap?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker())
                .position(location)
                .draggable(false)
        )
    }

    override fun onLoadingStarted() {
        // Forwards a background task's progress to the shared loading indicator.
        showLoading()
    }

    override fun onLoadingFinished() {
        hideLoading()
    }

    override fun onError(error: String) {
    }

    override fun onIntentRequested(intent: Intent, requestCode: Int) {
    }

    /**
     * Generates a unique record ID using timestamp and random number.
     */
    private fun generateRecordId(): String {
        // The bound of nextInt is exclusive, so the range is 0 to 999998. The format pads to six
        // digits, so 42 becomes "000042".
        val randNum = Random().nextInt(999999) // 0 to 999998
        val df = DecimalFormat("000000") // 6 digits with leading zeros
        // Dividing by 1000 and multiplying back drops the milliseconds. The date text is therefore
        // in whole seconds, in the device's default zone.
        val unix_time = System.currentTimeMillis() / 1000L
        val formattedRand = df.format(randNum)
        // The result is a 14-digit yyyyMMddHHmmss stamp, an underscore, then the six padded
        // digits.
        return SimpleDateFormat("yyyyMMddHHmmss").format(Date(unix_time * 1000)) + "_" + formattedRand
    }


    private fun displayTrip(trip: Trip) {
        // Trip and route reach the view model before the start and end locations that the marker
        // code reads later.
        routeViewModel.trip.value = trip
        routeViewModel.route.value = route
        // Requires a route with at least one breadcrumb, since the first and last indexes are read
        // directly. With three points, start is points[0] and end is points[2]; with one point,
        // both are the same location.
        val points = route?.breadcrumbs!!

        routeViewModel.startLocation.value =
            LatLng(points[0].location.latitude, points[0].location.longitude)
        routeViewModel.endLocation.value =
            LatLng(points[points.size - 1].location.latitude, points[points.size - 1].location.longitude)
        showTripImages(trip)

        val tags = trip.getTags()
        // Tags are copied into a new ArrayList because setTags takes that type. With no tags, the
        // container keeps its previous content.
        if(!tags.isNullOrEmpty()) {
            setTags(ArrayList(tags))
        }

        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Route Detail Screen")
        // Calling toString() on a null Kotlin value gives the text "null". A plain ?. chain, as on
        // the following lines, puts a real null into the bundle instead.
        bundle.putString("route_type", this.trip?.getVisibility()?.value?.uppercase(Locale.getDefault()).toString())
        bundle.putString("ride_category", this.trip?.getRideCategory()?.lowercase(Locale.getDefault()))
        bundle.putString("difficulty_level", this.trip?.getDifficulty()?.lowercase(Locale.getDefault()))
        bundle.putString("terrain", this.trip?.getTerrain()?.lowercase(Locale.getDefault()))
        bundle.putString("source",  "NA")
        bundle.putString("destination", "NA")
        bundle.putString("Journey_time", routeViewModel.duration.value.toString())
        bundle.putString("Journey_kms",  routeViewModel.distance.value.toString())
        bundle.putString("ride_start_time", routeViewModel.startTime.value.toString())
        bundle.putString("ride_end_time", routeViewModel.endTime.value.toString())
        bundle.putString("ride_name", routeViewModel.rideName.value.toString())
        bundle.putString("header_title", routeViewModel.trip.value?.getName())

        // Connection state is read from the application singleton at the moment of logging. With
        // no bike connected, deviceName is the literal "NA".
        if (REApplication.getInstance().isConnectedToBike) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().connectedBikeId)
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        AppUtils.trackEvent("openScreen", bundle)
    }

    private fun showTripImages(trip: Trip) {
        val photoUrls = TripImages.getImageIds(trip)
        if (photoUrls.isNotEmpty()) {
            // The list is cleared first so a repeat call does not duplicate entries. Each image id
            // becomes a PhotoItem with a null second value.
            imageItems.clear()
            for (item in photoUrls) {
                imageItems.add(PhotoItem(item, null))
            }
            binding.imageList.adapter =
                ImageAdapter(requireContext(), 2, imageItems, null)
        } else {
            // With no images only the title is hidden; the list keeps whatever adapter it already
            // had.
            binding.imageTitle.visibility = View.GONE
        }
    }

    private fun setImageAdapter(imageItems: MutableList<PhotoItem>) {
        // Used by the unsaved path, whose items already arrive as PhotoItem objects. An empty list
        // leaves the adapter untouched.
        if (imageItems.isNotEmpty()) {
            binding.imageList.adapter =
                ImageAdapter(requireContext(), 2, imageItems, null)
        }
    }

    private fun requestTripShare() {
        showLoading()
        // Reads the id from the navigation arguments again rather than from the tripId field;
        // after onViewCreated both hold the same value.
        val tripId = navArgs.tripId
        // The result arrives in onStatusChanged when a link comes back, or in onRouteUpdated,
        // which this screen reports as a failed share.
        val shareTask = TripShareTask(this, null, 3, -1)
        shareTask.execute(tripId)
    }

    /**
     * Triggered when user clicks the back button.
     */
    fun onBackClick(v: View) {
        popBackStack()
    }

    /**
     * Triggered when user clicks the "Edit" button.
     * Navigates to the route edit screen for the current trip.
     *
     */

    fun onEditClick(view: View) {
        // tripId.toString() turns a null id into the text "null" rather than throwing.
        val modifyTripDirection =
            MyRouteDetailFragmentDirections.navigateToEditBCT(
                tripId.toString())
        // Navigation is requested before both analytics events are built, so the events are logged
        // after the edit screen is requested.
        navigate(modifyTripDirection)
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Route Update Screen")
        // route_type is derived from the drawable resource the view model chose for visibility.
        // Only the public and private drawables set the key; any other value leaves it out of the
        // bundle.
        if (routeViewModel.visibility.value == R.drawable.ic_public_tag_background) {
            bundle.putString("route_type", "PUBLIC")
        } else if (routeViewModel.visibility.value == R.drawable.ic_private_tag_background) {
            bundle.putString("route_type", "PRIVATE")
        }
        bundle.putString("ride_category", routeViewModel.rideCategory.value?.lowercase(Locale.getDefault()))
        bundle.putString("difficulty_level", routeViewModel.difficulty.value?.lowercase(Locale.getDefault()))
        bundle.putString("terrain", routeViewModel.terrain.value?.lowercase(Locale.getDefault()))
        if (REApplication.getInstance().isConnectedToBike) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().connectedBikeId)
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        bundle.putString("source",  "NA")
        bundle.putString("destination", "NA")
        bundle.putString("Journey_time",  routeViewModel.duration.value)
        bundle.putString("Journey_kms",  routeViewModel.distance.value)
        bundle.putString("ride_start_time", routeViewModel.startTime.value)
        bundle.putString("ride_end_time", routeViewModel.endTime.value.toString())
        bundle.putString("ride_name", routeViewModel.rideName.value)
        bundle.putString("header_title", routeViewModel.rideName.value)
        AppUtils.trackEvent("openScreen", bundle)


        // A second event records the button interaction on this screen, separate from the
        // screen-open event for the edit screen above.
        val bundle2 = Bundle()
        bundle2.putString("screenname", "K Dash Route Detail Screen")
        bundle2.putString("eventCategory", "k_dash_navigation")
        bundle2.putString("eventAction", "route_details_interaction")
        bundle2.putString("eventLabel", "Edit")
        bundle2.putString("route_type", trip?.getVisibility()?.value.toString())
        bundle2.putString("ride_category", trip?.getRideCategory())
        bundle2.putString("difficulty_level", trip?.getDifficulty().toString())
        bundle2.putString("terrain", trip?.getTerrain().toString())
        bundle2.putString("deviceName", REApplication.getInstance().connectedBikeId)
        bundle2.putString("source",  "NA")
        bundle2.putString("destination", "NA")
        bundle2.putString("Journey_time", routeViewModel.duration.value.toString())
        bundle2.putString("Journey_kms",  routeViewModel.distance.value.toString())
        bundle2.putString("ride_start_time", routeViewModel.startTime.value.toString())
        bundle2.putString("ride_end_time", routeViewModel.endTime.value.toString())
        bundle2.putString("ride_name", routeViewModel.rideName.value.toString())
        // The else-if re-reads the same flag, so exactly one status is written. Unlike the other
        // bundles, deviceName here is always the stored bike id.
        if (REApplication.getInstance().isConnectedToBike) {
            bundle2.putString("connection_status", "active")
        } else if (!REApplication.getInstance().isConnectedToBike) {
            bundle2.putString("connection_status", "inactive")
        }
        bundle2.putString("waypoint_time", "NA")
        bundle2.putString("waypoint_kms", "NA")
        bundle2.putString("avg_speed", "NA")
        bundle2.putString("header_title", routeViewModel.trip.value?.getName())
        bundle2.putString("recorded_summary_id", tripId)
        AppUtils.trackEvent("k_dash_navigation", bundle2)
    }


    /**
     * Triggered when user clicks the "Get Direction" button.
     * Fetches nearby place details using the end location and navigates to route fragment.
     *
     */
    fun onGetDirectionsClick(v: View) {

        //FIREBASE EVENT
        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Route Detail Screen")
        bundle.putString(
            "eventCategory",
            "k_dash_navigation"
        )
        bundle.putString("eventAction", "route_details_interaction")
        bundle.putString("eventLabel", "Get Direction")
        bundle.putString("route_type", trip?.getVisibility()?.value.toString().uppercase(Locale.getDefault()))
        bundle.putString("ride_category", trip?.getRideCategory()?.lowercase(Locale.getDefault()))
        bundle.putString("difficulty_level", trip?.getDifficulty()?.lowercase(Locale.getDefault()).toString())
        bundle.putString("terrain", trip?.getTerrain()?.lowercase(Locale.getDefault()).toString())
        bundle.putString("source",  "NA")
        bundle.putString("destination", "NA")
        bundle.putString("Journey_time", routeViewModel.duration.value.toString())
        bundle.putString("Journey_kms",  routeViewModel.distance.value.toString())
        bundle.putString("ride_start_time", routeViewModel.startTime.value.toString())
        bundle.putString("ride_end_time", routeViewModel.endTime.value.toString())
        bundle.putString("ride_name", routeViewModel.rideName.value.toString())
        bundle.putString("waypoint_time", "NA")
        bundle.putString("waypoint_kms", "NA")
        bundle.putString("avg_speed", "NA")
        bundle.putString("header_title", routeViewModel.trip.value?.getName())
        bundle.putString("recorded_summary_id", tripId)
        if (REApplication.getInstance().isConnectedToBike) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().connectedBikeId)
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        AppUtils.trackEvent("k_dash_navigation", bundle)

        // The shared places list is emptied so the route screen starts from only the place passed
        // to it.
        waypointViewModel.places.clear()

        initPlacesClient()
        // Without an end location, only the analytics event above happens. Otherwise the reverse
        // geocode answers in onPlaceDetailResponse or onPlaceError, and both of those navigate.
        routeViewModel.endLocation.value?.let {
            showLoading()
            placesEngine.geocode(it, this@MyRouteDetailFragment)
        }
    }

    /**
     * Navigates to the RouteFragment using the place result from reverse geocoding.
     *
     * @param place The nearest found place from the reverse geocode API
     */
    private fun navigateToPlace(place: Place) {
        val directionsDirection = MyRouteDetailFragmentDirections.actionMyRouteDetailFragmentToRouteFragment(
            false,
            place,
            null,
            false
        )
        navigate(directionsDirection)
    }

    /**
     * Triggered when user clicks the Share button.
     * Opens a share dialog.
     *
     */
    fun onShareClick(v: View) {
        // A click handler already runs on the main thread, where runOnUiThread runs the block at
        // once.
        requireActivity().runOnUiThread { shareRoute(this) }
    }

    /**
     * Displays a share dialog and, once confirmed, requests the share and tracks the event.
     *
     * @param routeDetailsFragment The current fragment context
     */
    private fun shareRoute(routeDetailsFragment: MyRouteDetailFragment) {
        // The trailing lambda runs only when the user confirms in the dialog. Cancelling sends no
        // request and logs nothing.
        AppUtils.showShareDialog(
            routeDetailsFragment.activity,
            routeDetailsFragment.getString(R.string.share_route_title),
            routeDetailsFragment.getString(R.string.share_route_text)
        ) {
            // The share event is logged right after the request starts, before its result is
            // known.
            routeDetailsFragment.requestTripShare()

            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Route Detail Screen")
            bundle.putString("eventCategory", "k_dash_navigation")
            bundle.putString("eventAction", "route_details_interaction")
            bundle.putString("eventLabel", "Share")
            bundle.putString("ride_name", trip?.getName())
            bundle.putString("route_type", trip?.getVisibility()?.value.toString().uppercase(Locale.getDefault()))
            bundle.putString("ride_category", trip?.getRideCategory()?.lowercase(Locale.getDefault()))
            bundle.putString("difficulty_level", trip?.getDifficulty()?.lowercase(Locale.getDefault()))
            bundle.putString("terrain", trip?.getTerrain()?.lowercase(Locale.getDefault()))
            bundle.putString("source",  "NA")
            bundle.putString("destination", "NA")
            bundle.putString("Journey_time", routeViewModel.duration.value)
            bundle.putString("Journey_kms", routeViewModel.distance.value)
            bundle.putString("ride_start_time", routeViewModel.startTime.value)
            bundle.putString("ride_end_time", routeViewModel.endTime.value)
            bundle.putString("avg_speed", "NA")
            bundle.putString("header_title", routeViewModel.rideName.value)
            bundle.putString("recorded_summary_id", recordedSummaryId)
            if (REApplication.getInstance().isConnectedToBike) {
                bundle.putString("connection_status", "active")
                bundle.putString("deviceName", REApplication.getInstance().connectedBikeId)
            } else {
                bundle.putString("connection_status", "inactive")
                bundle.putString("deviceName", "NA")
            }
            AppUtils.trackEvent("k_dash_navigation", bundle)
        }
    }

    /**
     * Shares the route link once it has been received.
     *
     * @param shareURL : link of the shared route
     */
    override fun onStatusChanged(shareURL: String?, isUpdated: Boolean, statusCode: Int) {
        hideLoading()
        if (shareURL != null) {
            // A null link means nothing is shared and no message is shown.
            RouteSharer.shareRoute(shareURL, requireContext(), requireActivity(), this)
        }
    }

    override fun onRouteUpdated(tripId: String?, visibility: Int, bodyWithImage: TripBodyWithImage?) {
        hideLoading()
        // Any call here is reported as a failed share, after the loading indicator is hidden.
        Toast.makeText(requireContext(), "Trip Share Failed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Handles the end-to-end process of exporting a GPX route, including:
     * - Retrieving the current route
     * - Creating a GPX file
     * - Exporting route data
     * - Logging analytics
     * - Launching a share intent with a FileProvider URI
     */
    fun onSaveGpxClick(v: View) {
        try {
            // On API 30 and later the folder is under the public Documents directory; on older
            // versions it is at the root of external storage. Both use the folder name "GPX File",
            // which mkdirs creates when absent.
            val gpxFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "GPX File")
            } else File(Environment.getExternalStorageDirectory(), "GPX File")
            if (!gpxFile.exists()) {
                gpxFile.mkdirs()
            }
            // The name is "GpxFiles", then the current time in milliseconds, then ".gpx". Exports
            // made in different milliseconds never share a name.
            val gpxFile2 = File(gpxFile, "GpxFiles" + System.currentTimeMillis() + ".gpx")
            // With no route nothing is written or shared, but the analytics event below is still
            // logged.
            route?.let {
                GpxManager(requireContext()).export(it, gpxFile2, ExportLevel.ONLY_INSENSITIVE_DATA)
                Toast.makeText(
                    requireContext(), "File saved to document GPX files", Toast.LENGTH_SHORT
                ).show()

                // The authority must match a FileProvider declared in the app's manifest whose
                // paths cover this folder; otherwise getUriForFile throws.
                val fileUri = FileProvider.getUriForFile(
                    requireContext(), "com.galletor.reprime.provider", gpxFile2
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // EXTRA_STREAM carries the content URI. The read-grant flag on the next line lets
                // the receiving app open that URI.
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, "Share GPS  File"))
            }
            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Route Detail Screen")
            bundle.putString("eventCategory", "k_dash_navigation")
            bundle.putString("eventAction", "route_details_interaction")
            bundle.putString("eventLabel", "Share")
            bundle.putString("ride_name", trip?.getName())
            bundle.putString("route_type", trip?.getVisibility()?.value.toString().uppercase(Locale.getDefault()))
            bundle.putString("ride_category", trip?.getRideCategory()?.lowercase(Locale.getDefault()))
            bundle.putString("difficulty_level", trip?.getDifficulty()?.lowercase(Locale.getDefault()))
            bundle.putString("terrain", trip?.getTerrain()?.lowercase(Locale.getDefault()))
            bundle.putString("source", "NA")
            bundle.putString("destination", "NA")
            bundle.putString("Journey_time", routeViewModel.duration.value)
            bundle.putString("Journey_kms", routeViewModel.distance.value)
            bundle.putString("ride_start_time", routeViewModel.startTime.value)
            bundle.putString("ride_end_time", routeViewModel.endTime.value)
            bundle.putString("avg_speed", "NA")
            bundle.putString("header_title", routeViewModel.rideName.value)
            bundle.putString("recorded_summary_id", recordedSummaryId)
            if (REApplication.getInstance().isConnectedToBike) {
                bundle.putString("connection_status", "active")
                bundle.putString("deviceName", REApplication.getInstance().connectedBikeId)
            } else {
                bundle.putString("connection_status", "inactive")
                bundle.putString("deviceName", "NA")
            }
            AppUtils.trackEvent("k_dash_navigation",bundle)


        } catch (ex: FileSystemException) {
            Toast.makeText(requireContext(), "File saved fail", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Asks the user to confirm deleting the route.
     */
    fun onDeleteClick(v: View) {
        // The dialog's OK button leads to confirmDelete; cancel only dismisses the dialog.
        showConfirmDialog(requireContext(), getString(R.string.delete_route_confirm))
    }

    /**
     * The clicked view is not used.
     */
    private fun dismissDialog2(alertDialog: Dialog, view: View) {
        alertDialog.dismiss()
    }

    /**
     * Display a pop-up alert to confirm the trip deletion.
     *
     */
    private fun showConfirmDialog(context: Context, confirmText: String) {
        try {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A null root is passed because the dialog supplies the parent; the lint suppression
            // covers that call.
            @SuppressLint("InflateParams") val dialogView =
                inflater.inflate(R.layout.dialog_customalert, null)
            val alertDescription = dialogView.findViewById<View>(R.id.textView_alert_message) as TextView
            alertDescription.text = confirmText
            val alertBtnOk = dialogView.findViewById<View>(R.id.textView_alert_okbutton) as TextView
            val alertCancel = dialogView.findViewById<View>(R.id.textView_alert_cancel_button) as TextView
            // The cancel button is made visible so the dialog offers both choices.
            alertCancel.visibility = View.VISIBLE
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setView(dialogView)
            alertDialog.setCancelable(true)
            val alertDialog2 = alertDialog.create()
            alertDialog2.show()

            // Listeners are attached after show(), and both act on the same dialog instance.
            alertBtnOk.setOnClickListener { view -> confirmDelete(alertDialog2, this, view) }
            alertCancel.setOnClickListener { view -> dismissDialog2(alertDialog2, view) }
        } catch (e: Exception) {
            // Any failure while building the dialog is only logged. No dialog appears and nothing
            // is deleted.
            Logger.logThrowable(e)
        }
    }

    private fun confirmDelete(alertDialog: Dialog, fragment: MyRouteDetailFragment, view: View) {
        alertDialog.dismiss()
        fragment.showLoading()
        // "details" is passed to DeleteTripTask unchanged. The task answers in onDeleteSuccess or
        // onDeleteError.
        DeleteTripTask("details", fragment).execute(fragment.tripId)
    }

    override fun onDeleteSuccess(s: String?) {
        hideLoading()
        val confirmMsg = requireContext().getString(R.string.bct_deleted_msg)
        // Navigates to the success screen with the deleted-route message, then logs the delete
        // event.
        val modifyTripSuccessDirection =
            MyRouteDetailFragmentDirections.actionMyRouteDetailFragmentToSuccessFragment(confirmMsg)
        navigate(modifyTripSuccessDirection)

        val bundle = Bundle()
        bundle.putString("screenname", "K Dash Route Detail Screen")
        bundle.putString("eventCategory", "k_dash_navigation")
        bundle.putString("eventAction", "route_details_interaction")
        bundle.putString("eventLabel", "Delete")
        bundle.putString("ride_name", trip?.getName())
        bundle.putString("route_type", trip?.getVisibility()?.value.toString().uppercase(Locale.getDefault()))
        bundle.putString("ride_category", trip?.getRideCategory()?.lowercase(Locale.getDefault()))
        bundle.putString("difficulty_level", trip?.getDifficulty()?.lowercase(Locale.getDefault()))
        bundle.putString("terrain", trip?.getTerrain()?.lowercase(Locale.getDefault()))
        bundle.putString("source",  "NA")
        bundle.putString("destination", "NA")
        bundle.putString("Journey_time", routeViewModel.duration.value)
        bundle.putString("Journey_kms", routeViewModel.distance.value)
        bundle.putString("ride_start_time", routeViewModel.startTime.value)
        bundle.putString("ride_end_time", routeViewModel.endTime.value)
        bundle.putString("avg_speed", "NA")
        bundle.putString("header_title", routeViewModel.rideName.value)
        bundle.putString("recorded_summary_id", recordedSummaryId)
        if (REApplication.getInstance().isConnectedToBike) {
            bundle.putString("connection_status", "active")
            bundle.putString("deviceName", REApplication.getInstance().connectedBikeId)
        } else {
            bundle.putString("connection_status", "inactive")
            bundle.putString("deviceName", "NA")
        }
        AppUtils.trackEvent("k_dash_navigation", bundle)
    }

    override fun onDeleteError(error: String?) {
        hideLoading()
        // The loading indicator is hidden and the user stays on this screen.
        Toast.makeText(requireContext(), "Please try later", Toast.LENGTH_LONG).show()
    }


    override fun onPlaceError(errorMessage: String) {
        hideLoading()

        // Fallback for a failed or empty reverse geocode. Navigation still goes ahead, using the
        // stored destination name and end location with an empty place id.
        val place = Place.builder()
            .setName(routeViewModel.destinationName)
            .setId("")
            .setLatLng(routeViewModel.endLocation.value)
            .build()
        navigateToPlace(place)
    }


    override fun onPlaceDetailResponse(response: Response<RidesResponse>) {
        hideLoading()
        // A null body only shows a toast, and the user stays on this screen.
        if (response.body() != null) {
            val placeDetailResponse = response.body()!!
            // Only the first result is used; an empty list falls back to the stored end location.
            // The name and coordinates still come from the view model, not from the
            // result.
            val placeResult: PlaceResult = placeDetailResponse.results.firstOrNull() as PlaceResult?
                ?: return onPlaceError("No results")
            val place = Place.builder()
                .setName(routeViewModel.destinationName)
                .setId(placeResult.id)
                .setLatLng(routeViewModel.endLocation.value)
                .build()
            navigateToPlace(place)
        } else {
            Toast.makeText(requireContext(), "Place Detail API failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onUnsavedTripError(error: String?) {
        // Only logged: no message is shown and the map is not attached, so the screen stays
        // without route data.
        Log.e("onFetchUnsavedSingleTripFailure: ", "fail")
    }


    override fun onUnsavedTripFound(unsavedTrip: UnsavedTrip?) {
        // TypeToken keeps the generic list type at runtime, which Gson needs to build PhotoItem
        // objects rather than plain maps.
        val type = object : TypeToken<ArrayList<PhotoItem?>?>() {}.type
        // The photos arrive as a JSON string; a null or empty string skips them.
        if (!unsavedTrip?.bitmapList.isNullOrEmpty()) {
            val photoUrls: List<PhotoItem> = Gson().fromJson(unsavedTrip?.bitmapList, type)
            if (!photoUrls.isNullOrEmpty()) {
                imageItems.clear()
                imageItems.addAll(photoUrls)
                setImageAdapter(imageItems)
            }
        }
        // route must be set before applyTripDetails, which reads the breadcrumbs from it.
        routeViewModel.route.value = unsavedTrip?.bct
        route = unsavedTrip?.bct
        // With a null trip, route stays null and the details step is skipped. The map is still
        // attached but draws nothing.
        if (unsavedTrip != null) {
            applyTripDetails(unsavedTrip)
        }
        attachMapView()
    }

    /**
     * Creates and resumes the map view and requests the map.
     *
     */
    private fun attachMapView() {
        // onCreate gets a null bundle, so no saved map state is restored. onResume follows at once
        // because the fragment's own onResume may already have run while the flag was false.
        binding.mapView.onCreate(null)
        mapViewCreated = true
        binding.mapView.onResume()
        // The map is delivered later in onMapReady.
        binding.mapView.getMapAsync(this)
    }

    private fun applyTripDetails(unsavedTrip: UnsavedTrip) {
        // Same precondition as displayTrip: the trail must hold at least one breadcrumb.
        val points = route?.breadcrumbs!!

        routeViewModel.startLocation.value =
            LatLng(points[0].location.latitude, points[0].location.longitude)
        routeViewModel.endLocation.value =
            LatLng(points[points.size - 1].location.latitude, points[points.size - 1].location.longitude)

        val tags = unsavedTrip.tripBody.getTags()
        if(!tags.isNullOrEmpty()) {
            // The cast requires the tags list to be an ArrayList at runtime.
            setTags(tags as ArrayList<String>)
        }
        // The new Trip lives only in the view model; the trip field is left unset.
        val trip = Trip()
        // Copy the unsaved trip's details into a Trip for display
        trip.name = unsavedTrip.tripBody?.getName()
        trip.description = unsavedTrip.tripBody?.getDescription()
        trip.terrain = unsavedTrip.tripBody?.getTerrain()
        trip.rideCategory = unsavedTrip.tripBody?.getRideCategory()
        trip.difficulty = unsavedTrip.tripBody?.getDifficulty()
        //Set the values with live data
        routeViewModel.trip.value = trip
        // Details, bottom and tags sections are hidden for an unsaved trip, so the tags set above
        // are not visible.
        binding.detailsLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.tagsLayout.visibility = View.GONE
    }

    override fun onRouteList(trip: Trip?) {
        // A null trip leaves route null and skips the display, but the map view is still attached.
        route = trip?.let { toTrack(it) }
        this.trip = trip
        if (trip != null) {
            displayTrip(trip)
        }
        attachMapView()
    }

    override fun onRouteError(error: String?) {
        // Only the loading indicator and a toast are handled; no map is attached on this path.
        hideLoading()
        Toast.makeText(requireContext(), "Failed to load trip", Toast.LENGTH_SHORT).show()
    }
}
