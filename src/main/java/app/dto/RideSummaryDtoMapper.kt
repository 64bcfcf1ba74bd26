/*
 * Converts a ride summary to its DTO and back. Total distance and total duration are required and
 * are always converted. Moving time, average and maximum speed, and maximum acceleration are
 * converted only when present, and a null passes through as null. Lean angles are copied as plain
 * floats in both directions.
 */
package app.dto

import ride.track.RideSummary

/**
 * Builds the DTO field by field. For example, a summary with no recorded speed yields null
 * averageSpeedDto and maxSpeedDto rather than a zero speed.
 */
fun RideSummary.toRideSummaryDto(): RideSummaryDto {
    val totalDistanceDto = totalDistance.toDistanceDto()
    val totalDurationDto = totalDuration.toDurationDto()
    val totalMovingTimeDto = totalMovingTime?.let { it.toDurationDto() }
    val averageSpeedDto = averageSpeed?.let { it.toSpeedDto() }
    val maxSpeedDto = maxSpeed?.let { it.toSpeedDto() }
    val maxAccelerationDto = maxAcceleration?.let { it.toAccelerationDto() }

    return RideSummaryDto(
        totalDistanceDto = totalDistanceDto,
        totalDurationDto = totalDurationDto,
        totalMovingTimeDto = totalMovingTimeDto,
        minLeanAngle = minLeanAngle,
        maxLeanAngle = maxLeanAngle,
        averageSpeedDto = averageSpeedDto,
        maxSpeedDto = maxSpeedDto,
        maxAccelerationDto = maxAccelerationDto
    )
}


/**
 * Reverse of toRideSummaryDto, rebuilding the summary from the DTO's parts.
 */
fun RideSummaryDto.toExternalRideSummary(): RideSummary {
    val totalDistance = totalDistanceDto.toDistanceModel()
    val totalDuration = totalDurationDto.toDurationModel()
    val totalMovingTime = totalMovingTimeDto?.let { it.toDurationModel() }
    val averageSpeed = averageSpeedDto?.let { it.toExternalSpeed() }
    val maxSpeed = maxSpeedDto?.let { it.toExternalSpeed() }
    val maxAcceleration = maxAccelerationDto?.let { it.toAccelerationModel() }

    return RideSummary(
        totalDistance = totalDistance,
        totalDuration = totalDuration,
        totalMovingTime = totalMovingTime,
        minLeanAngle = minLeanAngle,
        maxLeanAngle = maxLeanAngle,
        averageSpeed = averageSpeed,
        maxSpeed = maxSpeed,
        maxAcceleration = maxAcceleration
    )
}
