/*
 * Maps each internal congestion level to a lowercase Mapbox annotation label, so HIGH becomes
 * "heavy" and MEDIUM becomes "moderate".
 */
package app.convert

import app.engine.Converter
import navigation.route.Congestion

class CongestionConverter : Converter<Congestion, String> {
    override fun convert(value: Congestion): String {
        return when (value) {
            Congestion.NO -> "no"
            Congestion.HIGH -> "heavy"
            Congestion.MEDIUM -> "moderate"
            Congestion.LOW -> "low"
            Congestion.UNKNOWN -> "unknown"
        }
    }
}
