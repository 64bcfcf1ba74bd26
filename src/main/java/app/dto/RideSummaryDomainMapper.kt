/*
 * Converts a location fix to its DTO form and back. Latitude, longitude, bearing and timestamp are
 * copied unchanged, while altitude, speed and accuracy go through their own mappers. A null among
 * those three stays null.
 */
package app.dto

import models.LocationFix

fun LocationFix.toDomainRideSummary(): LocationDto {
    val altitudeDistance = altitude?.let { it.toDistanceDto() }
    val speedDto = speed?.let { it.toSpeedDto() }
    val accuracyDto = accuracy?.let { it.toAccuracyDto() }

    return LocationDto(
        latitude = latitude,
        longitude = longitude,
        altitude = altitudeDistance,
        speed = speedDto,
        accuracy = accuracyDto,
        bearing = bearing,
        timestamp = timestamp
    )
}



fun LocationDto.toExternalRideSummary(): LocationFix {
    val altitudeDistance =  altitude?.let { it.toDistanceModel() }
    val speedDto = speed?.let { it.toExternalSpeed() }
    val accuracyDto = accuracy?.let { it.toAccuracyModel() }

    return LocationFix(
        latitude = latitude,
        longitude = longitude,
        altitude = altitudeDistance,
        speed = speedDto,
        accuracy = accuracyDto,
        bearing = bearing,
        timestamp = timestamp
    )
}
