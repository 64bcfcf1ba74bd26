/*
 * Holds one string key as an immutable value with structural equality.
 */
package weather2

data class LocationData(val key :String)
