/*
 * Callback that receives a location fix with its RouteProgress2 when progress changes.
 */
package app.listener2

import app.navigation4.RouteProgress2
import models.LocationFix

interface ResultListener {
    fun onRouteProgressChanged(locationFix: LocationFix, routeProgress2: RouteProgress2)
}
