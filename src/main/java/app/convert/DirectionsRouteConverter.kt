/*
 * Builds a Mapbox DirectionsRoute from an internal Route. Legs go through a RouteLegConverter that
 * is given the route-wide edge infos, and the trace polyline is encoded at six-digit precision.
 * RouteOptions are assembled from the origin, the waypoints and the destination. The duration is
 * truncated to whole seconds, and the distance in meters is also used as the route weight.
 */
package app.convert

import app.engine.Converter
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import navigation.route.Polyline
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2
import java.util.UUID

class DirectionsRouteConverter : Converter<Route, DirectionsRoute> {

    private val pointConverter = PointConverter()
    private val travelModeConverter = TravelModeConverter()

    override fun convert(value: Route): DirectionsRoute {
        val convertedLegs = RouteLegConverter(value.routeTrace.edgeInfos).convertAll(value.legs)
        val convertedGeometry = encodePolyline(value.routeTrace.polyline)
        val convertedOptions = buildRouteOptions(value.routeData, value.routeOptions)
        val duration = value.duration.seconds.toDouble()
        val distance = value.distance.meters
        // Joins language and country with a hyphen, so language "en" and country "US" give
        // "en-US".
        val voiceLanguage = "${value.routeOptions.directionsLocale.language}-${value.routeOptions.directionsLocale.country}"

        return DirectionsRoute.builder()
            .duration(duration)
            .distance(distance)
            .weight(distance)
            .legs(convertedLegs)
            .routeOptions(convertedOptions)
            .voiceLanguage(voiceLanguage)
            .geometry(convertedGeometry)
            .build()
    }

    private fun buildRouteOptions(routeData: RouteData, routeOptions: RouteOptions2): RouteOptions {
        val allPoints = buildWaypoints(routeData)

        val profile = getRouteProfile(routeOptions)

        // A new random request UUID is made on every call, so converting the same route twice
        // gives different options. The URL, geometries, token and user fields are filled with
        // empty strings.
        return RouteOptions.builder()
            .requestUuid("${UUID.randomUUID()}")
            .alternatives(true)
            .coordinates(allPoints)
            .continueStraight(true)
            .roundaboutExits(true)
            .steps(true)
            .profile(profile)
            .voiceInstructions(false)
            .bannerInstructions(false)
            .baseUrl("")
            .geometries("")
            .accessToken("")
            .language(routeOptions.directionsLocale.language)
            .user("")
            .build()
    }

    private fun encodePolyline(polyline: Polyline): String {
        // GeoJSON points take longitude first, so the order of the two coordinates is swapped
        // here.
        val encodedPoints = polyline.pointList.fold(mutableListOf<Point>(), { acc, point ->
            acc.apply {
                add(Point.fromLngLat(point.longitude, point.latitude))
            }
        })

        return LineString.fromLngLats(encodedPoints).toPolyline(Constants.PRECISION_6)
    }

    /**
     * Live traffic changes the profile only for car and motorbike, as decided in
     * TravelModeConverter.
     */
    private fun getRouteProfile(routeOptions: RouteOptions2) = travelModeConverter.toProfile(
        routeOptions.routeCalculationMode,
        routeOptions.useLiveTraffic
    )

    /**
     * The list starts with the origin, then holds the waypoints in their given order and ends with
     * the destination. Coordinate order in RouteOptions carries the request's stop order.
     */
    private fun buildWaypoints(routeData: RouteData): MutableList<Point> {
        val allPoints = mutableListOf<Point>()
        allPoints.add(pointConverter.convert(routeData.origin))
        routeData.wayPoints.forEach {
            allPoints.add(pointConverter.convert(it.latLng))
        }
        allPoints.add(pointConverter.convert(routeData.destination))
        return allPoints
    }
}
