/*
 * Builds one Step from a GoogleStepData. Distance (meters) and duration (seconds) come from the
 * step's own object, along with a decoded polyline with edge info and a maneuver placed at the
 * step's end_location. The maneuver type and instruction come from the following step's object,
 * through ManeuverParser and InstructionExtractor. The HTML instruction is turned into plain text
 * with Html.fromHtml, and the roundabout exit is then looked up in that text. A JSONException
 * anywhere goes to valueOrDefault with null as the default, which LegParser treats as a failed
 * leg.
 */
package directions.google

import android.text.Html
import android.util.Log
import app.directions2.PolylineDecoder
import app.engine.ResultFallback
import app.route.edges.PolylineEdges
import app.util.LogTags
import models.LatLng
import navigation.route.EdgeInfo
import navigation.route.Maneuver
import navigation.route.Maneuver2
import navigation.route.Polyline
import navigation.route.Roundabout
import navigation.route.RouteTrace
import navigation.route.Step
import org.json.JSONException
import units.DistanceUnit
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

internal class StepParser : ResultFallback {
    private val instructionExtractor: InstructionExtractor = InstructionExtractor()

    private val maneuverParser: ManeuverParser = ManeuverParser()

    private val polylineDecoder: PolylineDecoder = PolylineDecoder()

    private val roundaboutParser: RoundaboutExitParser = RoundaboutExitParser()


    @Throws(JSONException::class)
    private fun buildPolyline(value: GoogleStepData): RouteTrace {
        // The step's geometry is the encoded string under polyline.points, which PolylineDecoder
        // turns into points.
        val googlePolyline: String = value.jsonStepData.getJSONObject("polyline").getString("points")

        val points: List<LatLng> = polylineDecoder.decode(googlePolyline)
        val polyline = Polyline(points)
        val edges: List<EdgeInfo> = PolylineEdges.toEdges(polyline)
        return RouteTrace(polyline, edges)
    }

    private fun buildInstruction(value: GoogleStepData, routeOptionsLocale: Locale): Maneuver {
        // The maneuver is placed at the end of this step, since it describes the action taken
        // there.
        val latitude: Double = value.jsonStepData.getJSONObject("end_location").getDouble("lat")
        val longitude: Double = value.jsonStepData.getJSONObject("end_location").getDouble("lng")
        val location: LatLng = LatLng(latitude, longitude, null)
        val maneuverType: Maneuver2 = maneuverParser.parseManeuver(routeOptionsLocale, value.jsonStepManeuverData)
        // The text is converted to plain form before the roundabout lookup, because
        // RoundaboutExitParser compares whole strings and markup tags would prevent any match.
        val instruction: CharSequence = Html.fromHtml(instructionExtractor.extractInstruction(routeOptionsLocale, value.jsonStepManeuverData, value.isLastLeg))
        val roundabout: Roundabout? = roundaboutParser.buildRoundaboutExit(routeOptionsLocale, maneuverType, instruction.toString())
        // The same plain text fills both instruction fields.
        return Maneuver(maneuverType, instruction.toString(), instruction.toString(), location, roundabout)
    }

    fun parseStep(routeOptionsLocale: Locale, value: GoogleStepData): Step? {
        return try {
            val distance = models.Distance(value.jsonStepData.getJSONObject("distance").getDouble("value"), DistanceUnit.METERS)
            val l = value.jsonStepData.getJSONObject("duration").getLong("value")
            val min = models.Duration(l, TimeUnit.SECONDS)
            val routeTrace = buildPolyline(value)
            val maneuver = buildInstruction(value, routeOptionsLocale)
            // lanes and streetName are always null here; LegParser copies them unchanged into the
            // scaled step.
            return Step(distance, min, routeTrace, maneuver,
                lanes = null, streetName = null)
        } catch (e: JSONException) {
            Log.w(logTag, "An exception occurred while parsing the Step: ", e)
            Objects.toString(routeOptionsLocale)
            Objects.toString(value)
            valueOrDefault(e, null)
        }
    }

    companion object {
        @Deprecated("")
        private val logTag: String = LogTags.tagFor(StepParser::class.java)
    }

}
