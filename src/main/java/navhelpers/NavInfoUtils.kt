package navhelpers

import navinfo.NavInfo
import navinfo.RouteStep

/**
 * A roundabout is sent to the dash as the roundabout's maneuver code plus the exit number
 * (codes 11-19 and 50-58 are free for this); every other step adds nothing.
 */
object NavInfoUtils {

    fun currentStepOffset(navInfo: NavInfo): Int = exitOffset(navInfo.currentStep)

    fun nextStepOffset(navInfo: NavInfo): Int = exitOffset(navInfo.steps?.firstOrNull())

    private fun exitOffset(step: RouteStep?): Int = step?.roundaboutExit?.takeIf { it > 0 } ?: 0
}
