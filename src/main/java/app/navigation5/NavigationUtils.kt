/*
 * Stateless helpers for navigation: they convert Places results into PlaceInfo records or
 * navigation Waypoints, build RoutingOptions from the saved route preferences, convert to and from
 * hex, and turn durations, distances and maneuvers into display text or integer codes. Geocode
 * places are addressed by coordinates and other places by place ID. Both duration formatters rely
 * on toHoursMinutes, and distance text is handed to AppUtils for the chosen unit system. Maneuver
 * types map to fixed codes, with a text-based fallback for the unknown type.
 */
package app.navigation5

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import com.google.android.libraries.navigation.AlternateRoutesStrategy
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.Waypoint
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import app.settings.ConfigurationPrefManager
import app.viewmodel2.PlaceInfo
import analytics.AppUtils
import models.Distance
import units.DistanceUnit
import dorvalia.AlertThresholds
import navdata.DurationText
import navdata.HoursMinutes
import navigation.route.Maneuver
import navigation.route.Maneuver2 as ManeuverType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object NavigationUtils {

    /**
     * Lookup table indexed by a 4-bit value from 0 to 15, used by toHex.
     */
    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()
    fun toPlaceModel(place: Place?): PlaceInfo? {

        // Both branches need a location, a name and an ID and return null if any is missing;
        // non-geocode places are read inside a guard that turns UnsupportedPlaceIdException into
        // null. A null place falls into the second branch and returns null at the ID check.
        return if (place != null && place.types?.contains(Place.Type.GEOCODE) == true) {
            val location = place.getLatLng() ?: return null
            val name = place.getName() ?: return null
            val placeId = place.getId() ?: return null
            PlaceInfo(location.latitude, location.longitude, name, placeId)
        } else {
            try {
                val placeId = place?.getId() ?: return null
                val location = place.getLatLng() ?: return null
                val name = place.getName() ?: return null
                PlaceInfo(location.latitude, location.longitude, name, placeId)
            } catch (e: Waypoint.UnsupportedPlaceIdException) {
                e.stackTrace
                null
            }
        }
    }

    /**
     * Geocode places become coordinate waypoints titled with the place name; other places are
     * built from their place ID. A missing location or ID, or an ID the builder rejects with
     * UnsupportedPlaceIdException, leads to null.
     */
    fun toWaypoint(place: Place): Waypoint? {
        if(place.types?.contains(Place.Type.GEOCODE) == true) {
            val latLng = place.latLng ?: return null
            Log.d("NavigationUtils", "convertToWaypoint: " + place.name + " " + latLng)
            return Waypoint.builder().setLatLng(latLng.latitude, latLng.longitude)
                .setTitle(place.name).build()
        } else {
            try {
                val placeId = place.id ?: return null
                Log.d("NavigationUtils", "convertToWaypoint: " + place.name + " " + placeId)
                return Waypoint.builder().setPlaceIdString(placeId)
                    .setTitle(place.name).build()
            } catch (e: Waypoint.UnsupportedPlaceIdException) {
                e.stackTrace
            }
        }
        return null
    }

    /**
     * Both builders read the same avoid and travel-mode settings and differ only in whether
     * alternate routes are requested: SHOW_ALL here, SHOW_NONE below.
     */
    fun buildRoutingOptionsWithAlternates(configurationPrefManager: ConfigurationPrefManager) = RoutingOptions()
        .alternateRoutesStrategy(AlternateRoutesStrategy.SHOW_ALL)
        .avoidHighways(configurationPrefManager.avoidHighways)
        .avoidFerries(configurationPrefManager.avoidFerries)
        .avoidTolls(configurationPrefManager.avoidTolls)
        .travelMode(configurationPrefManager.routeMode)

    fun buildRoutingOptionsNoAlternates(configurationPrefManager: ConfigurationPrefManager) = RoutingOptions()
        .alternateRoutesStrategy(AlternateRoutesStrategy.SHOW_NONE)
        .avoidHighways(configurationPrefManager.avoidHighways)
        .avoidFerries(configurationPrefManager.avoidFerries)
        .avoidTolls(configurationPrefManager.avoidTolls)
        .travelMode(configurationPrefManager.routeMode)

    /**
     * Parses each pair of hex characters into one byte, so "0AFF" becomes [10, -1]. An odd length
     * throws IllegalStateException, and a pair that is not hex throws NumberFormatException from
     * toInt.
     */
    fun hexToBytes(string: String): ByteArray {
        val str = "getByteArray  : " + string.length % 2 + " / String  : " + string
        println(str)
        if (string.length % 2 != 0) {
            throw IllegalStateException("Must have an even length")
        } else {
            return string.chunked(2).map { it.toInt(16).toByte() }
                .toByteArray()
        }
    }

    /**
     * Writes each char's code in hex, padded to at least two digits, then uppercases: "Az" gives
     * "417A". Chars above 0xFF produce three or four digits, so the width per char is not fixed.
     */
    fun stringToHex(str: String): String {
        val stringBuilder = StringBuilder()

        for (c in str.toCharArray()) {
            var hex = Integer.toHexString(c.code)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            stringBuilder.append(hex)
        }
        return stringBuilder.toString().uppercase(Locale.ROOT)
    }

    // formats an int to hex notation with the given number of digits
    fun toHex(value: Int, digits: Int): String {
        // Fills the buffer from the right, taking the low four bits at each step, so toHex(255, 4)
        // gives "00FF". Digits beyond the requested width are dropped from the high end, and
        // because shr keeps the sign, negative values fill the leading positions with F.
        val buffer = StringBuilder(digits)
        buffer.setLength(digits)
        var i = digits - 1
        var valueLocal = value
        while (i >= 0) {
            buffer.setCharAt(i, HEX_DIGITS[valueLocal and 0x0F])
            valueLocal = valueLocal shr 4
            i--
        }
        return buffer.toString()
    }

    fun formatArrivalClock(timeToDestinationSeconds: Int?): String {
        val currentTimeMillis = System.currentTimeMillis()
        // A null duration adds nothing, so the current time is used unchanged.
        val millis = timeToDestinationSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
        val format = SimpleDateFormat("", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(currentTimeMillis + (millis ?: 0L))
        return format.format(calendar.time)
    }

    /**
     * Picks the text by which of hours and minutes are non-zero; anything under 60 s gives "0 min"
     * because toHoursMinutes truncates to whole minutes.
     */
    fun formatDuration(durationInSeconds: Int): String {
        val hoursAndMinutes = toHoursMinutes(durationInSeconds)
        val hours = hoursAndMinutes.hours
        val minutes = hoursAndMinutes.minutes
        return when {
            hours > 0 && minutes > 0 -> "$hours$minutes min"
            hours == 0 && minutes > 0 -> "$minutes min"
            minutes == 0 && hours > 0 -> "$hours"
            else -> "0 min"
        }
    }

    /**
     * Follows the same cases as formatDuration but wraps the text in a SpannableString with the
     * large text size applied to the number ranges. Under a minute it shows "1 min" instead of "0
     * min", and when the size cannot be read no span is set.
     */
    fun formatDurationSpanned(context: Context, durationInSeconds: Int): DurationText {
        val hoursAndMinutes = toHoursMinutes(durationInSeconds)
        val hours = hoursAndMinutes.hours
        val minutes = hoursAndMinutes.minutes
        val durationText: String
        val spannable: SpannableString
        val durationTextSize = context.resources?.getDimensionPixelSize(R.dimen.duration_large_textSize)
        if (hours > 0 && minutes > 0) {
            durationText = "$hours$minutes min"
            spannable = SpannableString(durationText)
            durationTextSize?.let { spannable.setSpan(AbsoluteSizeSpan(it), 0, hours.toString().length, 0) }
            durationTextSize?.let {
                spannable.setSpan(AbsoluteSizeSpan(it),
                    hours.toString().length + 4,
                    (hours.toString().length + 4) + minutes.toString().length, 0)
            }
        } else if (hours == 0 && minutes > 0) {
            durationText = "$minutes min"
            spannable = SpannableString(durationText)
            durationTextSize?.let { spannable.setSpan(AbsoluteSizeSpan(it), 0, minutes.toString().length, 0) }
        } else if (minutes == 0 && hours > 0) {
            durationText = "$hours"
            spannable = SpannableString(durationText)
            durationTextSize?.let { spannable.setSpan(AbsoluteSizeSpan(it), 0, hours.toString().length, 0) }
        } else {
            durationText = "1 min"
            spannable = SpannableString("1 min")
            durationTextSize?.let { spannable.setSpan(AbsoluteSizeSpan(it), 0, 1, 0) }
        }
        return DurationText(durationText, spannable)
    }

    fun formatDistanceText(distanceInMeters: Int): String {
        // Rounds with AlertThresholds first, then formats through AppUtils in miles or metric
        // according to the saved unit preference; the Distance wrapper is built from meters and
        // read back as meters.
        val roundedDistance = AlertThresholds.roundDistanceToInt(distanceInMeters)
        return if (AppUtils.isMilesUnitSelected()) {
            AppUtils.formatDistance(
                Distance(roundedDistance, DistanceUnit.METERS).meters
            )
        } else {
            AppUtils.formatMetricDistance(roundedDistance)
        }
    }

    fun toHoursMinutes(durationInSeconds: Int): HoursMinutes {
        // Truncates to whole minutes and then splits them, so 3725 s is 62 minutes, giving 1 hour
        // and 2 minutes; hours are not capped at 24.
        val minTotal = durationInSeconds / 60
        val minutes = minTotal % 60
        val hours = minTotal / 60
        return HoursMinutes(hours, minutes)
    }

    /** MANEUVER**/

    fun toManeuverCode(maneuver: Maneuver?, maneuverType: ManeuverType): Int {
        // Maps each maneuver type to a fixed integer code, with MERGE and MERGE_RIGHT both giving
        // 3. Only UNKNOWN looks at the maneuver itself, deriving a code from its instruction text
        // with -1 as the fallback, so the maneuver may be null for every other type.
        return when (maneuverType) {
            ManeuverType.DEPART -> 60
            ManeuverType.ARRIVE -> 0
            ManeuverType.ARRIVE_LEFT -> 1
            ManeuverType.ARRIVE_RIGHT -> 2
            ManeuverType.MERGE -> 3
            ManeuverType.MERGE_RIGHT -> 3
            ManeuverType.MERGE_LEFT -> 4
            ManeuverType.MERGE_SLIGHT_LEFT -> 36
            ManeuverType.MERGE_SLIGHT_RIGHT -> 35
            ManeuverType.FORK_LEFT -> 6
            ManeuverType.FORK_RIGHT -> 5
            ManeuverType.FORK_SLIGHT_LEFT -> 40
            ManeuverType.FORK_SLIGHT_RIGHT -> 39
            ManeuverType.KEEP_LEFT -> 43
            ManeuverType.KEEP_RIGHT -> 44
            ManeuverType.ONRAMP -> 27
            ManeuverType.ONRAMP_LEFT -> 30
            ManeuverType.ONRAMP_RIGHT -> 29
            ManeuverType.ONRAMP_SLIGHT_LEFT -> 32
            ManeuverType.ONRAMP_SLIGHT_RIGHT -> 31
            ManeuverType.OFFRAMP_LEFT -> 8
            ManeuverType.OFFRAMP_RIGHT -> 7
            ManeuverType.OFFRAMP_SLIGHT_LEFT -> 46
            ManeuverType.OFFRAMP_SLIGHT_RIGHT -> 45
            ManeuverType.ROUNDABOUT_LEFT -> 10
            ManeuverType.ROUNDABOUT_RIGHT -> 49
            ManeuverType.STRAIGHT -> 9
            ManeuverType.LEFT -> 20
            ManeuverType.RIGHT -> 21
            ManeuverType.SLIGHT_LEFT -> 24
            ManeuverType.SLIGHT_RIGHT -> 25
            ManeuverType.SHARP_LEFT -> 22
            ManeuverType.SHARP_RIGHT -> 23
            ManeuverType.U_TURN_LEFT -> 61
            ManeuverType.U_TURN_RIGHT -> 26
            ManeuverType.FERRY -> 62
            ManeuverType.FERRY_TRAIN -> 63
            ManeuverType.CONTINUE -> 59
            ManeuverType.ONRAMP_SHARP_LEFT -> 34
            ManeuverType.ONRAMP_SHARP_RIGHT -> 33
            ManeuverType.NOTHING -> 64
            ManeuverType.UNKNOWN -> {
                checkEtaDesHex(
                    maneuver,
                    -1
                )
            }
        }
    }

    /**
     * Alias for the maneuver's instruction text, which the unknown-type fallback searches.
     */
    private val Maneuver.description: String get() = instruction

    // derives a maneuver code from the maneuver's text when its type is unknown
    private fun checkEtaDesHex(maneuver: Maneuver?, ret: Int): Int {
        // "continue" or "follow" is checked first and gives 9; otherwise "slight", then "sharp",
        // then "turns" are tried in that order, with right before left, so "slight right" gives 25
        // and "turns left" gives 20. Matching is case-sensitive, and text with none of these words
        // keeps the passed value.
        var ret1 = ret
        if (!maneuver?.description!!.contains("continue") && !maneuver.description!!.contains("follow")) {
            if (maneuver.description!!.contains("slight")) {
                if (maneuver.description!!.contains("right")) {
                    ret1 = 25
                } else if (maneuver.description!!.contains("left")) {
                    ret1 = 24
                }
            } else if (maneuver.description!!.contains("sharp")) {
                if (maneuver.description!!.contains("right")) {
                    ret1 = 23
                } else if (maneuver.description!!.contains("left")) {
                    ret1 = 22
                }
            } else if (maneuver.description!!.contains("turns")) {
                if (maneuver.description!!.contains("right")) {
                    ret1 = 21
                } else if (maneuver.description!!.contains("left")) {
                    ret1 = 20
                }
            }
        } else {
            ret1 = 9
        }
        return ret1
    }


}
