/*
 * Turns two map points into a sized "Start To Destination" title, and turns a trip and its
 * recorded trail into display strings and icon resources. Observers registered at construction
 * drive everything: writing to locationUpdates reverse-geocodes the points, writing to rideDetails
 * or tripSummary fills the detail fields, and writing to either enable flag swaps an icon.
 * Geocoded place names are kept in startAddress and destinationAddress, and the title is built
 * from them once both are known. lastLocation must already hold the start point when
 * locationUpdates receives the destination, because only locationUpdates triggers geocoding.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.Logger
import app.navigation5.NavigationUtils
import app.navigation5.RouteSharer
import com.google.android.gms.maps.model.LatLng
import app.trip2.RoadType
import app.trip2.Trip
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType
import com.galletor.reprime.R
import models.Distance
import ride.track.BreadcrumbTrail
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * ViewModel that reverse-geocodes locations to build a route title
 * ("Start To Destination") and exposes trip details.
 */
class RouteInfoViewModel(application: Application) : AndroidViewModel(application) {

    // ── Location / address state ────────────────────────────────────────────

    private var startAddress: String? = null
    /**
     * Filled from the geocoder result for the end point; the title is only built once both this
     * and startAddress are non-null.
     */
    var destinationAddress: String? = null
        private set

    // ── Route title ─────────────────────────────────────────────────────────

    private val routeTitleData = MutableLiveData<SpannableString?>()
    val routeTitle: LiveData<SpannableString?> = routeTitleData

    /**
     * Each write here geocodes the destination, and the start point too if one is set, through
     * onLocationChanged.
     */
    val locationUpdates = MutableLiveData<LatLng?>()
    /**
     * Holds the start point; it is only read when locationUpdates changes, so writing here alone
     * changes nothing.
     */
    val lastLocation = MutableLiveData<LatLng?>()

    // ── Route info ──────────────────────────────────────────────────────────

    private val routeIconData = MutableLiveData<Int?>()
    val routeIcon: LiveData<Int?> = routeIconData

    private val visibilityLabelData = MutableLiveData<String?>()
    val visibilityLabel: LiveData<String?> = visibilityLabelData

    private val startTimeData = MutableLiveData<String?>()
    val startTime: LiveData<String?> = startTimeData

    private val endTimeData = MutableLiveData<String?>()
    val endTime: LiveData<String?> = endTimeData

    private val distanceText = MutableLiveData<String?>()
    val distance: LiveData<String?> = distanceText

    private val rideNameData = MutableLiveData<String?>()
    val rideName: LiveData<String?> = rideNameData

    private val rideSubtitleData = MutableLiveData<String?>()
    val rideSubtitle: LiveData<String?> = rideSubtitleData

    private val difficultyData = MutableLiveData<String>()
    val difficulty: LiveData<String> = difficultyData

    private val roadTypeData = MutableLiveData<String>()
    val roadType: LiveData<String> = roadTypeData

    private val rideTypeData = MutableLiveData<String>()
    val rideType: LiveData<String> = rideTypeData

    private val roadIconData = MutableLiveData<Int>()
    val roadIcon: LiveData<Int> = roadIconData

    private val tagsData = MutableLiveData<String?>()
    private val tagsLive: LiveData<String?> = tagsData

    private val durationData = MutableLiveData<String?>()
    val duration: LiveData<String?> = durationData

    val rideDetails = MutableLiveData<Trip?>()

    val tripSummary = MutableLiveData<BreadcrumbTrail?>()

    // ── Save / update affordances ───────────────────────────────────────────

    private val saveRouteIconData = MutableLiveData<Int?>(R.drawable.ic_save_route_disable)
    private val saveRouteIcon: LiveData<Int?> = saveRouteIconData
    /**
     * Its initial false is delivered to the observer in init straight away, so the save icon stays
     * disabled until true is written.
     */
    val saveRouteEnabled = MutableLiveData<Boolean>(false)

    private val updateIconData = MutableLiveData<Int?>(R.drawable.ic_update_disabled)
    private val updateIcon: LiveData<Int?> = updateIconData
    val updateEnabled = MutableLiveData<Boolean>(false)

    // ── Misc ────────────────────────────────────────────────────────────────

    val skipHint = MutableLiveData(application.getString(R.string.skip_record_alert_hint))

    val skipLabel = MutableLiveData(application.getString(R.string.skip))

    // ── Names the route screens and their bindings read ─────────────────────

    val trip get() = rideDetails
    val route get() = tripSummary
    /** Setting start, then end, builds the "Start To Destination" title. */
    val startLocation get() = lastLocation
    val endLocation get() = locationUpdates
    val destinationName get() = destinationAddress
    val visibility get() = routeIcon
    val rideCategory get() = rideType
    val terrain get() = roadType
    val level get() = difficulty
    val icon get() = visibilityLabel
    val progress get() = roadIcon
    val span get() = routeTitle
    val title get() = startTime
    val subTitle get() = endTime
    val description get() = distance
    val hint get() = duration
    val isUpdateEnabled get() = updateEnabled
    val updateEnable: LiveData<Boolean> get() = saveRouteEnabled
    val firstData get() = skipLabel
    val secondData get() = skipHint

