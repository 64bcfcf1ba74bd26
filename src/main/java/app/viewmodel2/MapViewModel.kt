/*
 * Holds the map screen's state as LiveData flags and plain fields, and draws routes onto a
 * GoogleMap that each caller passes in. Route drawing reads the Route in routeData and turns its
 * trace into polylines through RoutePolylineBuilder. The polyline field keeps the last polyline
 * added, and updateRouteProgress later rewrites that polyline's points as the trip advances.
 * fetchClusterInfo reads a per-user Firestore document, fetchAddress reverse geocodes a Location
 * to a country code, and buildDirectionsClient assembles a MatchService from app URLs and keys.
 * Each of these three reports through a callback or a return value, not through the LiveData
 * fields.
 */
package app.viewmodel2

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.device.DeviceBundle
import app.matching.MatchService
import app.picture.MediaFormat as MediaFormat2
import app.more.RouteTracker
import app.navigation5.RoutePolylineBuilder
import app.navigation5.RouteTraceOptions
import app.service.callbacks.AddressListener
import app.service.callbacks.ClusterCallback
import models.LocationFix
import models.Distance
import app.navigation4.RouteProgress as RouteProgress2
import navigation.route.Route
import navigation.route.RouteTrace
import directions.DirectionsConfiguration
import directions.DirectionsRouteCalculator
import directions.GoogleDirectionsApiCredentials
import analytics.AppUtils
import analytics.MapUtils
import analytics.Logger.logException
import analytics.Logger.logVerbose
import ride.track.BreadcrumbTrail
import logging.CrashReporter
import network.HttpClientFactory
import com.google.android.libraries.navigation.Waypoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.model.Place
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Locale

/**
 * Every map call here takes the GoogleMap as a parameter; the class keeps no map reference of its
 * own, only the Polyline last drawn on it.
 */
class MapViewModel : ViewModel() {

    /*Status update flag*/
    val statusText = MutableLiveData<String>()
    /**
     * Flags built with false hand that value to a new observer at once, while statusText starts
     * with no value, so its observers hear nothing until the first write.
     */
    var loadingFlag = MutableLiveData(false)


    //cluster data
    var clusterEnabled = MutableLiveData(false)

    //polyline
    lateinit var polyline: Polyline
    val routeBuilder = RouteTracker()
    var routeListener: RouteTracker.Summary? = null



    var startLocation: MutableLiveData<Location>? = MutableLiveData()
    val currentLocation = MutableLiveData<Location>()
    val clusterInfo = MutableLiveData<BreadcrumbTrail>()


    //map controls
    var trafficEnabled = MutableLiveData(false)
    var satelliteEnabled = MutableLiveData(false)
    var nightModeEnabled = MutableLiveData(false)
    var cameraLocked = MutableLiveData(false)
    var compassEnabled = MutableLiveData(false)
    var zoomEnabled = MutableLiveData(false)
    var tiltEnabled = MutableLiveData(false)
    var indoorEnabled = MutableLiveData(false)
    private val trackingEnabled = MutableLiveData(false)

    //direction
    val overviewShown = MutableLiveData(false)
    val detourShown = MutableLiveData(false)
    val trafficShown = MutableLiveData(false)


    //selected place
    var selectedPlace = MutableLiveData<Place?>()

    /**
     * Both fields start with a MediaFormat2 built from four fixed constructor arguments, so an
     * observer receives that value before any write.
     */
    val startConfig = MutableLiveData(MediaFormat2(5, 1, 409600, 200))
    val endConfig = MutableLiveData(MediaFormat2(2, 1, 102400, 500))


    var zoomLevel = -1
    var pathWidth = 10f
    private var waypointGroups: List<List<Waypoint>> = emptyList()
    var recalculating = MutableLiveData(false)
    var drawingEnabled = MutableLiveData(false)
    var lastAddress: String? = ""
    var lastTitle: String? = ""
    var lastDescription: String? = ""

