/*
 * Rounds turn distances up to a display step and maps a distance and maneuver id to an alert
 * level. Keep-left and keep-right maneuvers get level 4 anywhere from 0 to 100. The
 * AlertThresholds object forwards to the top-level functions.
 */
package dorvalia

import app.navigation3.ManeuverType
import app.settings.ConfigurationPrefManager

// Distance rounding and alert level helpers for turn-by-turn steps.

fun roundUpTo10(distance: Int): Double {
    if (distance < 0) return 0.0
    // Integer division truncates, so adding 9 first rounds up: 23 becomes 32 / 10 * 10 = 30, while
    // 20 stays 20.
    val roundedDistance = ((distance + 9) / 10) * 10
    return roundedDistance.toDouble()
}

fun roundUpTo50(distance: Int): Double {
    if (distance < 0) return 0.0
    val roundedDistance = ((distance + 49) / 50) * 50
    return roundedDistance.toDouble()
}

/**
 * 95 rounds to 100, 100 stays 100, and 101 rounds to 150.
 */
private fun roundDistance(distance: Int): Double =
    if (distance <= 100) roundUpTo10(distance) else roundUpTo50(distance)

fun Int.roundDistanceToInt(): Int = roundDistance(this).toInt()

fun priority80To100(tbt1Id: Int): Int =
    when (tbt1Id) {
        ManeuverType.KEEP_LEFT.value, ManeuverType.KEEP_RIGHT.value -> 4
        else -> 0
    }

fun priority40To60(tbt1Id: Int): Int =
    when (tbt1Id) {
        ManeuverType.KEEP_LEFT.value, ManeuverType.KEEP_RIGHT.value -> 4
        else -> 2
    }

fun priority60To80(tbt1Id: Int): Int =
    when (tbt1Id) {
        ManeuverType.KEEP_LEFT.value, ManeuverType.KEEP_RIGHT.value -> 4
        else -> 1
    }

fun priority20To40(tbt1Id: Int): Int =
    when (tbt1Id) {
        ManeuverType.KEEP_LEFT.value, ManeuverType.KEEP_RIGHT.value -> 4
        else -> 3
    }

fun rangeLevel(distance: Int?, configurationPrefManager: ConfigurationPrefManager?): Int {
    val maxAlert = configurationPrefManager!!.maxAlertDistance()
    // The manager must be non-null or !! throws. A null distance or one outside
    // 1..maxAlertDistance, including 0, gives 1, and a distance in that range gives 2.
    return if (distance == null) 1 else if (distance in 1..maxAlert) 2 else 1
}

fun alertForDistance(distance: Int, tbt1Id: Int): Int {
    if (distance < 0) return 4
    // The first matching branch wins, so shared bounds fall to the lower band: 20 gives 4, 40 uses
    // priority20To40, and 100 uses priority80To100. Anything above 500 gives 5.
    return when (distance) {
        in 0..20 -> 4
        in 20..40 -> priority20To40(tbt1Id)
        in 40..60 -> priority40To60(tbt1Id)
        in 60..80 -> priority60To80(tbt1Id)
        in 80..100 -> priority80To100(tbt1Id)
        in 101..500 -> 6
        else -> 5
    }
}

object AlertThresholds {
    fun alertForDistance(distance: Int, tbt1Id: Int): Int = dorvalia.alertForDistance(distance, tbt1Id)
    fun rangeLevel(distance: Int?, configurationPrefManager: ConfigurationPrefManager?): Int =
        dorvalia.rangeLevel(distance, configurationPrefManager)
    fun roundDistanceToInt(distance: Int): Int = distance.roundDistanceToInt()
}
