/*
 * Builds the text for one route waypoint from a location fix, and adds a heading prefix for cars
 * and bicycles when a bearing is known.
 */
package converter

import models.LocationFix
import navigation.route.TravelMode as RouteMode

class RouteParamFormatter {

    private fun getLatLngString(location: LocationFix, vehicle: RouteMode) : String {
        val isCarOrBicycle = vehicle == RouteMode.CAR || vehicle == RouteMode.BICYCLE
        // The bearing is truncated toward zero, so 87.9 at 52.5,13.4 becomes
        // "heading=87:52.5,13.4".
        val bearing = location.bearing?.toInt()

        return if (isCarOrBicycle && bearing != null)
             "heading=$bearing:${location.latitude},${location.longitude}"
        else "${location.latitude},${location.longitude}"
    }

    fun formatWaypoint(value: LocationFix, routeCalculationMode: RouteMode) = getLatLngString(value, routeCalculationMode)
}
