/*
 * Base for checkers: shared callback, latest location and reset hook.
 */
package offroute

import models.LocationFix

abstract class OffRouteChecker(val offRouteCheckerCallback: OffRouteCallback) {
  var lastUserLocation: LocationFix? = null
  abstract fun reset()
}