    val followEnabled = MutableLiveData(false)
    /**
     * routeData is a nullable var; showRouteMarkers and drawRoute read it through safe calls, so a
     * null reference or an empty LiveData makes both draw no route.
     */
    var routeData: MutableLiveData<Route>? = MutableLiveData()
    val distanceVisible = MutableLiveData(false)
    val timeVisible = MutableLiveData(false)
    private var clusterBundle = MutableLiveData<DeviceBundle>()

    /**
     * Removes the stored polyline, then clears every marker, polyline and overlay from the map, so
     * a redraw starts from an empty map. The isInitialized check skips the removal before any
     * route has been drawn. A null map throws inside the try, where the exception is only logged,
     * so the caller carries on.
     */
    private fun resetPolyline(googleMap: GoogleMap?) {
        try {
            if (::polyline.isInitialized) polyline.remove()
            googleMap!!.clear()
        } catch (ex: Exception) {
            logException(ex)
        }
    }

    /**
     * Turns the route's trace into a list of PolylineOptions and adds each one to the map at width
     * 20, whatever width the options carried. The polyline field ends up holding only the last one
     * added, so resetPolyline's remove() reaches just that piece and relies on clear() for the
     * rest.
     */
    private fun drawPolylines(
        context: Context,
        googleMap: GoogleMap,
        route: Route,
        alternative: Boolean
    ) {
        val routeTrace = route.routeTrace
        val list = RoutePolylineBuilder().createPolylines(
            routeTrace,
            RouteTraceOptions(false, false, 2f)
        )
        for (options in list) {
            polyline = googleMap.addPolyline(options)
            polyline.setClickable(true)
            polyline.setWidth(20f)
            polyline.setJointType(2)
            polyline.setGeodesic(true)
            // Alternative routes are gray at z-index 0 and the main route blue at z-index 1, so
            // where both cover the same ground the blue line is drawn on top.
            if (alternative) {
                polyline.setColor(ContextCompat.getColor(context, R.color.map_gray))
                polyline.setZIndex(0f)
            } else {
                polyline.setColor(ContextCompat.getColor(context, R.color.map_blue))
                polyline.setZIndex(1f)
            }
            // The tag carries the Route itself, so getTag on a clicked polyline gives back the
            // route it belongs to.
            polyline.setTag(route)
        }
    }

    /**
     * Forwards all four arguments unchanged to drawPolylines.
     */
    private fun drawPolylinesFor(
        context: Context,
        googleMap: GoogleMap,
        route: Route,
        alternative: Boolean
    ) {
        drawPolylines(context, googleMap, route, alternative)
    }

