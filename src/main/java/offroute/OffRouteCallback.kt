/*
 * Single hook that checkers call with the location that triggered detection.
 */
package offroute

import models.LocationFix

interface OffRouteCallback {
  fun onOffRouteDetected(userLocation: LocationFix)
}
