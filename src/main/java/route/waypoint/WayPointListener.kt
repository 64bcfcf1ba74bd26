/*
 * Receives each waypoint RouteTracker marks as visited, with progress naming it.
 */
package route.waypoint

import app.navigation4.RouteProgress2
import navigation.route.WayPoint

interface WayPointListener {
    fun onProgress(wayPoint: WayPoint, routeProgress: RouteProgress2)
}
