package app.engine

import app.matching.MatchCallback
import app.matching.MatchListener
import com.bosch.softtec.components.midgard.core.directions.RouteCalculationException
import java.io.IOException
import kotlin.concurrent.thread
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteOptions2
import navigation.route.RoutingError
import org.json.JSONException
import ride.track.BreadcrumbTrail

/**
 * Interface for calculating and updating Routes.
 *
 * @see Route
 */
interface RouteCalculator {
    /**
     * Calculate multiple routes based on a [RouteData] instance.
     *
     * @param routeData The route data used for the calculation
     * @param routeOptions The options used for the calculation
     */
    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    fun calculateRoutes(routeData: RouteData, routeOptions: RouteOptions2): List<Route>

    /**
     * Calculate multiple routes based on a [RouteData] instance asynchronously.
     *
     * @param routeData The route data used for the calculation
     * @param routeOptions The options used for the calculation
     * @param routeCalculationCallback The callback that should be invoked
     * when a route has been calculated or an error has occurred
     */
    fun calculateRouteDataAsync(
        routeData: RouteData,
        routeOptions: RouteOptions2,
        routeCalculationCallback: MatchCallback,
    ): Thread = thread {
        // Runs on a new thread; success and failure are both delivered to the callback on that
        // thread. Only Exception subclasses are caught.
        try {
            routeCalculationCallback.onSuccess(
                routes = calculateRoutes(
                    routeData = routeData,
                    routeOptions = routeOptions,
                ),
            )
        } catch (rcx: RouteCalculationException) {
            // This handler comes ahead of the general Exception handler so the exception's own
            // routingError is passed on. Any other exception, including InterruptedException, is
            // reported as MISC.
            routeCalculationCallback.onError(
                error = rcx.routingError,
                url = rcx.message,
            )
        } catch (e: Exception) {
            routeCalculationCallback.onError(
                error = RoutingError.MISC,
                url = e.message,
            )
        }
    }

    /**
     * Calculate a new [Route] based on the [BreadcrumbTrail]
     * it has previously been driven on.
     *
     * @param breadcrumbTrail The breadcrumb trail used for the calculation
     * @param routeOptions The options used for the calculation
     *
     * @throws RouteCalculationException when the calculation fails.
     */
    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    fun calculateRoute(breadcrumbTrail: BreadcrumbTrail, routeOptions: RouteOptions2): Route?

    /**
     * Calculate a new [Route] based on the breadcrumb trail of a
     * previously calculated route asynchronously.
     *
     * @param breadcrumbTrail The breadcrumb trail used for the calculation
     * @param routeOptions The options used for the calculation
     * @param routeCalculationCallback The callback that should be invoked
     * when a route has been calculated or an error has occurred
     */
    fun calculateRouteAsync(
        breadcrumbTrail: BreadcrumbTrail,
        routeOptions: RouteOptions2,
        routeCalculationCallback: MatchCallback,
    ): Thread = thread {
        try {
            val route = calculateRoute(
                breadcrumbTrail = breadcrumbTrail,
                routeOptions = routeOptions,
            )

            routeCalculationCallback.onSuccess(
                routes = when (route) {
                    // A null route counts as success with an empty list, unlike updateTraffic,
                    // where null is reported as a failure.
                    null -> emptyList()
                    else -> listOf(route)
                },
            )
        } catch (rcx: RouteCalculationException) {
            routeCalculationCallback.onError(
                error = rcx.routingError,
                url = rcx.message,
            )
        } catch (e: Exception) {
            routeCalculationCallback.onError(
                error = RoutingError.MISC,
                url = e.message,
            )
        }
    }

    /**
     * Update the provided route synchronously with traffic-related information.
     *
     * Note: As calculating new traffic data may take a while, this method
     * should not be called from the main thread and run on a separate thread.
     *
     * @param oldRoute The route that should be updated
     */
    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    fun updateRoute(oldRoute: Route): Route?

    /**
     * Update the provided route with traffic-related information, using the
     * provided traffic update callback for informing the caller about the result.
     *
     * @param trafficUpdateCallback The callback that should be invoked
     * when a traffic update is available
     * @param oldRoute The route that should be updated
     */
    fun updateTraffic(oldRoute: Route, trafficUpdateCallback: MatchListener): Thread = thread {
        // The returned Thread lets the caller join or interrupt the update.
        try {
            val updatedRoute = updateRoute(oldRoute = oldRoute)
            // A null result is reported as a MISC failure with a fixed message rather than as a
            // result.
            if (updatedRoute != null) {
                trafficUpdateCallback.onResult(
                    route = updatedRoute,
                )
            } else {
                trafficUpdateCallback.onFailure(
                    code = RoutingError.MISC,
                    message = "Could not update traffic information",
                )
            }
        } catch (rcx: RouteCalculationException) {
            // Listed before the general handler so the specific routingError is kept.
            trafficUpdateCallback.onFailure(
                code = rcx.routingError,
                message = rcx.message,
            )
        } catch (e: Exception) {
            trafficUpdateCallback.onFailure(
                code = RoutingError.MISC,
                message = e.message,
            )
        }
    }
}
