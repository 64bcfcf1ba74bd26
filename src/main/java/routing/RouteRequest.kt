package routing

import navigation.route.RouteData
import navigation.route.RouteOptions2

/**
 * One request of a possibly split route calculation; [sequenceNumber] keeps the order of the parts.
 */
data class RouteRequest(
    val sequenceNumber: Int,
    val routeData: RouteData,
    val routeOptions: RouteOptions2
)
