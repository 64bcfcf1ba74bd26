/*
 * Maps maneuver keywords to Maneuver2 values. An empty string means no maneuver, and any keyword
 * not listed logs a warning and yields UNKNOWN, so unexpected input never throws.
 */
package converter

import app.engine.Converter
import app.util.LogTags
import android.util.Log
import navigation.route.Maneuver2

class ManeuverConverter : Converter<String, Maneuver2> {

    /**
     * Matching is exact and case-sensitive, so "Turn-Left" or a keyword with stray spaces falls
     * through to UNKNOWN. Similar keywords such as "ramp-right" and "turn-right" are separate
     * entries, not prefix matches.
     */
    override fun convert(value: String): Maneuver2 = when (value) {
        "" -> Maneuver2.NOTHING
        "straight" -> Maneuver2.STRAIGHT
        "merge" -> Maneuver2.MERGE
        "ramp",  -> Maneuver2.ONRAMP
        "turn-slight-right" -> Maneuver2.SLIGHT_RIGHT
        "turn-slight-left" -> Maneuver2.SLIGHT_LEFT
        "turn-sharp-right" -> Maneuver2.SHARP_RIGHT
        "turn-sharp-left" -> Maneuver2.SHARP_LEFT
        "uturn-right" -> Maneuver2.U_TURN_RIGHT
        "uturn-left" -> Maneuver2.U_TURN_LEFT
        "ramp-right" -> Maneuver2.OFFRAMP_RIGHT
        "ramp-left" -> Maneuver2.OFFRAMP_LEFT
        "fork-right" -> Maneuver2.FORK_RIGHT
        "fork-left" -> Maneuver2.FORK_LEFT
        "turn-right" -> Maneuver2.RIGHT
        "turn-left" -> Maneuver2.LEFT
        "roundabout-right" -> Maneuver2.ROUNDABOUT_RIGHT
        "roundabout-left" -> Maneuver2.ROUNDABOUT_LEFT
        "ferry" -> Maneuver2.FERRY
        "ferry-train" -> Maneuver2.FERRY_TRAIN
        "keep-left" -> Maneuver2.KEEP_LEFT
        "keep-right" -> Maneuver2.KEEP_RIGHT
        else -> {
            // The unmatched keyword goes into the warning, so new maneuver types can be found in
            // the logs.
            Log.w(TAG, "Can't match provided maneuver to any existing maneuver: $value. Please report!")
            Maneuver2.UNKNOWN
        }
    }

    private companion object {
        private val TAG = LogTags.tagFor(ManeuverConverter::class.java)
    }
}