    /**
     * observeForever takes no lifecycle owner, so these observers receive every value until they
     * are removed. LiveData created with a value, like the two enable flags, notifies at
     * registration; the others wait for their first write.
     */
    init {
        locationUpdates.observeForever { newLocation -> onLocationChanged(application, newLocation) }
        rideDetails.observeForever { trip -> updateRideDetails(application, trip) }
        tripSummary.observeForever { breadcrumbTrail -> updateTripSummary(breadcrumbTrail) }
        saveRouteEnabled.observeForever { value -> updateSaveRouteIcon(value) }
        updateEnabled.observeForever { value -> updateUpdateIcon(value) }
    }

    /**
     * Maps the flag to the enabled or disabled save icon.
     */
    private fun updateSaveRouteIcon(isSaved: Boolean) {
        if (isSaved) {
            saveRouteIconData.setValue(R.drawable.ic_save_route_enable)
        } else {
            saveRouteIconData.setValue(R.drawable.ic_save_route_disable)
        }
    }

    private fun updateUpdateIcon(isSaved: Boolean) {
        if (isSaved) {
            updateIconData.setValue(R.drawable.ic_update)
        } else {
            updateIconData.setValue(R.drawable.ic_update_disabled)
        }
    }

    // ── Address resolution ──────────────────────────────────────────────────

    private fun applyAddresses(addresses: List<Address>?, start: Boolean) {
        // A null or empty list changes nothing, so a failed lookup keeps the previously resolved
        // name.
        if (addresses == null || addresses.isEmpty()) return

        val addr = addresses[0]
        val address: String?
        if (addr.locality != null) {
            address = addr.locality
        } else if (addr.locality == null && addr.subLocality != null) {
            address = addr.subLocality
        } else if (addr.locality == null && addr.subLocality == null) {
            address = addr.getAddressLine(0)
        } else {
            address = ""
        }

        // Both branches try to rebuild the title, which succeeds only once the other end's name is
        // known as well.
        if (!start) {
            destinationAddress = address
            updateRouteTitle(getApplication<Application>().applicationContext)
        } else {
            startAddress = address
            updateRouteTitle(getApplication<Application>().applicationContext)
        }
    }

    /**
     * Posts nothing until both names exist; postValue may be called from any thread, including a
     * geocoder callback.
     */
    private fun updateRouteTitle(context: Context?) {
        if (context != null) {
            if (startAddress != null && destinationAddress != null) {
                routeTitleData.postValue(if (null != startAddress) buildRouteTitle(context, startAddress) else null)
            }
        }
    }

    /**
     * Worked example: start "Pune" with destination "Mumbai" gives "Pune To Mumbai" (14 chars),
     * with large text on ranges 0 to 4 and 8 to 14; " To " keeps the default size.
     */
    private fun buildRouteTitle(context: Context, start: String?): SpannableString? {
        val message = start + " To " + destinationAddress
        val spannableString = SpannableString(message)
        val largeSize = context.getResources().getDimensionPixelSize(R.dimen.route_large_textSize)
        spannableString.setSpan(AbsoluteSizeSpan(largeSize), 0, start!!.length, 0)
        // The destination starts after the 4-character " To " separator
        spannableString.setSpan(AbsoluteSizeSpan(largeSize), start.length + 4, start.length + 4 + destinationAddress!!.length, 0)

        return spannableString
    }

    /**
     * newLocation must be non-null or the !! throws. The final updateRouteTitle only posts if both
     * names are already known; on older platforms applyAddresses has already posted by then.
     */
    private fun onLocationChanged(app: Application, newLocation: LatLng?) {
        if (lastLocation.value != null) {
            reverseGeocode(lastLocation.value!!, true)
        }
        reverseGeocode(newLocation!!, false)

        updateRouteTitle(app.applicationContext)
    }

