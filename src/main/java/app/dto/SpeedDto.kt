/*
 * A speed value paired with the unit it is expressed in.
 */
package app.dto

import units.SpeedUnit

data class SpeedDto(
    val speedValue: Double,
    val speedUnit: SpeedUnit
)
