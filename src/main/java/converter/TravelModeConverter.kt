/*
 * Maps each travel mode to a fixed lowercase keyword, and a motorbike becomes two_wheeler.
 */
package converter

import app.engine.Converter
import navigation.route.TravelMode as RouteMode

class TravelModeConverter : Converter<RouteMode, String> {

    /**
     * The when has no else, so adding a travel mode fails to compile until it gets a branch here.
     */
    private fun toModeString(mode: RouteMode): String = when (mode) {
        RouteMode.CAR -> "driving"
        RouteMode.PEDESTRIAN -> "walking"
        RouteMode.BICYCLE -> "bicycling"
        RouteMode.MOTORBIKE -> "two_wheeler"
    }

    override fun convert(value: RouteMode): String = toModeString(value)
}
