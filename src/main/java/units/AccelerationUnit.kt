/*
 * One acceleration unit is defined, with no conversion methods.
 */
package units

enum class AccelerationUnit {
    METERS_PER_SECOND_SQUARED
}
