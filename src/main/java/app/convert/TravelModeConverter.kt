/*
 * Chooses the routing profile name for a travel mode. Only car and motorbike switch to
 * "driving-traffic" when live traffic is requested. Bicycle and pedestrian ignore the traffic
 * flag.
 */
package app.convert

import navigation.route.TravelMode

class TravelModeConverter {

    fun toProfile(routeCalculationMode: TravelMode, useLiveTraffic: Boolean): String = when {
        useLiveTraffic && (routeCalculationMode == TravelMode.CAR || routeCalculationMode == TravelMode.MOTORBIKE) -> "driving-traffic"
        else -> when (routeCalculationMode) {
            TravelMode.CAR, TravelMode.MOTORBIKE -> "driving"
            TravelMode.BICYCLE -> "cycling"
            TravelMode.PEDESTRIAN -> "walking"
        }
    }
}