    /**
     * Clears the map, then draws the same routeData route twice, first in gray alternative style
     * and then in blue main style. The blue copy therefore sits above the gray one, and the
     * polyline field points at a blue piece. With no route in routeData the map is simply left
     * cleared.
     */
    fun showRouteMarkers(context: Context, googleMap: GoogleMap) {
        resetPolyline(googleMap)
        val route = routeData?.value
        if (route != null) {
            drawPolylinesFor(context, googleMap, route, true)
            drawPolylinesFor(context, googleMap, route, false)
            val startIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_start_icon)
            // The start marker options are built but not added to the map
            MarkerOptions().position(route.routeData?.origin?.latitude?.let { lat ->
                route.routeData?.origin?.longitude?.let { lng ->
                    LatLng(lat, lng)
                }
            }).icon(startIcon)
                .draggable(false)
            // The end marker is skipped when the destination or its coordinates are
            // missing.
            val endIcon = BitmapDescriptorFactory.defaultMarker()
            val endLatLng = route.routeData?.destination?.latitude?.let { lat ->
                route.routeData.destination?.longitude?.let { lng ->
                    LatLng(lat, lng)
                }
            }
            if (endLatLng != null) {
                googleMap.addMarker(
                    MarkerOptions().position(endLatLng).icon(endIcon)
                        .draggable(false)
                )
            }
        }
    }

    /**
     * Fits the camera to the bounds that MapUtils.buildPath computes for the trace, with 90 pixels
     * of padding on each side. When buildPath gives null, the camera stays put and distanceVisible
     * is left as it was.
     */
    fun showRouteTrace(routeTrace: RouteTrace, googleMap: GoogleMap) {
        val bounds = MapUtils.buildPath(routeTrace)
        if (bounds != null) {
            val update = CameraUpdateFactory.newLatLngBounds(bounds, 90)
            // animateCamera with a bounds update throws if the map has not been laid out yet. The
            // catch logs that and leaves distanceVisible unchanged, so it turns true only once the
            // camera move has started.
            try {
                googleMap.animateCamera(update)
                distanceVisible.value = true
            } catch (ex: Exception) {
                logException(ex)
            }
        }
    }

    /**
     * Unlike showRouteMarkers, this does not clear the map first, so each call adds another set of
     * polylines and markers. It draws the route in main-route style only, marks the origin and
     * then fits the camera to the trace. Nothing happens when routeData holds no route or the
     * route has no trace.
     */
    fun drawRoute(context: Context, googleMap: GoogleMap) {
        val route = routeData?.value
        val routeTrace = route?.routeTrace
        if (route != null && routeTrace != null) {
            val list = RoutePolylineBuilder().createPolylines(
                routeTrace,
                RouteTraceOptions(false, false, 2f)
            )
            for (options in list) {
                polyline = googleMap.addPolyline(options)
                polyline.setClickable(true)
                polyline.setWidth(20f)
                polyline.setJointType(2)
                polyline.setGeodesic(true)
                polyline.setColor(ContextCompat.getColor(context, R.color.map_blue))
                polyline.setZIndex(1f)
                polyline.setTag(route)
            }
            // The provider string given to Location is only a label; only latitude and longitude
            // are set and passed on.
            val startLocation = Location("origin").apply {
                latitude = route.routeData.origin.latitude
                longitude = route.routeData.origin.longitude
            }
            // This call only places the origin marker; the camera move comes from showRouteTrace
            // on the next line.
            centerOnLocation(startLocation, googleMap)
            showRouteTrace(routeTrace, googleMap)
        }
    }

    /**
     * Despite its name, this only adds a non-draggable marker at the location, tinted with hue 120
     * of the 0 to 360 hue range. It leaves the camera where it is.
     */
    fun centerOnLocation(startLocation: Location, googleMap: GoogleMap) {
        val startIcon = BitmapDescriptorFactory.defaultMarker(120f)
        googleMap.addMarker(
            MarkerOptions().icon(startIcon)
                .position(LatLng(startLocation.latitude, startLocation.longitude)).draggable(false)
        )
    }

    /**
     * Replaces the points of the last drawn polyline with the remaining path from routeProgress,
     * so the line shrinks to the part of the route still ahead. Before any polyline has been
     * drawn, the call does nothing. When the route was drawn in several pieces, only the last
     * piece is rewritten and the others keep their full paths.
     */
    fun updateRouteProgress(location: LocationFix, routeProgress: RouteProgress2) {
        if (::polyline.isInitialized) {
            val path = routeProgress.remainingPolyline
            val pointList = path.pointList
            // setPoints takes LatLng values, so each point of the remaining path is copied into a
            // new LatLng.
            val points = mutableListOf<LatLng>()
            for (point in pointList) {
                points.add(LatLng(point.latitude, point.longitude))
            }
            polyline.setPoints(points)
            polyline.setZIndex(1f)
            logVerbose(
                "RemainingRouteDistance",
                "Remaining Distance = " + routeProgress.remainingDistance.meters
            )
        }
    }

    /**
     * Reads the document named ClusterInfo from a Firestore collection named after the logged-in
     * user's id, and calls the listener exactly once. It passes a DeviceBundle when the document
     * exists, and null when nobody is logged in, the document is missing or the read fails. The
     * logged-out case answers at once on the calling thread; the others answer later from the
     * Firestore task listeners.
     */
    fun fetchClusterInfo(listener: ClusterCallback) {
        if (REApplication.getInstance().loginResponse != null && REApplication.getInstance().loginResponse.data != null) {
            FirebaseFirestore.getInstance().collection(
                REApplication.getInstance().loginResponse.data.user.userId
            ).document("ClusterInfo").get()
                .addOnSuccessListener { documentSnapshot ->
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        // The document's field map is written to JSON and parsed back, so Gson
                        // fills each DeviceBundle field from the document field of the same name
                        // and drops fields with no match.
                        val gson = Gson()
                        listener.onClusterInfoReceived(
                            gson.fromJson(
                                gson.toJson(documentSnapshot.data),
                                DeviceBundle::class.java
                            )
                        )
                    } else {
                        listener.onClusterInfoReceived(null)
                    }
                }
                .addOnFailureListener { e ->
                    CrashReporter.report(
                        null,
                        REApplication.getInstance()
                            .loginResponse.data.user.userId + "/ClusterInfo", e.message
                    )
                    listener.onClusterInfoReceived(null)
                }
        } else {
            listener.onClusterInfoReceived(null)
        }
    }

    /**
     * Asks for at most one address for the point and passes that address's country code, which may
     * itself be null, to onCountryCodeFound. When no address comes back, it calls onError with the
     * app's error string.
     */
    @Throws(IOException::class)
    private fun reverseGeocode(context: Context, geocoder: Geocoder, latLng: LatLng, listener: AddressListener) {
        val latitude = latLng.latitude
        val longitude = latLng.longitude
        var countryCode: String? = null

        // From API 33, the listener form of getFromLocation answers asynchronously. Below that,
        // the deprecated blocking call runs on the calling thread and may throw IOException, which
        // the @Throws declaration lets fetchAddress catch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(latitude, longitude, 1) { addresses ->
                if (addresses.isNotEmpty()) {
                    countryCode = addresses[0].countryCode
                    listener.onCountryCodeFound(countryCode)
                } else {
                    listener.onError(context.getString(R.string.error))
                }
            }
        } else {
            //noinspection deprecation
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            // The older call's result is treated as nullable, and both null and an empty list go
            // to onError.
            if (addresses != null && addresses.isNotEmpty()) {
                countryCode = addresses[0].countryCode
                listener.onCountryCodeFound(countryCode)
            } else {
                listener.onError(context.getString(R.string.error))
            }
        }
    }

    /**
     * A null location goes straight to onError. Any exception from the lookup, such as an
     * IOException on the blocking path, first triggers onError and is then logged. The Geocoder
     * uses the device's default locale.
     */
    fun fetchAddress(context: Context, location: Location?, listener: AddressListener) {
        val latLng = location?.let { LatLng(it.latitude, it.longitude) }
        if (latLng != null) {
            val geocoder = Geocoder(context, Locale.getDefault())
            try {
                reverseGeocode(context, geocoder, latLng, listener)
            } catch (ex: Exception) {
                listener.onError(context.getString(R.string.error))
                logException(ex)
            }
        } else {
            listener.onError(context.getString(R.string.error))
        }
    }

    /**
     * Builds a new DirectionsRouteCalculator on each call, configured with one base URL from
     * AppUtils for both the directions and the snap-to-roads endpoints. The endpoints are appended
     * as relative paths, and the authentication header, SSL configuration and Google API key come
     * from AppUtils and HttpClientFactory. A GeneralSecurityException raised while building the
     * configuration is logged here.
     */
    fun buildDirectionsClient(): MatchService {
        var directionsConfig: DirectionsConfiguration? = null
        try {
            directionsConfig = DirectionsConfiguration.Builder()
                .withAuthenticationHeader(AppUtils.getAuthenticationHeader())
                .withGoogleDirectionsApiBaseUrl(AppUtils.getMobileappbaseURLs().tbtURL)
                .withGoogleDirectionsEndpoint("tbt/directions/json")
                .withGoogleRoadsApiBaseUrl(AppUtils.getMobileappbaseURLs().tbtURL)
                .withGoogleSnapToRoadsEndpoint("tbt/v1/snapToRoads")
                .withSslConfiguration(HttpClientFactory.getSslConfiguration())
                .build()
        } catch (e: GeneralSecurityException) {
            logException(e)
        }
        return DirectionsRouteCalculator(
            GoogleDirectionsApiCredentials(
                AppUtils.getREGoogleKeys().apiKey
            ), directionsConfig!!
        )
    }

    // Trip state shared by the navigation screens: the places of the trip, the display state and
    // the one-shot commands from the dash (each observer writes false back once handled).
    private var places: MutableList<Place> = ArrayList()
    /**
     * allPlaces is a val with no setter, so callers change it only by mutating the list from
     * getAllPlaces; places and selectedPlaces can also be replaced whole.
     */
    private val allPlaces: MutableList<Place> = ArrayList()
    private var selectedPlaces: MutableList<Place> = ArrayList()
    private val multiStopEnabled = MutableLiveData(false)
    private val pipMode = MutableLiveData(false)
    private val pipCommand = MutableLiveData(false)
    private val skipStopCommand = MutableLiveData(false)
    private val startNavigationCommand = MutableLiveData(false)
    private val stopProjectionCommand = MutableLiveData(false)
    private val shouldStart = MutableLiveData(false)
    private val weatherVisible = MutableLiveData(false)
    private val detailsVisible = MutableLiveData(false)
    private val tripperConnected = MutableLiveData(false)
    private val showRecenter = MutableLiveData(false)
    private val networkConnected = MutableLiveData(false)
    private val routeLabelText = MutableLiveData<String?>()
    private val testingModeEnabled = MutableLiveData(false)
    val snapshotOnCallTrigger = MutableLiveData(false)
    val isAnalogModeActive = MutableLiveData(false)
    /**
     * This refers to the application's clusterConnected object, read once when the view model is
     * created, so every view model instance shares that same object.
     */
    val isDeviceConnected = REApplication.getInstance().clusterConnected
    val connectedDeviceId = MutableLiveData<String?>()
    val isRouteActive = MutableLiveData(false)
    val placeName = MutableLiveData<String?>()
    val routeDistance = MutableLiveData<Distance>()

    /**
     * Returns the list itself, not a copy, so a caller's edits change this view model's state
     * directly.
     */
    fun getPlaces() = places

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here
     * as well.
     */
    fun setPlaces(list: MutableList<Place>) {
        places = list
    }

    fun getAllPlaces() = allPlaces

    fun getSelectedPlaces() = selectedPlaces

    fun setSelectedPlaces(list: MutableList<Place>) {
        selectedPlaces = list
    }

    /**
     * These getters hand out the MutableLiveData objects themselves, so screens can both observe
     * them and write them; the command flags rely on this to have false written back.
     */
    fun getMultiStopEnabled() = multiStopEnabled
    fun getPipMode() = pipMode
    fun getPipCommand() = pipCommand
    fun getSkipStopCommand() = skipStopCommand
    fun getStartNavigationCommand() = startNavigationCommand
    fun getStopProjectionCommand() = stopProjectionCommand
    fun getShouldStart() = shouldStart
    fun getWeatherVisible() = weatherVisible
    fun getDetailsVisible() = detailsVisible
    fun getTripperConnected() = tripperConnected
    fun getShowRecenter() = showRecenter
    fun networkState() = networkConnected
    fun routeLabel() = routeLabelText
    fun testingMode() = testingModeEnabled

    /**
     * postValue lets this run on any thread. The value reaches observers later on the main thread,
     * and when several posts arrive before then, only the last one is delivered.
     */
    fun setRouteDistance(distance: Distance) {
        routeDistance.postValue(distance)
    }
}
