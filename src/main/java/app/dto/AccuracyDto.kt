/*
 * Holds an accuracy value together with its distance unit as a plain record.
 */
package app.dto

import units.DistanceUnit

data class AccuracyDto(
    val accuracyValue: Double,
    val lengthUnit: DistanceUnit
)
