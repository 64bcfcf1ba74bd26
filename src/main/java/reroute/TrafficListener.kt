/*
 * Callbacks for traffic checks: an updated route with its change in remaining time, or a routing
 * error.
 */
package reroute

import navigation.route.Route
import navigation.route.RoutingError
import traffic.TrafficChange

interface TrafficListener {
    fun onTrafficError(routeCalculationError: RoutingError, msg: String?)
    fun onTrafficUpdate(route: Route, trafficChange: TrafficChange)
}
