/*
 * Turns one leg object of a directions response into a RouteLeg2, or null. parseLeg first computes
 * a traffic factor from the leg's durations. Each step is then passed with its successor to
 * StepParser, and every step's duration is scaled by that factor. Continue steps are merged
 * through a lazily created RouteStepMerger when the route options ask for it. A failed step, an
 * empty step list or a JSONException yields null for the whole leg.
 */
package directions.google

import android.util.Log
import app.engine.ResultFallback
import app.engine.RouteStepMerger
import app.util.LogTags
import models.Duration
import navigation.route.RouteLeg2
import navigation.route.RouteOptions2
import navigation.route.Step
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

internal class LegParser : ResultFallback {
    private val stepParser: StepParser = StepParser()

    /**
     * The merger is created only on first access through legMerger, which happens only when
     * mergeContinueManeuver is set.
     */
    private val maneuverParserLazy: Lazy<RouteStepMerger> = lazy { RouteStepMerger() }


    /**
     * Returns duration_in_traffic divided by duration. For example, 600 s in traffic over a 480 s
     * base gives 1.25. It returns 1.0 when the traffic object is absent. A missing duration throws
     * JSONException, which parseLeg catches.
     */
    private fun computeTrafficFactor(jsonLeg: JSONObject): Double {
        val durationValue: Int = jsonLeg.getJSONObject("duration").getInt("value")

        return jsonLeg.optJSONObject("duration_in_traffic")
            ?.let { jsonObject: JSONObject ->
                jsonObject.getInt("value") / durationValue.toDouble()
            } ?: 1.0
    }

    private fun parseSteps(
        jsonSteps: JSONArray,
        isLastLeg: Boolean,
        routeOptionsLocale: Locale,
        factorDurationInTraffic: Double
    ): List<Step>? {
        val steps: MutableList<Step> = mutableListOf()

        var i: Int = 0
        val length: Int = jsonSteps.length()
        while (i < length) {
            val jsonObject: JSONObject = jsonSteps.getJSONObject(i)

            // Each step is paired with the object of the step after it, because that object's
            // maneuver and instruction describe what happens at the end of this step. The final
            // step gets null, which ManeuverParser turns into ARRIVE and InstructionExtractor into
            // a destination or waypoint phrase.
            val nextObject: JSONObject? = if (i < jsonSteps.length() - 1) {
                jsonSteps.getJSONObject(i + 1)
            } else {
                null
            }

            val stepData: GoogleStepData = GoogleStepData(jsonObject, nextObject, isLastLeg)
            val step: Step? = stepParser.parseStep(routeOptionsLocale, stepData)
            // One step that cannot be parsed discards the whole leg.
            if (step == null) {
                return null
            }

            // The step is rebuilt with its duration scaled by the traffic factor. For example, 120
            // s is 120000 ms, and with a factor of 1.25 that becomes 150000 ms. toLong drops any
            // fractional milliseconds.
            steps.add(
                Step(
                    distance = step.distance,
                    duration = Duration(
                        (step.duration.milliseconds * factorDurationInTraffic).toLong(),
                        TimeUnit.MILLISECONDS
                    ),
                    routeTrace = step.routeTrace,
                    maneuver = step.maneuver,
                    lanes = step.lanes,
                    streetName = step.streetName
                )
            )
            i++
        }

        return steps
    }

    private fun buildSteps(jsonSteps: JSONArray, isLastLeg: Boolean,
                           routeOptions: RouteOptions2, factorDurationInTraffic: Double): List<Step>? {
        val steps: List<Step> =
            parseSteps(jsonSteps, isLastLeg, routeOptions.directionsLocale, factorDurationInTraffic) ?: return null
        // An empty list counts as a failure, which also guarantees every returned leg has a last
        // step for ArrivalStepDecorator.
        if (steps.isEmpty()) {
            return null
        }

        return if (routeOptions.mergeContinueManeuver)
            legMerger.mergeContinueSteps(steps, null)
        else
            steps
    }

    fun parseLeg(routeOptions: RouteOptions2, jsonLeg: JSONObject, isLastLeg: Boolean): RouteLeg2? {
        return try {
            val trafficFactor = computeTrafficFactor(jsonLeg)

            val jsonSteps: JSONArray = jsonLeg.getJSONArray("steps")
            // The return inside run exits parseLeg directly, from within the try block, and skips
            // building the leg.
            val steps: List<Step> = buildSteps(jsonSteps, isLastLeg, routeOptions, trafficFactor) ?: run {

                Log.w(logTag, "Could not retrieve steps; returning null for Leg")
                return null
            }

            RouteLeg2(steps)

        } catch (e: JSONException) {
            Log.w(logTag, "An exception occurred while parsing the Leg: ", e)
            Objects.toString(routeOptions)
            Objects.toString(jsonLeg)
            // JSONExceptions from this leg's fields or steps are passed to valueOrDefault with
            // null as the default.
            valueOrDefault(e, null)
        }
    }

    /**
     * Reading this property triggers the lazy construction of the merger.
     */
    private val legMerger: RouteStepMerger
        get() = maneuverParserLazy.value

    companion object {
        @Deprecated("")
        private val logTag: String = LogTags.tagFor(LegParser::class.java)
    }

}
