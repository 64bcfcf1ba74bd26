/*
 * Builds the app's RouteProgress2 snapshot from a Mapbox RouteProgress and the app's own Route.
 * Remaining distance and duration come from the Mapbox object. The Mapbox leg index picks the
 * current and next legs out of route.legs. Progress within the current leg is delegated to a
 * RouteProgressMapper. The remaining and arrived waypoint lists come from the caller and are not
 * derived here.
 */
package app.convert

import app.geo.GeoUtils
import app.navigation4.LegProgress
import app.navigation4.RemainingRouteData
import app.navigation4.RouteProgress2
import units.DistanceUnit
import com.mapbox.services.android.navigation.v5.routeprogress.RouteLegProgress
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import models.Distance
import models.Duration
import models.LatLng
import navigation.route.Route
import navigation.route.RouteLeg2
import navigation.route.WayPoint
import java.util.concurrent.TimeUnit

class RouteProgressMapper2
{
    private val progressCalculator = RouteProgressMapper()

    fun toRouteProgress(
        currentLocation: LatLng,
        route: Route,
        value: RouteProgress,
        remainingWayPoints: List<WayPoint>,
        arrivedWayPoints: List<WayPoint>
    ): RouteProgress2
    {
        val distanceRemaining = Distance(value.distanceRemaining(), DistanceUnit.METERS)
        // The Mapbox seconds value goes through toLong, which drops any fraction, so 125.9 becomes
        // 125 seconds.
        val durationRemaining = Duration(value.durationRemaining().toLong(), TimeUnit.SECONDS)
        // The whole route polyline and the current location go to GeoUtils.nearbyPolyline, and its
        // result becomes the remaining polyline.
        val polyline = GeoUtils.nearbyPolyline(route.routeTrace.polyline, currentLocation)

        val legIndex = value.legIndex()
        // get throws IndexOutOfBoundsException when the Mapbox leg index is outside route.legs, so
        // the Mapbox progress and the Route must describe the same legs.
        val currentLeg = route.legs.get(index = legIndex)
        val currentLegProgress = value.currentLegProgress()
        val currentLegProgress2 = computeLegProgress(
            currentLeg, currentLocation, currentLegProgress
        )
        val nextLeg = nextLeg(route.legs, legIndex)
        // The caller's remainingWayPoints are stored unchanged next to the route's destination.
        val remainingRouteData = RemainingRouteData(route.routeData.destination, remainingWayPoints)
        // lastVisitedWayPoint is the final entry of arrivedWayPoints, or null when that list is
        // empty.
        return RouteProgress2(
            remainingRouteData = remainingRouteData,
            remainingDistance = distanceRemaining,
            remainingDuration = durationRemaining,
            remainingPolyline = polyline,
            currentLeg = currentLeg,
            currentLegIndex = legIndex,
            currentLegProgress = currentLegProgress2,
            nextLeg = nextLeg,
            lastVisitedWayPoint = arrivedWayPoints.lastOrNull()
        )
    }

    private fun computeLegProgress(
        currentLeg: RouteLeg2,
        currentLocation: LatLng,
        currentLegProgress: RouteLegProgress
    ): LegProgress
    {
        return progressCalculator.buildProgress(currentLeg, currentLocation, currentLegProgress)
    }

    private fun nextLeg(legs: List<RouteLeg2>, currentLegIndex: Int): RouteLeg2?
    {
        // Returns null on the last leg: with 3 legs and current index 2, index 3 does not exist.
        return legs.getOrNull(currentLegIndex+1)
    }
}
