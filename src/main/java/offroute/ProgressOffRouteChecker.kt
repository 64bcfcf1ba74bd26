package offroute

import app.navigation4.RouteProgress2
import app.util.LogTags
import models.Distance
import models.LocationFix
import units.DistanceUnit

class ProgressOffRouteChecker(offRouteCheckerCallback: OffRouteCallback) :
    OffRouteChecker(offRouteCheckerCallback) {

  private val deviationThreshold = Distance(100, DistanceUnit.METERS)
  private var nonDecreasingCount = 0
  private var lastDistance: Distance? = null
  private var lastStepIndex = -1
  private var accumulatedDeviation: Distance? = null

  override fun reset() {
    lastStepIndex = -1
    lastDistance = null
    accumulatedDeviation = null
    nonDecreasingCount = 0
  }

  private fun calculateDistance(currentProgress: RouteProgress2, lastUserLocation: LocationFix): Distance? {
    // Distance is measured to the last point of the current step, so the user should keep moving
    // toward it.
    val nextWayPoint = currentProgress.currentLegProgress.currentStep.routeTrace.polyline.pointList.lastOrNull()
    return nextWayPoint?.distanceTo(lastUserLocation)
  }

  /**
   * Evaluates if the match progress is still heading towards the next waypoint. If the waypoint
   * keeps getting farther away, a re-route request is triggered
   *
   * @param currentProgress The progress of current navigation
   * @param lastUserLocation The real location of the user
   */
  fun checkOffRoute(currentProgress: RouteProgress2, lastUserLocation: LocationFix) {
    // A step with no points gives no distance; the update is skipped and the state is unchanged.
    val currentlyCalculatedDistance = calculateDistance(currentProgress, lastUserLocation) ?: return

    // First evaluation, initialize values
    val pLastDistance = lastDistance
    // The first fix only sets a baseline, because there is nothing yet to compare with.
    if (pLastDistance == null) {
      lastStepIndex = currentProgress.currentLegProgress.currentStepIndex
      lastDistance = currentlyCalculatedDistance
      return
    }

    // We are at a new step, re-initialize values:
    val currentStepIndex = currentProgress.currentLegProgress.currentStepIndex
    // On a new step the distance refers to another point, so only the baseline is reset; the
    // accumulated deviation is kept.
    if (lastStepIndex != currentStepIndex) {
      lastStepIndex = currentStepIndex
      lastDistance = currentlyCalculatedDistance
      return
    }

    // Waypoint is getting farther away, deviation is increasing:
    if (pLastDistance < currentlyCalculatedDistance) {
      nonDecreasingCount = 0
      // Example: distances of 40, 70 and 150 m add 30 + 80 = 110 m, which is over 100 m, so it
      // reports.
      val deviationMeters = (accumulatedDeviation?.meters ?: 0.0) +
          (currentlyCalculatedDistance.meters - pLastDistance.meters)
      accumulatedDeviation = Distance(deviationMeters, DistanceUnit.METERS)

      if (deviationMeters > deviationThreshold.meters) {
        offRouteCheckerCallback.onOffRouteDetected(lastUserLocation)
      }
    } else {
      // On the third non-increasing update in a row, the sum is discarded; any increase resets
      // this counter.
      nonDecreasingCount++
      if (nonDecreasingCount > 2) accumulatedDeviation = null
    }

    lastDistance = currentlyCalculatedDistance
    lastStepIndex = currentStepIndex
  }

  private companion object {
    private val TAG = LogTags.tagFor(ProgressOffRouteChecker::class.java)
  }
}
