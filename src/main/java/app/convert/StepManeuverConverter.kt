/*
 * Builds a Mapbox StepManeuver from a maneuver. The modifier is the string form of the maneuver
 * type, and the raw location is longitude then latitude. Both bearings are fixed at 1.0 and the
 * type is an empty string.
 */
package app.convert

import app.engine.ListConverter
import com.mapbox.api.directions.v5.models.StepManeuver
import navigation.route.Maneuver

class StepManeuverConverter : ListConverter<Maneuver, StepManeuver> {

    private val pointConverter = PointConverter()
    private val instructionConverter = StringConverter()

    override fun convert(value: Maneuver): StepManeuver {
        val modifier = instructionConverter.convert(value.type)
        val builder = StepManeuver.builder()
            .rawLocation(doubleArrayOf(value.location.longitude, value.location.latitude))
            .modifier(modifier)
            .instruction(value.instruction)
            .bearingAfter(1.0)
            .bearingBefore(1.0)
            .type("")

        // The exit number is set only for maneuvers that carry a roundabout.
        value.roundabout?.let {
            builder.exit(it.wantedExitNumber)
        }

        return builder.build()
    }
}
