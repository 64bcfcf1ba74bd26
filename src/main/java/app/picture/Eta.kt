/*
 * Mutable hours and minutes with an integer format field, all defaulting to zero.
 */
package app.picture

data class Eta(
    var hours: Int = 0,
    var minutes: Int = 0,
    var etaFormat: Int = 0
)
