/*
 * Callback contract for receiving an updated breadcrumb trail or a cleared route.
 */
package app.db

import ride.track.BreadcrumbTrail

interface RouteUpdateListener {
    fun onRouteUpdate(breadcrumbTrail: BreadcrumbTrail)

    fun onRouteClear()
}
