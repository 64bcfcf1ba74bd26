package routing

import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2

/**
 * Joins the routes of consecutive split requests into one route, in place of [RouteStitcher]'s own joining.
 */
fun interface StitchingStrategy {
    fun stitch(routeData: RouteData, routeOptions: RouteOptions2, segments: List<Route>): Route
}
