/*
 * Bundles a Temperature, a raw Int icon id, two text fields, two epoch longs and a date-time
 * string.
 */
package weather2

data class WeatherInfo(
        val temperature: Temperature,
        val weatherIcon : Int,
        val weatherText: String,
        val IconPhrase: String,
        val EpochTime :Long,
        val EpochDateTime : Long,
        val DateTime: String
)
