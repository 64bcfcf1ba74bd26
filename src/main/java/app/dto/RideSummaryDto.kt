/*
 * Plain holder for a ride's totals. Distance and duration must be present, and every other figure
 * may be null.
 */
package app.dto

data class RideSummaryDto(
    val totalDistanceDto: DistanceDto,
    val totalDurationDto: DurationDto,
    val totalMovingTimeDto: DurationDto?,
    val minLeanAngle: Float?,
    val maxLeanAngle: Float?,
    val averageSpeedDto: SpeedDto?,
    val maxSpeedDto: SpeedDto?,
    val maxAccelerationDto: AccelerationDto?
)
