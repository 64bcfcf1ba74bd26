/*
 * Holds an acceleration value together with its unit as a plain record.
 */
package app.dto

import units.AccelerationUnit

data class AccelerationDto(
    val accelerationValue: Double,
    val accelerationUnit: AccelerationUnit
)
