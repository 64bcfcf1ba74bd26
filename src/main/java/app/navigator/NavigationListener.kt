package app.navigator

import navigation.route.Route

/** Told when guidance along a route starts and stops. */
interface NavigationListener {
    fun onNavigationStarted(route: Route)

    fun onNavigationStopped(route: Route)
}
