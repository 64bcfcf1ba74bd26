/*
 * Converts Places SDK places into navigation waypoints, app location records and ride points, and
 * derives display values from NavInfo step data. Geocoded places are addressed by coordinates and
 * other places by place id. Distances are rounded with roundDistanceToInt before any unit
 * conversion. The NavInfo helpers return 0 when steps or values are missing, and PlaceConverters
 * exposes the same calls as object methods.
 */
package dorvalia

import android.util.Log
import app.picture.DistanceValue
import app.picture.LocationInfo
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.Waypoint
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.models.request.web.rides.RidePoint
import navinfo.NavInfo
import kotlin.math.roundToInt

// Converters from navigation models to app types and display values.

fun Place.toWaypoint(): Waypoint? {
    // A geocode-typed place becomes a coordinate waypoint. A missing latLng, or a missing id on
    // the other branch, returns null instead of building one.
    return if (this.types?.contains(Place.Type.GEOCODE) == true) {
        val latLng = (this.latLng ?: return null).also {
            Log.d(
                "NavExtensions",
                "convertToWaypoint: ${this.name} $it"
            )
        }
        Waypoint.builder().setLatLng(latLng.latitude, latLng.longitude).setTitle(this.name)
            .build()
    } else {
        try {
            val placeId = (this.id ?: return null).also {
                Log.d("NavExtensions", "convertToWaypoint: ${this.name} $it")
            }
            // If the Waypoint builder rejects the place id, the exception is caught below and the
            // result is null.
            Waypoint.builder().setPlaceIdString(placeId).setTitle(this.name).build()
        } catch (e1: Waypoint.UnsupportedPlaceIdException) {
            e1.stackTrace
            null
        }
    }
}

fun Place.toLocationInfo(): LocationInfo {
    val latLng = this.latLng
    // The place id is used with null coordinates when the place is not geocoded or has no latLng.
    return if (this.types?.contains(Place.Type.GEOCODE) == true && latLng != null) {
        LocationInfo(
            LatLng(latLng.latitude, latLng.longitude),
            null,
            this.name
        )
    } else {
        LocationInfo(null, this.id, this.name)
    }
}

fun Place.toRideWaypointRequest(): RidePoint? {
    this.types
    // Unlike toWaypoint, every place type is sent by coordinates, so a place without latLng gives
    // null.
    val latLng = (this.latLng ?: return null)
    return RidePoint(
        latLng.latitude,
        latLng.longitude,
        this.name
    )
}


fun toDistanceDisplay(distanceToCurrentStepMeters: Int, isMilesUnitSelected: Boolean): DistanceValue {
    var distanceVal: Int
    val charlimit: Int
    val roundDistance = distanceToCurrentStepMeters.roundDistanceToInt()
    if (isMilesUnitSelected) {
        // In the miles branch, feet are computed first. Past 550 ft the value switches to tenths
        // of a mile: 200 m gives 656 ft, and 200 × 0.000621371192 × 10 then truncates to 1.
        distanceVal = (roundDistance * 3.281).toInt()
        if (distanceVal > 550) {
            charlimit = 20
            distanceVal = ((roundDistance * 0.000621371192) * 10).toInt()
        } else {
            charlimit = 50
        }
    } else {
        // Above 999 m the value becomes tenths of a kilometre: 1234 m rounds up to 1250, and 12.5
        // rounds to 13. Up to 999 m it stays in metres.
        if (roundDistance > 999) {
            charlimit = 10
            val d = ((roundDistance / 1000.0) * 10)
            distanceVal = d.roundToInt()
        } else {
            charlimit = 30
            distanceVal = roundDistance
        }
    }
    return DistanceValue(distanceVal, charlimit)
}

fun NavInfo.getRoundaboutExit(): Int {
    val step = currentStep ?: return 0
    val exit = step.roundaboutExit
    // An exit of -1 means no exit and is reported as 0, the same as having no current step.
    return if (exit == -1) 0 else exit
}

fun NavInfo.getStepName(): String? {
    val name = currentStep?.name
    // Only names longer than 19 characters are cut to their first 19, which keeps the substring
    // call within range.
    return name?.let { return@let if (it.length > 19) it.truncateTo19() else it }
}

fun NavInfo.getDistanceToNextStep(): Int {
    if (!hasSteps()) return 0
    val distance = steps[0].distance
    val distanceToCurrentStepMeters = this.distanceToCurrentStepMeters
    return if (distance == null || distanceToCurrentStepMeters == null) {
        0
    } else {
        // Adds the first step's distance to the metres to the current step, after converting the
        // latter with toInt. If either value is null the result is 0.
        distance + distanceToCurrentStepMeters.toInt()
    }
}

fun NavInfo.getSecondaryExit(): Int {
    if (!hasSteps()) return 0
    val exit = steps[0].roundaboutExit
    return if (exit == -1) 0 else exit
}

/**
 * A null or empty steps list counts as having no steps, which guards the steps[0] reads above.
 */
fun NavInfo.hasSteps(): Boolean = steps?.isNotEmpty() == true

fun String.truncateTo19(): String = substring(0, 19)

object PlaceConverters {
    fun toWaypoint(place: Place): Waypoint? = place.toWaypoint()
    fun toLocationInfo(place: Place): LocationInfo = place.toLocationInfo()
    fun toRidePoint(place: Place): RidePoint? = place.toRideWaypointRequest()
    fun toDistanceDisplay(meters: Int, isMilesUnitSelected: Boolean): DistanceValue =
        dorvalia.toDistanceDisplay(meters, isMilesUnitSelected)
    fun getStepName(navInfo: NavInfo): String? = navInfo.getStepName()
    fun getDistanceToNextStep(navInfo: NavInfo): Int = navInfo.getDistanceToNextStep()
    fun hasSteps(navInfo: NavInfo): Boolean = navInfo.hasSteps()
}
