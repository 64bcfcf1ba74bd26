/*
 * Mutable days, hours, minutes and units counters, each defaulting to zero.
 */
package app.picture

data class RemainingTravelTime(
    var hours: Int = 0,
    var minutes: Int = 0,
    var days: Int = 0,
    var units: Int = 0
)
