package app.traffic

import navigation.route.RouteData
import navigation.route.RouteOptions2
import navigation.route.TravelMode

/**
 * Checks whether a request can get live traffic from the directions service: only motor traffic
 * without stopovers gets a duration in traffic.
 */
class LiveTrafficChecker {

    class Result(val issues: List<String>) {
        val isConsistent: Boolean get() = issues.isEmpty()
    }

    fun check(routeData: RouteData, routeOptions: RouteOptions2): Result {
        val issues = mutableListOf<String>()
        val mode = routeOptions.routeCalculationMode
        if (mode != TravelMode.CAR && mode != TravelMode.MOTORBIKE) {
            issues += "Travel mode $mode has no live traffic"
        }
        if (routeData.wayPoints.any { it.isStopOver }) {
            issues += "Stopover waypoints exclude live traffic"
        }
        return Result(issues)
    }
}
