/*
 * Picks, from the candidate routes, the one most similar to the rest of the current trip, and
 * returns it only if it saves at least the configured minimum time. RouteSimilarityCalculator
 * gives one score per route in the same order, and selectMostSimilar maps the index of the best
 * score back to its route.
 */
package reroute

import app.navigation4.FasterRouteConfiguration
import app.navigation4.RouteProgress2
import app.util.LogTags
import models.LocationFix
import navigation.route.Route

class RouteSelector {
    private var similarityCalculator = RouteSimilarityCalculator()

    /**
     * The scores must line up index for index with routes; on a tie maxByOrNull keeps the first,
     * so the earlier route wins, and an empty list gives null.
     */
    fun selectMostSimilar(routeSimilarities: List<Double>, routes: List<Route>): Route? {
        val indexedValue: IndexedValue<Double> =
            routeSimilarities.withIndex().maxByOrNull { it.value } ?: return null
        return routes[indexedValue.index]
    }

    fun findFasterRoute(
        routeProgress: RouteProgress2,
        routes: List<Route>, currentLocation: LocationFix,
        fasterRouteConfiguration: FasterRouteConfiguration,
    ): Route? {
        if (routes.isEmpty()) return null
        val similarities = similarityCalculator.similarities(routes, currentLocation, routeProgress)
        val mostSimilar = selectMostSimilar(similarities, routes) ?: return null
        // Only the most similar route is tested: with 900 s left and a minimum of 120 s, a 780 s
        // route passes (120 ≥ 120) but an 800 s route gives null.
        return if (routeProgress.remainingDuration.minus(mostSimilar.duration)
            >= fasterRouteConfiguration.minimumDurationDifference) mostSimilar
        else null
    }

    companion object {
        private val TAG = LogTags.tagFor(RouteSelector::class.java)
    }
}
