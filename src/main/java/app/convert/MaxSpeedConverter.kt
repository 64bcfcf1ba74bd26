/*
 * Converts a speed limit into Mapbox MaxSpeed. It reads km/h or mph according to the speed's
 * metric flag and truncates the value to an Int before classifying it.
 */
package app.convert

import app.engine.Converter
import com.mapbox.api.directions.v5.models.MaxSpeed
import models.Speed
import units.SpeedUnit

class MaxSpeedConverter : Converter<Speed, MaxSpeed> {

    private val speedUnitConverter = SpeedUnitConverter()

    override fun convert(value: Speed): MaxSpeed {
        val speed: Int
        val speedUnit: String

        if (value.isMetric) {
            speed = value.kilometersPerHour.toInt()
            speedUnit = speedUnitConverter.convert(SpeedUnit.KILOMETERS_PER_HOUR)
        } else {
            speed = value.milesPerHour.toInt()
            speedUnit = speedUnitConverter.convert(SpeedUnit.MILES_PER_HOUR)
        }

        val builder = MaxSpeed.builder()

        // The truncated value is classified: -1 sets none=true, and 0 sets unknown=true with no
        // speed or unit. Any other value, for example 50.9 km/h truncated to 50, is written out
        // with its unit.
        if (speed != -1) {
            if (speed != 0) {
                builder.speed(speed)
                    .unit(speedUnit)
                    .none(false)
                    .unknown(false)
            } else {
                builder.none(false)
                    .unknown(true)
            }
        } else {
            builder.none(true)
                .unknown(false)
        }

        return builder.build()
    }
}
