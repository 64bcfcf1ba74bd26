/*
 * Converts an internal leg into a Mapbox RouteLeg. Steps are handled by a RouteStepConverter built
 * from the route-wide edge infos. Leg distance and duration are sums over the steps. The
 * annotation is built only from the edge infos of this leg's own steps, and the summary is always
 * empty.
 */
package app.convert

import app.engine.ListConverter
import com.mapbox.api.directions.v5.models.LegAnnotation
import com.mapbox.api.directions.v5.models.RouteLeg
import navigation.route.EdgeInfo
import navigation.route.RouteLeg2

class RouteLegConverter(edgeInfosForRoute: List<EdgeInfo>) : ListConverter<RouteLeg2, RouteLeg> {

    private val stepConverter: RouteStepConverter = RouteStepConverter(edgeInfosForRoute)

    private val congestionConverter: CongestionConverter = CongestionConverter()

    private val maxSpeedConverter: MaxSpeedConverter = MaxSpeedConverter()

    override fun convert(value: RouteLeg2): RouteLeg {
        val converted = stepConverter.convertAll(value.steps)

        val distance = sumDistance(value)
        val duration = sumDuration(value)
        val builtAnnotation = buildAnnotation(value)

        return RouteLeg.builder()
            .distance(distance)
            .duration(duration)
            .steps(converted)
            .summary("")
            .annotation(builtAnnotation)
            .build()
    }

    private fun buildAnnotation(leg: RouteLeg2): LegAnnotation {
        // Edge infos are concatenated in step order, so the annotation entries follow the leg's
        // geometry.
        val collectedEdgeInfos: List<EdgeInfo> = leg.steps.fold(mutableListOf()) { acc, item ->
            acc.apply { addAll(item.routeTrace.edgeInfos) }
        }

        // Edges with no max speed and edges with no congestion are dropped separately. The two
        // annotation lists can therefore differ in length and need not line up index by index.
        val maxSpeeds = collectedEdgeInfos.mapNotNull { it.maxSpeed }
        val congestion = collectedEdgeInfos.mapNotNull { it.congestion }

        return LegAnnotation.builder()
            .maxspeed(maxSpeedConverter.convertAll(maxSpeeds))
            .congestion(congestionConverter.convertAll(congestion))
            .build()
    }

    private fun sumDistance(leg: RouteLeg2): Double {
        return leg.steps.fold(0.0) { acc, step -> acc + step.distance.meters }
    }

    private fun sumDuration(leg: RouteLeg2): Double {
        // Each step adds whole seconds, so steps of 30 s and 45 s give 75.0.
        return leg.steps.fold(0.0) { acc, step -> acc + step.duration.seconds.toDouble() }
    }
}
