/*
 * Lean angle and acceleration of one vehicle sample.
 */
package app.dto

data class VehicleDataDto (
    val leanAngle: Float,
    val acceleration: AccelerationDto
)
{
    /**
     * Declared in the body, so it starts at 0 and equals, hashCode and copy ignore it.
     */
    var timestampMillis: Long = 0
}
