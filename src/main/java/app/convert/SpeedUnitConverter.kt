/*
 * Turns a SpeedUnit into its short text label.
 */
package app.convert

import app.engine.Converter
import units.SpeedUnit

class SpeedUnitConverter: Converter<SpeedUnit, String>
{
    override fun convert(value: SpeedUnit): String
    {
        // There is no else branch, so a new SpeedUnit constant fails compilation until it is
        // mapped here.
        return when(value)
        {
            SpeedUnit.KILOMETERS_PER_HOUR -> "km/h"
            SpeedUnit.METERS_PER_SECOND -> "m/s"
            SpeedUnit.MILES_PER_HOUR -> "mph"
        }
    }
}
