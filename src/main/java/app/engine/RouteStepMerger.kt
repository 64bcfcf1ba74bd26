/*
 * Collapses runs of route steps into single steps. Merged steps add up distance and duration and
 * join their polylines. They take the maneuver, lanes and street name of the last step absorbed.
 * Edge infos for a merged polyline are taken from StepEdgeResolver when route-wide edge infos are
 * supplied, and otherwise derived from the polyline through PolylineEdges. Two public passes
 * select what to merge: steps whose maneuver type name contains "ARRIVE", and CONTINUE steps.
 */
package app.engine

import app.route.edges.PolylineEdges
import app.route.edges.StepEdgeResolver
import navigation.route.EdgeInfo
import navigation.route.Maneuver2
import navigation.route.Polyline
import navigation.route.RouteTrace
import navigation.route.Step

class RouteStepMerger {
    private val pathBuilder = StepEdgeResolver()

    /**
     * Drops the first point of the next trace as a repeat of the current trace's last point, e.g.
     * [A,B,C] and [C,D] give [A,B,C,D]. The next trace must be non-empty, which mergeStepTraces
     * checks first.
     */
    private fun mergeRouteTraces(currentRouteTrace: RouteTrace, nextRouteTrace: RouteTrace): Polyline {
        val currentPoints = currentRouteTrace.polyline.pointList
        val relevantNextPoints = nextRouteTrace.polyline.pointList.let { nextTrace ->
            nextTrace.subList(1, nextTrace.size)
        }

        // Copying into a new list leaves the current step's own point list unchanged.
        val combined = ArrayList(currentPoints).apply {
            addAll(relevantNextPoints)
        }

        return Polyline(pointList = combined)
    }

    /**
     * E.g. steps of 120 m and 80 m give one 200 m step that carries the later step's maneuver, so
     * it describes the action at its end.
     */
    private fun mergeSteps(currentStep: Step, nextStep: Step, routeEdgeInfos: List<EdgeInfo>?): Step {
        return Step(
            distance = currentStep.distance + nextStep.distance,
            duration = currentStep.duration + nextStep.duration,
            routeTrace = mergeStepTraces(currentStep, nextStep, routeEdgeInfos),
            maneuver = nextStep.maneuver,
            lanes = nextStep.lanes,
            streetName = nextStep.streetName,
        )
    }

    private fun mergeStepTraces(currentStep: Step, nextStep: Step, routeEdgeInfos: List<EdgeInfo>?): RouteTrace {
        val currentRouteTrace = currentStep.routeTrace
        val nextRouteTrace = nextStep.routeTrace

        return when {
            // An empty next polyline keeps the current trace and its edge infos as they are,
            // though distance and duration are still summed.
            nextRouteTrace.polyline.pointList.isEmpty() -> currentRouteTrace
            else -> {
                val mergedPolyline = mergeRouteTraces(currentRouteTrace, nextRouteTrace)
                val mergedEdgeInfos = if (routeEdgeInfos != null) {
                    // Edge infos are recomputed for the whole merged polyline rather than
                    // concatenated from both steps.
                    pathBuilder.edgeInfosForStep(routeEdgeInfos, mergedPolyline)
                } else {
                    PolylineEdges.toEdges(mergedPolyline)
                }

                RouteTrace(
                    polyline = mergedPolyline,
                    edgeInfos = mergedEdgeInfos,
                )
            }
        }
    }

    /**
     * A merged step takes the absorbed step's maneuver, so merging continues only while absorbed
     * steps are ARRIVE too. It also needs two steps after the current position, so the final step
     * is never absorbed. E.g. [S0 ARRIVE, S1 ARRIVE, S2]: S0 absorbs S1, then the check step is
     * missing, giving [S0+S1, S2].
     */
    fun mergeArrivingSteps(maneuverSteps: List<Step>, routeEdgeInfos: List<EdgeInfo>?): List<Step> {
        return mutableListOf<Step>().also { mergedSteps ->
            var index = 0

            while (index < maneuverSteps.size) {
                var mergedStep = maneuverSteps[index]
                var nextStep = maneuverSteps.getOrNull(index + 1)
                var checkStep = maneuverSteps.getOrNull(index + 2)

                while (mergedStep.maneuver.type.toString().contains("ARRIVE") && nextStep != null && checkStep != null) {
                    mergedStep = mergeSteps(mergedStep, nextStep, routeEdgeInfos)

                    index++
                    nextStep = maneuverSteps.getOrNull(index + 1)
                    checkStep = maneuverSteps.getOrNull(index + 2)
                }

                mergedSteps.add(mergedStep)

                index++
            }
        }
    }

    /**
     * E.g. [a CONTINUE, b CONTINUE, c TURN, d] gives [a+b+c, d] with c's TURN maneuver. The loop
     * stops after absorbing c because the merged maneuver is no longer CONTINUE. A trailing
     * CONTINUE step is added unchanged.
     */
    fun mergeContinueSteps(maneuverSteps: List<Step>, routeEdgeInfos: List<EdgeInfo>?): List<Step> {
        return mutableListOf<Step>().also { mergedSteps ->
            var index = 0

            while (index < maneuverSteps.size) {
                var mergedStep = maneuverSteps[index]
                var nextStep = maneuverSteps.getOrNull(index + 1)

                while (mergedStep.maneuver.type == Maneuver2.CONTINUE && nextStep != null) {
                    mergedStep = mergeSteps(mergedStep, nextStep, routeEdgeInfos)

                    index++
                    nextStep = maneuverSteps.getOrNull(index + 1)
                }

                mergedSteps.add(mergedStep)

                // Index already points at the last absorbed step, so this moves past everything
                // merged.
                index++
            }
        }
    }
}
