/*
 * Produces either one line through every point of the trace's polyline, or one line per run of
 * consecutive edges that share the chosen attributes, all drawn at the option's width.
 */
package app.navigation5

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import navigation.route.EdgeInfo
import navigation.route.RouteTrace

/** Turns a route trace into the map lines that draw it. */
class RoutePolylineBuilder {

    fun createPolylines(routeTrace: RouteTrace, options: RouteTraceOptions): List<PolylineOptions> {
        // The condition reads as (neither option) || (no edges), so with both options off, or with
        // no edge data to split on, the plain polyline is drawn.
        if (!options.byCongestion && !options.bySpeedLimit || routeTrace.edgeInfos.isEmpty()) {
            return listOf(PolylineOptions().addAll(routeTrace.polyline.pointList.map { LatLng(it.latitude, it.longitude) })
                .width(options.width))
        }
        // Consecutive edges with the same congestion and/or speed limit share one line.
        val groups = mutableListOf<MutableList<EdgeInfo>>()
        var lastKey: Any? = null
        for (edge in routeTrace.edgeInfos) {
            // A disabled criterion is null in the key, so it never splits a run. For example, with
            // congestion only and edges A, A, B, the result is two lines: edges 0 to 1, then edge
            // 2.
            val key = Pair(edge.congestion.takeIf { options.byCongestion }, edge.maxSpeed.takeIf { options.bySpeedLimit })
            if (groups.isEmpty() || key != lastKey) groups.add(mutableListOf())
            groups.last().add(edge)
            lastKey = key
        }
        // Each line starts at its first edge's start and then follows each edge's end, so it draws
        // correctly only when the edges in a group join end to start.
        return groups.map { edges ->
            PolylineOptions().add(LatLng(edges[0].start.latitude, edges[0].start.longitude))
                .addAll(edges.map { LatLng(it.end.latitude, it.end.longitude) }).width(options.width)
        }
    }
}
