package app.listener

import navigation.route.Route
import navigation.route.RoutingError

/**
 * Interface for listening to ride updates.
 */
interface RideListener {
    /**
     * Called when the ride starts.
     *
     * @param route The route of the ride.
     */
    fun onRideStarted(route: Route)

    /**
     * Called when the route is updated.
     *
     * @param route The updated route.
     */
    fun onRideUpdated(route: Route)

    /**
     * Called when an error occurs during the ride.
     *
     * @param error The type of routing error that occurred.
     * @param message A descriptive error message.
     */
    fun onRideError(error: RoutingError, message: String)

    /**
     * Called when a reroute has found its new route
     *
     * @param route The new route
     */
    fun onRerouted(route: Route)
}
