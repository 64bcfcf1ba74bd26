/*
 * Holds the navigation and place-sheet state as LiveData fields and as plain lists and maps that
 * screens read and write directly. An observer registered at construction keeps the navigation
 * icon in step with selectedPlace. fetchRoute asks a Navigator for the route to the selected place
 * and publishes the formatted duration and distance. Several properties are getters that return
 * another field's LiveData, so two names can refer to one object and a single write reaches the
 * observers of both.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location

import app.places.PoiSearchResult
import app.navigation5.NavigationUtils
import app.settings.ConfigurationPrefManager
import poi2.CuratedPoi
import weather2.WeatherInfo

import com.google.android.gms.maps.model.Marker

class NavigationViewModel2 : ViewModel() {


    var mode = 0


    /**
     * _navIcon is private and exposed only as the read-only navIconData, so only the observer
     * below changes it. It starts at the microphone icon, which matches selectedPlace having no
     * value yet.
     */
    private val _navIcon = MutableLiveData(R.drawable.ic_mic_navigation)
    val navIconData: LiveData<Int> = _navIcon
    val selectedPlace = MutableLiveData<Place?>()

    /**
     * observeForever needs no lifecycle owner and must be called on the main thread, so this view
     * model has to be created there. A non-null place switches the icon to the close icon, and
     * null switches it back.
     */
    init {
        selectedPlace.observeForever { place ->
            _navIcon.value = if (place != null) R.drawable.ic_nav_close
            else R.drawable.ic_mic_navigation
        }
    }

    val originLocation = MutableLiveData<Location?>()
    val destinationLocation = MutableLiveData<Location?>()

    val routeLoading = MutableLiveData(false)
    val searchQuery = MutableLiveData<String>()
    val panelVisible = MutableLiveData(false)


    val mapVisible = MutableLiveData(false)
    val fabVisible = MutableLiveData(false)
    val searchEnabled = MutableLiveData(false)
    val bannerVisible = MutableLiveData(false)
    val routeEnabled = MutableLiveData(true)
    val recenterVisible = MutableLiveData(false)
    val voiceEnabled = MutableLiveData(false)
    val muteEnabled = MutableLiveData(false)
    val nextManeuver = MutableLiveData<String?>()

    /**
     * postValue lets a guidance callback on any thread set the instruction. Observers receive it
     * on the main thread, and of several posts made before then, only the last is delivered.
     */
    fun setNextManeuver(instruction: String?) = nextManeuver.postValue(instruction)

    // Guidance screen state: trip totals for analytics, camera zoom, ride recording and panels.
    val journeyTime = MutableLiveData<String?>()
    val journeyKms = MutableLiveData<String?>()
    val isRecording = MutableLiveData(false)
    val navigationData = MutableLiveData<String>()
    /**
     * mapZoom is a plain field, not LiveData, so setMapZoom notifies no one and readers must call
     * getMapZoom.
     */
    private var mapZoom = 0f
    private val navigating = MutableLiveData(false)
    private val deviceNavigation = MutableLiveData(false)
    private val weatherUpdated = MutableLiveData(false)
    private val weatherForWaypoint = MutableLiveData(false)
    private val alternateSheet = MutableLiveData(false)
    private val status = MutableLiveData<String?>()

    fun getMapZoom() = mapZoom

    fun setMapZoom(zoom: Float) {
        mapZoom = zoom
    }

    fun isNavigating() = navigating

    /**
     * setValue notifies observers at once and must be called on the main thread, unlike the
     * postValue in setNextManeuver.
     */
    fun setNavigationActive(active: Boolean) {
        navigating.value = active
    }

    fun isDeviceNavigation() = deviceNavigation
    fun getWeatherUpdated() = weatherUpdated
    fun isWeatherForWaypoint() = weatherForWaypoint
    fun sheetMode() = alternateSheet
    fun statusMessage() = status


    val steps: MutableList<PoiSearchResult> = ArrayList()
    val alternatives: MutableList<CuratedPoi?> = ArrayList()
    var currentTitle = ""

    var places: MutableList<Place> = ArrayList()

    val cache = HashMap<String, WeatherInfo>()


    val durationText = MutableLiveData<String?>()
    val distanceText = MutableLiveData<String?>()
    val distanceReady = MutableLiveData(false)

    val markers: MutableMap<Int, Marker> = HashMap()

    var poiType = ""
    val poiResults: MutableList<CuratedPoi> = ArrayList()
    val searchResults: MutableList<PoiSearchResult> = ArrayList()
    val curatedPoiList: MutableList<CuratedPoi> = ArrayList()
    val placeCache = HashMap<String, Place>()
    var collapsedHeight = 0

    val selectedLocation = MutableLiveData<Location?>()
    // The place on show: the place sheet binds originLocation's name, address and distance.
    val currentLocation get() = originLocation
    val placeDetails = MutableLiveData<Place?>()
    val selectedPlaceDetails = MutableLiveData<Place?>()
    val directionTarget = MutableLiveData<Place?>()
    // The saved message's sheet shows while voiceEnabled is set, with searchQuery as its text.
    val toastMessage get() = searchQuery
    val message = MutableLiveData<String?>()
    val loadingState = MutableLiveData(false)
    val saveInProgress = MutableLiveData(false)
    val saveEnabled = MutableLiveData(false)
    val saveSucceeded = MutableLiveData(false)
    /**
     * Returns the same LiveData as voiceEnabled, so a write through either name reaches the
     * observers of both.
     */
    val locationSaved get() = voiceEnabled
    val nameExists = MutableLiveData(false)
    val renameSuccess = MutableLiveData(false)
    val locationRestored = MutableLiveData(false)
    val refreshPending = MutableLiveData(false)
    val quickAccessVisible = MutableLiveData(false)
    val listVisible = MutableLiveData(false)
    val saveLocationVisible = MutableLiveData(false)
    val routeDetailsVisible = MutableLiveData(false)
    val renameVisible = MutableLiveData(false)
    // The save sheet shows while recenterVisible is set.
    val isSaveLocationVisible get() = recenterVisible
    val isPlaceSelected = MutableLiveData(false)
    val isSavingFromRoute = MutableLiveData(false)
    val isMessageVisible = MutableLiveData(false)
    val isLocationNameEntered = MutableLiveData(false)
    val isLocationSave = MutableLiveData(false)
    val isRouteActive = MutableLiveData(false)
    val isRouteLoaded = MutableLiveData(false)
    val isRouteListShown = MutableLiveData(false)
    val isVoiceOver = MutableLiveData(false)
    val hasSelectedRoute = MutableLiveData(false)
    val curatedPoiSelected = MutableLiveData(false)



    /**
     * Clears the shown duration and distance right away, then asks the Navigator for route
     * information to the selected place, using routing options built from the preferences with
     * alternates enabled. The result listener fills both texts from time-and-distance entry 0, or
     * leaves them null when there is none. distanceReady becomes true in both branches, so
     * observers learn that the request has finished either way.
     */
    fun fetchRoute(navigator: Navigator, configurationPrefManager: ConfigurationPrefManager) {
        durationText.setValue(null)
        distanceText.setValue(null)

        // With no selected place the waypoint is null, and that null is passed to fetchRouteInfo
        // as it is.
        val waypoint = selectedPlace.value?.let { NavigationUtils.toWaypoint(it) }

        navigator.fetchRouteInfo(
            waypoint,
            NavigationUtils.buildRoutingOptionsWithAlternates(
                configurationPrefManager
            )
        )
            .setOnResultListener { routeInfo ->
                val tad = routeInfo.getTimeAndDistance(0)
                if (tad != null) {
                    durationText.setValue(NavigationUtils.formatDuration(tad.seconds))
                    distanceText.setValue(
                        NavigationUtils.formatDistanceText(
                            tad.meters
                        )
                    )
                    distanceReady.setValue(true)
                } else {
                    durationText.setValue(null)
                    distanceText.setValue(null)
                    distanceReady.setValue(true)
                }
            }
    }

}
