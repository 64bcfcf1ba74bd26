/*
 * Copies a speed's value and unit into the DTO and back, with no unit conversion.
 */
package app.dto

import models.Speed

fun Speed.toSpeedDto(): SpeedDto {
    return SpeedDto(speedValue = this.value, speedUnit = this.unit)
}

fun SpeedDto.toExternalSpeed() : Speed{
    return Speed(speedValue = this.speedValue, speedUnit = this.speedUnit)
}
