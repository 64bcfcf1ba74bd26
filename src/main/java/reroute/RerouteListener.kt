/*
 * Callbacks for reroute results: a faster route with its time saving, or a routing error.
 */
package reroute

import models.Duration
import navigation.route.Route
import navigation.route.RoutingError

interface RerouteListener {
    fun onRerouteReady(route: Route, duration: Duration)

    fun onRerouteError(routeCalculationError: RoutingError, msg: String?)
}
