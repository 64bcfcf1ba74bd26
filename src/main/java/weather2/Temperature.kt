/*
 * Groups a Metric, a plain Double value and a unit string into one immutable record.
 */
package weather2

data class Temperature(
    val metric: Metric,
    val value : Double,
    val Unit: String
)
