/*
 * Converts vehicle data to its DTO and back. The timestamp is not a constructor parameter on
 * either side, so each function sets it inside apply after construction. Without that step the
 * DTO's timestamp would stay 0.
 */
package app.dto

import ride.track.VehicleData

fun VehicleData.toVehicleDataDto(): VehicleDataDto {
    val acceleration = this.acceleration.toAccelerationDto()
    return VehicleDataDto(this.leanAngle, acceleration).apply {
        this.timestampMillis = this@toVehicleDataDto.timestamp
    }
}

fun VehicleDataDto.toExternalVehicleData(): VehicleData {
    val acceleration = this.acceleration.toAccelerationModel()
    return VehicleData(leanAngle = this.leanAngle, acceleration = acceleration).apply {
        this.timestamp = this@toExternalVehicleData.timestampMillis
    }
}
