/*
 * Holds a position fix, where altitude, speed, accuracy and bearing may be absent.
 */
package app.dto

data class LocationDto(
    val latitude: Double,
    val longitude: Double,
    val altitude: DistanceDto?,
    val speed: SpeedDto?,
    val accuracy: AccuracyDto?,
    val bearing: Float?,
    val timestamp: Long
)
