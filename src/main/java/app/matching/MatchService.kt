/*
 * Matches a breadcrumb trail, route data or a route; the first two report to a MatchCallback, the
 * third to a MatchListener.
 */
package app.matching

import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2 as RouteOptions
import ride.track.BreadcrumbTrail

interface MatchService {
    fun matchTrace(trace: BreadcrumbTrail, options: RouteOptions?, callback: MatchCallback)
    fun matchRoute(routeData: RouteData, routeOptions: RouteOptions?, callback: MatchCallback)
    fun matchPoints(route: Route, matchListener: MatchListener)
}
