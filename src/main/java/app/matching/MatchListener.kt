/*
 * Receives a single route, or an error code with a message.
 */
package app.matching

import navigation.route.Route
import navigation.route.RoutingError

interface MatchListener {
    fun onResult(route: Route?)
    fun onFailure(code: RoutingError?, message: String?)
}
