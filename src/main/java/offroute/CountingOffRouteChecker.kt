package offroute

import app.navigation4.OffRouteConfiguration
import app.util.LogTags
import models.Distance
import models.LocationFix

class CountingOffRouteChecker(offRouteCheckerCallback: OffRouteCallback) :
    OffRouteChecker(offRouteCheckerCallback) {

  private var consecutiveOffRouteCount = 0

  /**
   * Count consecutive off route points and compares it to a set off-route threshold.
   *
   * @param offRouteConfiguration The Configuration for the offRoute detection.
   */
  fun checkOffRoute(
      lastUserLocation: LocationFix,
      distanceToPolyline: Distance,
      offRouteConfiguration: OffRouteConfiguration
  ) {
    // If distance to polyline is at least the off route distance set in configuration
    if (distanceToPolyline >= offRouteConfiguration.offRouteDistance) {
      // Reports on the second off-route point in a row and on every later one, until a point
      // within range resets the count.
      consecutiveOffRouteCount++

      if (consecutiveOffRouteCount >= 2) {
        offRouteCheckerCallback.onOffRouteDetected(lastUserLocation)
      }
    } else {
      // One point closer than the limit clears the whole streak.
      consecutiveOffRouteCount = 0
    }
  }

  override fun reset() {
    consecutiveOffRouteCount = 0
  }

  companion object {
    private val TAG = LogTags.tagFor(CountingOffRouteChecker::class.java)
  }
}
