package app.navigation5

import app.navigation3.ManeuverType
import navinfo.RouteStep

object ManeuverMapper {
    /** The [ManeuverType] name of the step's maneuver, or null when it has none. */
    fun maneuverName(step: RouteStep): String? = when (step.maneuver) {
        RouteStep.MANEUVER_DEPART -> ManeuverType.DEPART.name
        RouteStep.MANEUVER_STRAIGHT -> ManeuverType.STRAIGHT.name
        RouteStep.MANEUVER_DESTINATION -> ManeuverType.DESTINATION.name
        else -> null
    }
}
