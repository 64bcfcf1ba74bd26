/*
 * Holds one raw step object, the step object after it (null for the final step) and whether the
 * leg is the route's last.
 */
package directions.google

import org.json.JSONObject

internal data class GoogleStepData(
    val jsonStepData: JSONObject,
    val jsonStepManeuverData: JSONObject?,
    val isLastLeg: Boolean
)
