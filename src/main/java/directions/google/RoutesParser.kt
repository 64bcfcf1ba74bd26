/*
 * Converts the routes array of a directions response into Route2 objects. parseRoutes walks each
 * route object. parseRoute parses the route's legs through LegParser, adds step distances and
 * durations into route totals, and joins every step polyline into one route trace with edges. The
 * route is then passed through ArrivalStepDecorator. Legs that LegParser rejects are dropped, but
 * a JSONException aborts the whole list and goes to valueOrDefault with an empty list as the
 * default.
 */
package directions.google

import android.util.Log
import app.engine.ResultFallback
import app.matching.MapMatchParcelable
import app.route.edges.PolylineEdges
import app.util.LogTags
import models.Distance
import models.Duration
import models.LatLng
import navigation.route.EdgeInfo
import navigation.route.Polyline
import navigation.route.Route as Route2
import navigation.route.RouteData
import navigation.route.RouteLeg2
import navigation.route.RouteOptions2
import navigation.route.RouteTrace
import navigation.route.Step
import org.json.JSONException
import org.json.JSONObject
import units.DistanceUnit
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit

internal class RoutesParser(private val capabilities: MapMatchParcelable) : ResultFallback {
    private val legParser: LegParser = LegParser()

    private val arrivalDecorator = ArrivalStepDecorator()


    @Throws(JSONException::class)
    private fun parseRoute(
        routeData: RouteData,
        routeOptions: RouteOptions2,
        jsonRouteObject: JSONObject
    ): Route2 {
        val jsonLegs = jsonRouteObject.getJSONArray("legs")

        val legs: MutableList<RouteLeg2> = mutableListOf()

        var i = 0
        val length = jsonLegs.length()
        while (true) {
            if (i >= length) break
            val jsonObject = jsonLegs.getJSONObject(i)
            // The last-leg flag decides whether a leg ending gets the destination phrase or the
            // waypoint phrase.
            val isLastLeg = i == jsonLegs.length() - 1

            // A null leg is skipped, so the route can hold fewer legs than the response. The
            // last-leg flag still follows the JSON index, so if the final leg fails, no kept leg
            // is marked last.
            legParser.parseLeg(routeOptions, jsonObject, isLastLeg)?.also {
                legs.add(it)
            }

            ++i
        }

        // The totals come from step values after LegParser's traffic scaling. For example, steps
        // of 100 m/60 s and 250.5 m/90 s give 350.5 m and 150 s.
        var distance: Double = 0.0

        var duration: Long = 0

        for (it: RouteLeg2 in legs) {
            var d: Double = 0.0
            var l: Long = 0

            for (it2: Step in it.steps) {
                l += it2.duration.seconds
                d += it2.distance.meters
            }

            duration += l
            distance += d
        }

        // The totals are built before decoration, and the arrival steps added later carry zero
        // distance and duration.
        val min: Duration = Duration(duration, TimeUnit.SECONDS)
        val cDistance: Distance =Distance(distance, DistanceUnit.METERS)

        val points: MutableList<LatLng> = mutableListOf()

        // Step points are appended as they are, in leg order and then step order. No points are
        // merged or removed where steps meet.
        for (it: RouteLeg2 in legs) {
            for (it2: Step in it.steps) {
                points.addAll(it2.routeTrace.polyline.pointList)
            }
        }

        val polyline = Polyline(points)

        val edges: List<EdgeInfo> = PolylineEdges.toEdges(polyline)

        val routeTrace = RouteTrace(polyline, edges)

        val route = Route2(
            routeOptions, routeData, capabilities, legs,
            distance = cDistance, duration = min, routeTrace = routeTrace
        )

        // The arrival steps are added after the trace is built; they contribute empty polylines
        // and no points.
        return arrivalDecorator.decorate(route)
    }

    fun parseRoutes(routeData: RouteData, routeOptions: RouteOptions2, directionsResponseJson: JSONObject): List<Route2> {
        return try {
            val jsonRoutes = directionsResponseJson.getJSONArray("routes")
            val routes = ArrayList<Route2>()
            val length = jsonRoutes.length()

            // One route that throws JSONException makes the whole call return the fallback, not
            // just skip that route.
            for (i in 0 until length) {
                val jsonObject = jsonRoutes.getJSONObject(i)
                routes.add(
                    parseRoute(
                        routeData,
                        routeOptions,
                        jsonObject
                    )
                )
            }
            return routes
        } catch (e1: JSONException) {
            Log.w(logTag, "An exception occurred while parsing the routes: ", e1)
            Objects.toString(routeOptions)
            Objects.toString(routeData)
            Objects.toString(directionsResponseJson)
            valueOrDefault(e1, ArrayList<Route2>())
        }
    }

    companion object {
        private val logTag: String = LogTags.tagFor(RoutesParser::class.java)
    }

}
