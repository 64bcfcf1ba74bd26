/*
 * Scores how closely a candidate route matches what remains of the current route, as a weighted
 * mean of polyline overlap, duration ratio and distance ratio. The duration and distance parts are
 * the remaining value divided by the candidate's, capped at 1. So a candidate no longer or slower
 * than what remains scores 1, and a longer one scores less. similarities applies this to each
 * route in input order, and RouteSelector reads the list by index.
 */
package reroute

import app.extensions.roundToDouble
import app.navigation4.RouteProgress2
import app.util.LogTags
import models.LocationFix
import navigation.route.Route
import kotlin.math.min

class RouteSimilarityCalculator {
    private fun distanceSimilarity(routeProgress: RouteProgress2, otherRoute: Route): Double {
        val distance = routeProgress.remainingDistance.meters
        val distance1 = otherRoute.distance.meters
        // Works out to remaining over candidate: 10 km left against a 12.5 km route gives 0.8, and
        // against an 8 km route gives 1.25, capped to 1.
        val distanceScore = 1 / (distance1 / distance)
        val maxDistanceScore = 1.0
        return min(distanceScore, maxDistanceScore)
    }

    private fun progressSimilarity(
        routeProgress: RouteProgress2,
        otherRoute: Route,
        currentLocation: LocationFix,
    ): Float {
        val multiLineString = otherRoute.routeTrace.polyline
        val remainingPolyline = routeProgress.remainingPolyline
        // The overlap score is the wholeRouteSimilarity of comparing the remaining polyline with
        // the candidate's trace from the current fix.
        val maxPercentage = remainingPolyline.compare(multiLineString, currentLocation)
        return maxPercentage.wholeRouteSimilarity
    }

    private fun durationSimilarity(routeProgress: RouteProgress2, otherRoute: Route): Double {
        val otherDuration = otherRoute.duration.seconds
        val currentDuration = routeProgress.remainingDuration.seconds
        // E.g. 900 s remaining against a 1200 s candidate gives 0.75; a 600 s candidate gives 1.5,
        // capped to 1.
        val durationScore = 1 / (otherDuration / currentDuration.toDouble())
        val maxDurationScore = 1.0
        return min(durationScore, maxDurationScore)
    }

    // Weighted average of progress, duration and distance similarity
    fun similarity(
        routeProgress: RouteProgress2,
        otherRoute: Route,
        currentLocation: LocationFix,
    ): Double {
        val durationWeight = 2.0
        val progressWeight = 3.0 / 4.0
        val progressSimilarity = progressSimilarity(routeProgress, otherRoute, currentLocation) * progressWeight
        val durationSimilarity = durationSimilarity(routeProgress, otherRoute) * durationWeight
        val distanceSimilarity = distanceSimilarity(routeProgress, otherRoute) * 1.0
        val totalSimilarity =
            progressSimilarity + durationSimilarity + distanceSimilarity
        // The weights sum to 3.75, with duration counting most; progress 0.8, duration 0.75 and
        // distance 1.0 give (0.6 + 1.5 + 1.0) / 3.75 ≈ 0.8267.
        return totalSimilarity / (progressWeight + durationWeight + 1.0)
    }

    fun similarities(
        routes: List<Route>,
        currentLocation: LocationFix,
        routeProgress: RouteProgress2,
    ): List<Double> {
        if (routes.isEmpty()) return emptyList()
        return routes.map {
            val similarity = similarity(routeProgress, it, currentLocation)
            // Scores that come out equal after roundToDouble(4) count as a tie in RouteSelector,
            // where the earlier route wins.
            similarity.roundToDouble(4)
        }
    }

    companion object {
        private val TAG = LogTags.tagFor(RouteSimilarityCalculator::class.java)
    }

}
