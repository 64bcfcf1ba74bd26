/*
 * Holds a distance value together with its length unit as a plain record.
 */
package app.dto

import units.DistanceUnit

data class DistanceDto(
    val distanceValue: Double,
    val lengthUnit: DistanceUnit
)
