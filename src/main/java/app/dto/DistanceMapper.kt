/*
 * Copies the distance value and length unit unchanged between Distance and DistanceDto, in both
 * directions.
 */
package app.dto

import models.Distance

fun Distance.toDistanceDto(): DistanceDto = DistanceDto(
    distanceValue = distanceValue,
    lengthUnit = lengthUnit
)

fun DistanceDto.toDistanceModel(): Distance = Distance(
    distanceValue = distanceValue,
    lengthUnit = lengthUnit
)
