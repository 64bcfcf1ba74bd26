/*
 * Turns route avoidances into lowercase keywords and joins several of them into a single
 * pipe-separated string.
 */
package converter

import app.engine.Converter
import navigation.route.RouteAvoidance

class AvoidConverter : Converter<RouteAvoidance, String> {

    /**
     * For example, highways and tolls give "highways|tolls", and an empty collection gives an
     * empty string.
     */
    fun toAvoidString(values: Collection<RouteAvoidance>): String = values.joinToString(separator = "|") { avoidance ->
        convert(avoidance)
    }

    override fun convert(value: RouteAvoidance): String = when (value) {
        RouteAvoidance.AVOID_HIGHWAYS -> "highways"
        RouteAvoidance.AVOID_FERRIES -> "ferries"
        RouteAvoidance.AVOID_TOLL_ROADS -> "tolls"
    }
}
