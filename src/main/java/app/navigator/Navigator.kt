/*
 * Declares route guidance: startNavigation takes a route with its options, stopNavigation ends it,
 * and the remaining methods are add and remove pairs for six kinds of listener. The six kinds are
 * navigation start and stop, route progress, milestones, leaving the route, recording points and
 * traffic.
 */
package app.navigator

import app.listener.RideListener
import app.listener2.ResultListener
import app.navigation4.NavigationOptions
import navigation.MilestoneListener
import navigation.route.Route
import ride.track.Sample
import traffic.TrafficListener

/** Guides along a route and tells its listeners about progress, milestones, leaving the route and traffic. */
interface Navigator {
    fun startNavigation(route: Route, navigationOptions: NavigationOptions)
    fun stopNavigation()
    fun addNavigationListener(navigationListener: NavigationListener)
    fun removeNavigationListener(navigationListener: NavigationListener)
    fun addRouteProgressListener(routeProgressListener: ResultListener)
    fun removeRouteProgressListener(routeProgressListener: ResultListener)
    fun addMilestoneListener(milestoneListener: MilestoneListener)
    fun removeMilestoneListener(milestoneListener: MilestoneListener)
    fun addOffRouteListener(offRouteListener: RideListener)
    fun removeOffRouteListener(offRouteListener: RideListener)
    /**
     * The recording-point listener is typed as Sample, both here and in its removal.
     */
    fun addRecordingPointListener(importantNavigationRecordingPointListener: Sample)
    fun removeRecordingPointListener(importantNavigationRecordingPointListener: Sample)
    fun addTrafficListener(trafficListener: TrafficListener)
    fun removeTrafficListener(trafficListener: TrafficListener)
}