    /**
     * Exceptions from the lookup, such as geocoder I/O failures, are logged and leave both
     * addresses unchanged.
     */
    private fun reverseGeocode(latLng: LatLng, start: Boolean) {
        val point = LatLng(latLng.latitude, latLng.longitude)
        val geocoder = Geocoder(getApplication<Application>().applicationContext, Locale.getDefault())
        try {
            requestAddress(geocoder, point, start)
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }

    private fun requestAddress(geocoder: Geocoder, point: LatLng, start: Boolean) {
        val lat = point.latitude
        val lng = point.longitude
        // From API 33 the listener overload returns results asynchronously; older versions use the
        // blocking call, whose result may be null or empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(lat, lng, 1) { addresses ->
                onAddressesFound(start, addresses)
            }
        } else {
            applyAddresses(geocoder.getFromLocation(lat, lng, 1), start)
        }
    }

    private fun onAddressesFound(start: Boolean, addresses: List<Address>) {
        if (addresses.size > 0) {
            applyAddresses(addresses, start)
        }
    }

    // ── Trip details ────────────────────────────────────────────────────────

    private fun updateTripSummary(trail: BreadcrumbTrail?) {
        // A null trail or one with no breadcrumbs leaves every field unchanged; distance and
        // duration additionally need a summary.
        if (trail != null) {
            if (!trail.breadcrumbs.isEmpty()) {
                startTimeData.setValue(formatTime(trail.startDate.time))
                endTimeData.setValue(formatTime(trail.endDate.time))
                val summary = trail.summary
                if (summary != null) {
                    val distanceA = Distance(summary.totalDistance.distanceValue, summary.totalDistance.lengthUnit)
                    val showDistance = RouteSharer.formatDistance(distanceA)
                    distanceText.setValue(showDistance)
                    val value = summary.totalDuration.seconds
                    // The seconds are narrowed with toInt before NavigationUtils formats them.
                    val finalValue = value.toInt()
                    durationData.setValue(NavigationUtils.formatDuration(finalValue))
                }
            }
        }
    }

    /**
     * Runs on every write to rideDetails, including null. name and description go through
     * toString, so a null trip or field is shown as the text "null".
     */
    private fun updateRideDetails(app: Application, trip: Trip?) {
        rideNameData.setValue(trip?.name.toString())
        rideSubtitleData.setValue(trip?.description.toString())

        // Example: tags a and b become 'a', 'b' using joinToString's default comma-space
        // separator; a null trip or tag list stores null.
        val filterTags = trip?.tags?.joinToString { "'" + it + "'" }
        tagsData.setValue(filterTags)

        // Terrain is matched by its string form; an unrecognised value leaves the previous road
        // type in place.
        if (trip?.terrain.toString() == "HIGHWAY") {
            roadTypeData.setValue(app.getString(R.string.highway))
        } else if (trip?.terrain.toString() == "OFF_ROAD") {
            roadTypeData.setValue(app.getString(R.string.off_road))
        } else if (trip?.terrain.toString() == "BROKEN_TARMAC") {
            roadTypeData.setValue(app.getString(R.string.broken_tarmac))
        } else if (trip?.terrain.toString() == "RURAL_ROAD") {
            roadTypeData.setValue(app.getString(R.string.rural_road))
        }

        // A null category shows "None"; a non-null but unmatched category keeps the previous
        // value.
        if (trip?.rideCategory != null) {
            if (trip?.rideCategory.toString() == "LONG_RIDE") {
                rideTypeData.setValue(app.getString(R.string.long_ride))
            } else if (trip?.rideCategory.toString() == "DAY_RIDE") {
                rideTypeData.setValue(app.getString(R.string.day_ride))
            } else if (trip?.rideCategory.toString() == "LONG_WEEKEND_RIDE") {
                rideTypeData.setValue(app.getString(R.string.long_ride))
            } else if (trip?.rideCategory.toString() == "MULTI_DAY_RIDE") {
                rideTypeData.setValue(app.getString(R.string.multiday_ride))
            }
        } else {
            rideTypeData.setValue("None")
        }

        // A null difficulty keeps the previous value, while an unmatched one becomes "None".
        if (trip?.difficulty != null) {
            if (trip?.difficulty.toString() == "EASY") {
                difficultyData.setValue(app.getString(R.string.easy))
                difficultyData.postValue(app.getString(R.string.easy))
            } else if (trip?.difficulty.toString() == "MEDIUM") {
                difficultyData.setValue(app.getString(R.string.medium))
                difficultyData.postValue(app.getString(R.string.medium))
            } else if (trip?.difficulty.toString() == "HARD") {
                difficultyData.setValue(app.getString(R.string.hard))
                difficultyData.postValue(app.getString(R.string.hard))
            } else {
                difficultyData.setValue("None")
                difficultyData.postValue("None")
            }
        }

        // Anything other than PUBLIC, including a null trip or visibility, is shown as private.
        if (trip?.visibility == VisibilityType.PUBLIC) {
            routeIconData.setValue(R.drawable.ic_public_tag_background)
            visibilityLabelData.setValue(app.getString(R.string.ride_public))
        } else {
            routeIconData.setValue(R.drawable.ic_private_tag_background)
            visibilityLabelData.setValue(app.getString(R.string.ride_private))
        }

        // The icon is matched against RoadType labels, not the literals used above; with no match
        // the previous icon stays.
        if (trip?.terrain.toString() == RoadType.HIGHWAY.label) {
            roadIconData.setValue(R.drawable.ic_highway)
        } else if (trip?.terrain.toString() == RoadType.OFF_ROAD.label) {
            roadIconData.setValue(R.drawable.ic_offroad)
        } else if (trip?.terrain.toString() == RoadType.BROKEN_TARMAC.label) {
            roadIconData.setValue(R.drawable.ic_broken_tarmac)
        } else if (trip?.terrain.toString() == RoadType.RURAL_ROAD.label) {
            roadIconData.setValue(R.drawable.ic_ruralroad)
        }
    }

    // ── Formatting ──────────────────────────────────────────────────────────

    private fun formatTime(dateTime: Long): String? {
        // "hh:mm aa" gives 12-hour time with a day-half marker, for example 14:05 as 02:05 PM in
        // an English locale.
        val formatter = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        return formatter.format(dateTime)
    }
}
