package routing

import models.LocationFix
import navigation.route.RouteData
import navigation.route.RouteOptions2

/**
 * Splits a route with too many waypoints into consecutive requests; each part ends at the
 * waypoint where the next one starts.
 */
class RequestSplitter {

    fun shouldSplit(routeData: RouteData, maxWaypoints: Int): Boolean = routeData.wayPoints.size > maxWaypoints

    fun split(routeData: RouteData, routeOptions: RouteOptions2, maxWaypoints: Int): List<RouteRequest> {
        val requests = mutableListOf<RouteRequest>()
        var origin = routeData.origin
        var rest = routeData.wayPoints
        while (rest.size > maxWaypoints) {
            val end = rest[maxWaypoints].latLng
            requests += RouteRequest(requests.size, RouteData(origin, end, routeData.routePurpose, rest.take(maxWaypoints)), routeOptions)
            origin = LocationFix(end.latitude, end.longitude)
            rest = rest.drop(maxWaypoints + 1)
        }
        requests += RouteRequest(requests.size, RouteData(origin, routeData.destination, routeData.routePurpose, rest), routeOptions)
        return requests
    }
}
