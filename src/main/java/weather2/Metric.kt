/*
 * Holds a single Double value as an immutable record with value-based equality.
 */
package weather2

data class Metric(val value: Double)
