package geo

import models.LatLng
import navigation.route.Polyline

object GeoUtils {
    /** The part of the polyline from its point nearest to the location up to its end. */
    @JvmStatic
    fun trimPolyline(polyline: Polyline, location: LatLng): Polyline {
        val points = polyline.pointList
        val nearest = points.indices.minByOrNull { location.distanceTo(points[it]) } ?: return polyline
        return Polyline(points.subList(nearest, points.size))
    }

    @JvmStatic
    fun nearbyPolyline(polyline: Polyline, location: LatLng): Polyline = trimPolyline(polyline, location)
}
