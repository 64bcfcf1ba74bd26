/*
 * Receives a route list, or an error with a URL; onSuccess may throw InterruptedException.
 */
package app.matching

import navigation.route.Route
import navigation.route.RoutingError

interface MatchCallback {
    @Throws(InterruptedException::class)
    fun onSuccess(routes: List<Route?>?)
    fun onError(error: RoutingError?, url: String?)
}
