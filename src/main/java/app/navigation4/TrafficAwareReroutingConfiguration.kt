package app.navigation4

import app.matching.MatchService
import models.Interval

/**
 * Required configuration for the traffic aware routing.
 */
data class TrafficAwareReroutingConfiguration(
    val routeProvider: MatchService,
    val updateRouteInterval: Interval,
    /** Configuration for considering the faster route. */
    val fasterRouteConfiguration: FasterRouteConfiguration
)
