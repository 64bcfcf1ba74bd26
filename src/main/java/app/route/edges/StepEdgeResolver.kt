package app.route.edges

import android.util.Log
import app.util.LogTags
import models.LatLng
import navigation.route.EdgeInfo
import navigation.route.Polyline

private val TAG = LogTags.tagFor(StepEdgeResolver::class.java)

class StepEdgeResolver {

    // Returns the route edges covering the step, one per consecutive pair of step points.
    fun edgeInfosForStep(routeEdgeInfos: List<EdgeInfo>, stepPolyline: Polyline): List<EdgeInfo> {
        val points = stepPolyline.pointList
        // An empty polyline has no first point to match, so it yields no edges.
        if (points.isEmpty()) return listOf()
        val firstStepLatLng = points.first()
        val offset = findMatchingOffset(
            indexesStartingAt(routeEdgeInfos, firstStepLatLng),
            stepPolyline,
            routeEdgeInfos
        )

        // -1 means no candidate start matched, so edges are built from the step's own points
        // instead.
        return if (offset == -1) {
            Log.e(TAG, "Could not find the corresponding edgeInfos for: $firstStepLatLng")
            PolylineEdges.toEdges(stepPolyline)
        } else {
            // The slice holds points.size - 1 edges; e.g. offset 5 with 4 points gives indexes 5
            // to 7.
            routeEdgeInfos.subList(offset, offset + (points.size - 1))
        }
    }

    /**
     * Returns the index of a route edgeInfo which matches the beginning of the stepPolyline
     * Matches all LatLng instances throughout the whole stepPolyline definition.
     */
    fun findMatchingOffset(
        startIndexes: List<Int>,
        stepPolyline: Polyline,
        routeEdgeInfos: List<EdgeInfo>
    ): Int {
        var matchingOffset: Int = -1

        // A candidate matches only when each step point equals the start of the edge the same
        // distance after it.
        loop@ for (routeEdgeInfosStartIndex in startIndexes) {
            for ((index, latLng) in stepPolyline.pointList.withIndex()) {
                val currentIndex = index + routeEdgeInfosStartIndex
                // Only the index just past the end is tolerated, so the last point may lie beyond
                // the final edge; later indexes get null and fail.
                if (currentIndex == routeEdgeInfos.size) {
                    continue // reached end of routeEdgeInfos, skip this point
                }
                if (routeEdgeInfos.getOrNull(currentIndex)?.start != latLng) {
                    continue@loop // don't match routeEdgeInfos as long as there's no complete match
                }
            }
            matchingOffset = routeEdgeInfosStartIndex // the first complete match is kept
            break@loop
        }

        return matchingOffset;
    }

    // All indexes whose edge starts at the step's first point, ascending; e.g. [2, 7].
    fun indexesStartingAt(
        routeEdgeInfos: List<EdgeInfo>,
        firstStepLatLng: LatLng
    ): List<Int> {
        return routeEdgeInfos.mapIndexed { index, edgeInfo -> index to edgeInfo }
            .filter { (_, edgeInfo) -> edgeInfo.start == firstStepLatLng }
            .map { (index, _) -> index }
    }
}
