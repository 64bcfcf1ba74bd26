package analytics

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import navigation.route.RouteTrace

object MapUtils {
    /** The bounds around a route's points; null when it has none. */
    fun buildPath(routeTrace: RouteTrace): LatLngBounds? {
        val points = routeTrace.polyline.pointList
        if (points.isEmpty()) return null
        val builder = LatLngBounds.builder()
        points.forEach { builder.include(LatLng(it.latitude, it.longitude)) }
        return builder.build()
    }
}
