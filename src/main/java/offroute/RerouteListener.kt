package offroute

import navigation.route.Route
import navigation.route.RoutingError

/**
 * Listener to handle the Re-Routing Events.
 * Implement to be informed about re-route calculation.
 */
interface RerouteListener {

    /**
     * Called after a new route was calculated
     *
     * @param newRoute The calculated route
     */
    fun onRouteCalculated(newRoute: Route)
    /**
     * Called when the route calculation failed for some reason
     *
     * @param error A [RoutingError] which can indicate which problem caused the failure
     * @param message A message about the problem which occurred
     */
   fun onRouteCalculationFailed(error: RoutingError, message: String?)
  /**
   * Called when the rerouting started and the old route is not valid anymore
   */
  fun onRerouteStarted()
  /**
   * RerouteController posts this on the main looper with the candidate most similar in shape to
   * the previous route, carrying the previous route's routeData.
   */
  fun onMostSimilarRouteFound(calculatedRoute: Route)
}
