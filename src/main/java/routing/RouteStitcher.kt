package routing

import app.route.edges.PolylineEdges
import models.Distance
import models.Duration
import navigation.route.Polyline
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2
import navigation.route.RouteTrace
import units.DistanceUnit
import java.util.concurrent.TimeUnit

/**
 * Joins the routes of split requests back into one route; without a [strategy] the legs, totals
 * and polylines are concatenated in order.
 */
class RouteStitcher(private val strategy: StitchingStrategy?) {

    /**
     * @throws IllegalArgumentException when the segments don't lead from the origin to the destination without a gap
     */
    fun stitch(routeData: RouteData, routeOptions: RouteOptions2, segments: List<Route>): Route {
        require(segments.isNotEmpty()) { "No route segments to stitch" }
        require(samePoint(segments.first().routeData.origin, routeData.origin) &&
                samePoint(segments.last().routeData.destination, routeData.destination)) { "Segments don't cover the route" }
        segments.zipWithNext().forEach { (a, b) ->
            require(samePoint(a.routeData.destination, b.routeData.origin)) { "Gap between route segments" }
        }
        strategy?.let { return it.stitch(routeData, routeOptions, segments) }

        val polyline = Polyline(segments.flatMap { it.routeTrace.polyline.pointList })
        return Route(
            routeOptions, routeData, segments.first().routeCapabilities,
            segments.flatMapTo(mutableListOf()) { it.legs },
            distance = Distance(segments.sumOf { it.distance.meters }, DistanceUnit.METERS),
            duration = Duration(segments.sumOf { it.duration.seconds }, TimeUnit.SECONDS),
            routeTrace = RouteTrace(polyline, PolylineEdges.toEdges(polyline))
        )
    }

    private fun samePoint(a: models.LatLng, b: models.LatLng) =
        a.latitude == b.latitude && a.longitude == b.longitude
}
