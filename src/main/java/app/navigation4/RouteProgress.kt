/*
 * Snapshot of progress along the whole route: what remains, the current leg with its index and
 * progress, the next leg and the last visited way point.
 */
package app.navigation4

import models.Distance
import models.Duration
import navigation.route.Polyline
import navigation.route.RouteLeg2
import navigation.route.WayPoint

data class RouteProgress(
    val remainingRouteData: RemainingRouteData,
    val remainingDistance: Distance,
    val remainingDuration: Duration,
    val remainingPolyline: Polyline,
    val currentLeg: RouteLeg2,
    val currentLegIndex: Int,
    val currentLegProgress: LegProgress,
    val nextLeg: RouteLeg2?,
    val lastVisitedWayPoint: WayPoint?
)

/**
 * RouteProgress2 is the same type under another name, not a separate class.
 */
typealias RouteProgress2 = RouteProgress
