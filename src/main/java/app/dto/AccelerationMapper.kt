/*
 * Copies the acceleration value and unit unchanged between AccelerationModel and AccelerationDto,
 * in both directions, with no unit conversion.
 */
package app.dto

import models.AccelerationModel

fun AccelerationModel.toAccelerationDto(): AccelerationDto =
    AccelerationDto(
        accelerationValue = accelerationValue,
        accelerationUnit = accelerationUnit
    )

fun AccelerationDto.toAccelerationModel(): AccelerationModel =
    AccelerationModel(
        accelerationValue = accelerationValue,
        accelerationUnit = accelerationUnit
    )
