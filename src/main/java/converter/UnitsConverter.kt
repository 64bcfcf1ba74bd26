/*
 * Maps a distance unit to metric or imperial. The when has no else, so any new unit needs a branch
 * here.
 */
package converter

import app.engine.Converter
import navigation.route.DistanceUnit

class UnitsConverter : Converter<DistanceUnit, String> {

    private fun toUnitString(distanceUnit: DistanceUnit): String = when (distanceUnit) {
        DistanceUnit.METRIC -> "metric"
        DistanceUnit.IMPERIAL -> "imperial"
    }

    override fun convert(value: DistanceUnit): String = toUnitString(value)
}
