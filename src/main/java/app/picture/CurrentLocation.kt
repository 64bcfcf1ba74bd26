/*
 * Holds a latitude and longitude pair, where either coordinate may be null.
 */
package app.picture

data class CurrentLocation(
    val latitude: Double?,
    val longitude: Double?
)
