package traffic

import models.Duration
import navigation.route.Route
import navigation.route.RoutingError

/** Told about traffic on the route and about faster routes found while guiding. */
interface TrafficListener {
    fun onTrafficChange(route: Route, trafficChange: TrafficChange)

    fun onRouteTrafficUpdateFailed(routeCalculationError: RoutingError, message: String?)

    fun onFasterRouteFound(route: Route, durationChange: Duration)

    fun onFasterRouteCalculationFailed(routeCalculationError: RoutingError, message: String?)
}
