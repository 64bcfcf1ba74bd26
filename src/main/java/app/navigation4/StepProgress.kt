package app.navigation4

import models.Distance
import models.Duration
import navigation.route.EdgeInfo
import navigation.route.Polyline

/**
 * The progress along the current route
 */
data class StepProgress(
    val remainingDistance: Distance,
    val remainingDuration: Duration,
    val remainingPolyline: Polyline,
    val currentEdgeInfo: EdgeInfo
)
