/*
 * Thresholds for off-route detection, with an optional MatchService as the route provider.
 */
package app.navigation4

import app.matching.MatchService
import models.Distance
import models.Duration

data class OffRouteConfiguration(
    val offRouteDistance: Distance,
    val routeProvider: MatchService?,
    val offRouteContinuousCheckDistance: Distance,
    val maximumDurationContinuousOffRoute: Duration
)
