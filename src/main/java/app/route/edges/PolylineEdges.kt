/*
 * Splits a point list into edges, one per neighbouring pair, with both extra EdgeInfo fields null.
 */
package app.route.edges

import models.LatLng
import navigation.route.EdgeInfo
import navigation.route.Polyline

object PolylineEdges {
    fun toEdges(polyline: Polyline): List<EdgeInfo> {
        val polylinePoints = polyline.pointList
        return pairPointsToEdges(polylinePoints)
    }

    fun pairPointsToEdges(polylinePoints: List<LatLng>): MutableList<EdgeInfo> {
        val edges = mutableListOf<EdgeInfo>()
        (0 until polylinePoints.size - 1).forEach {
            edges.add(EdgeInfo(polylinePoints[it], polylinePoints[it + 1], null, null))
        }
        return edges
    }
}
