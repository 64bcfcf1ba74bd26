package offroute

import app.navigation4.OffRouteConfiguration
import app.navigation4.RouteProgress2
import models.Distance
import models.LocationFix
import navigation.route.Polyline
import units.DistanceUnit
import geo.GeoUtils

/**
 * Detects if a [LocationFix] is off the current route.
 *
 * This check performed by fetching the minimum distance of the locations
 * from the [Polyline]s of the current step, and if not on route (not within
 * a certain configurable distance), then the polyline of the full route is
 * checked.
 *
 * This is a bit risky as if you are following another step illegally and
 * match its polyline, but to do the off-route check on the full route polyline
 * only is not advised as it is more likely to have a polyline that runs
 * parallel to another section.
 */
class OffRouteDetector {

  /**
   * Kotlin's step throws IllegalArgumentException for zero or negative values, so this must stay
   * positive.
   */
  val step = 2

  /**
   * Check if the location is within a predefined distance of the current route.
   */
  fun checkRoute(
    routeProgress: RouteProgress2,
    location: LocationFix,
    offRouteConfiguration: OffRouteConfiguration
  ): OffRouteResult {
    return checkPolyline(
      routeProgress.remainingPolyline, location, offRouteConfiguration
    )
  }

  fun checkPolyline(
    polyline: Polyline,
    location: LocationFix,
    offRouteConfiguration: OffRouteConfiguration
  ): OffRouteResult {
    // Only the part of the polyline relevant to the location is searched
    val distance = minDistance(GeoUtils.trimPolyline(polyline, location), location)
    return OffRouteResult(distance, offRouteConfiguration)
  }

  fun minDistance(polyline: Polyline, location: LocationFix): Distance {

    // Starts at Double.MAX_VALUE so the first sampled point always replaces it. An empty polyline
    // gives lastIndex -1, the loop never runs, and this value is returned.
    var distance = Distance(Double.MAX_VALUE, DistanceUnit.METERS)

    // We do not check every point, and instead step through the list, to optimise
    // the distance search
    val points = polyline.pointList
    val lastIndex = points.size - 1
    val step = this.step

    // Samples every step-th point, so with step 2 and 5 points indices 0, 2 and 4 are measured.
    // With 4 points only 0 and 2 are, so an odd last index is never checked.
    for (it in 0..lastIndex step step) {

      val loc1 = location

      val loc2 = points[it]

      // Compute the min distance
      val newDistance = loc1.distanceTo(loc2)
      if (newDistance < distance) {
        distance = newDistance
      }
    }

    return distance
  }

  /**
   * Check if the location is within a predefined distance of the current step.
   */
  fun checkStep(
    routeProgress: RouteProgress2,
    location: LocationFix,
    offRouteConfiguration: OffRouteConfiguration
  ): OffRouteResult {
    return checkPolyline(
      routeProgress.currentLegProgress.currentStep.routeTrace.polyline, location, offRouteConfiguration
    )
  }

  /**
   * Check if the location is within a predefined distance of the current step and route.
   */
  fun checkOffRoute(
    routeProgress: RouteProgress2,
    location: LocationFix,
    offRouteConfiguration: OffRouteConfiguration
  ): OffRouteResult {
    val stepResult = checkStep(routeProgress, location, offRouteConfiguration)

    // The remaining route is checked only when the step result's offRoute is false. Otherwise the
    // step result is returned as it is.
    return if (!stepResult.offRoute) {
      checkRoute(routeProgress, location, offRouteConfiguration)
    } else {
      stepResult
    }

  }

  class OffRouteResult(distance: Distance, offRouteConfiguration: OffRouteConfiguration) {
    /**
     * Min distance to the matching polyline.
     */
    val distance = distance
    /**
     * Computed once at construction, so later changes to the configuration do not affect this
     * result.
     */
    val offRoute = distance < offRouteConfiguration.offRouteDistance
  }
}
