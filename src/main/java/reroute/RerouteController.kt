/*
 * Checks at a fixed interval for a faster route and reports one to the listener when it is close
 * enough to the current route and faster by the configured margin. startReroute stores the route
 * and the traffic-aware settings and starts a Timer. onRouteProgressChanged keeps the latest fix
 * and progress, and each timer tick needs them before it sends a request. Each tick sends a
 * request that starts at the current fix and calls matchRoute with a RerouteCallback. On success,
 * RouteSelector picks the candidate; on error, the error is passed on with MISC as the default.
 * stopReroute cancels the timer and clears all four fields, so later ticks return early.
 */
package reroute

import android.util.Log
import app.listener2.ResultListener
import app.matching.MatchCallback
import app.navigation4.NavigationOptions
import app.navigation4.RouteProgress2
import app.navigation4.TrafficAwareReroutingConfiguration
import app.util.LogTags
import models.Interval
import models.LocationFix
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RoutingError
import navigation.route.RouteUpdateReason
import java.util.Timer
import java.util.TimerTask

class RerouteController : ResultListener {

    /**
     * Set only by startReroute and cleared by stopReroute; while it is null, ticks and
     * findFasterRoute return early.
     */
    private var navigationOptions: TrafficAwareReroutingConfiguration? = null

    /**
     * Null when no check is scheduled; startTimer replaces it and cancelTimer drops it.
     */
    private var rerouteTimer: Timer? = null

    var activeRoute: Route? = null
    var listener: RerouteListener? = null
    private var currentLocation: LocationFix? = null
    private var routeProgress: RouteProgress2? = null

    private var routeSelector: RouteSelector = RouteSelector()

    /**
     * Each tick returns early until route, progress, fix and options are all set; progress and fix
     * arrive only through onProgressUpdate. Each read gives a new task, as a TimerTask can be
     * scheduled only once.
     */
    private val rerouteTask get() = object : TimerTask() {
        override fun run() {
            val activeRoute = activeRoute ?: return
            val routeProgress = routeProgress ?: return
            val currentLocation = currentLocation ?: return
            val navigationOptions = navigationOptions ?: return
            val routeProvider = navigationOptions.routeProvider
            val routeData = buildRouteRequest(activeRoute, routeProgress, currentLocation)
            val callback = RerouteCallback(routeProgress, currentLocation)
            routeProvider.matchRoute(routeData, activeRoute.routeOptions, callback)
        }
    }

    /**
     * Returns null before startReroute or after stopReroute; otherwise the configured faster-route
     * thresholds go to RouteSelector.
     */
    fun findFasterRoute(
        routes: List<Route>,
        currentLocation: LocationFix,
        routeProgress: RouteProgress2,
    ): Route? {
        val fasterRouteConfiguration = navigationOptions?.fasterRouteConfiguration ?: return null
        return routeSelector.findFasterRoute(
            routeProgress,
            routes,
            currentLocation,
            fasterRouteConfiguration
        )
    }

    /**
     * The request keeps the active route's data but starts at the current fix, is tagged
     * CHECK_BETTER_ROUTES and lists only the waypoints the progress still has ahead.
     */
    fun buildRouteRequest(
        activeRoute: Route,
        routeProgress: RouteProgress2,
        currentLocation: LocationFix
    ): RouteData {
        val remainingWaypoints = routeProgress.remainingRouteData.wayPoints.toList()
        return activeRoute.routeData.copy(
            origin = currentLocation,
            routePurpose = RouteUpdateReason.CHECK_BETTER_ROUTES,
            wayPoints = remainingWaypoints
        )
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is nulled and startTimer builds a new
     * one; purge drops cancelled tasks from its queue.
     */
    private fun cancelTimer() {
        rerouteTimer?.cancel()
        rerouteTimer?.purge()
        rerouteTimer = null
    }

    private fun startTimer(interval: Interval) {
        val checkRoutesIntervalInMs = interval.toMillis()
        // Cancelling the earlier timer first means a second startReroute leaves one schedule
        // running, not two.
        rerouteTimer?.cancel()
        rerouteTimer = Timer()
        // The first check runs one full interval after start; with 60000 ms, checks run at 60 s,
        // 120 s and so on, at a fixed rate on the Timer's own thread.
        rerouteTimer?.scheduleAtFixedRate(
            rerouteTask,
            checkRoutesIntervalInMs,
            checkRoutesIntervalInMs
        )
    }

    /**
     * Returns without touching any state when there is no traffic-aware config or the route does
     * not use live traffic.
     */
    fun startReroute(route: Route, navigationOptions: NavigationOptions) {
        val config = navigationOptions.trafficAwareReroutingConfiguration ?: return
        if (!route.routeOptions.useLiveTraffic) {
            return
        }
        this.activeRoute = route
        this.navigationOptions = navigationOptions.trafficAwareReroutingConfiguration
        startTimer(config.fasterRouteConfiguration.checkForFasterRouteInterval)
    }

    /**
     * Clearing the fix and progress makes ticks after a restart wait for a fresh
     * onRouteProgressChanged.
     */
    fun stopReroute() {
        cancelTimer()
        activeRoute = null
        navigationOptions = null
        currentLocation = null
        routeProgress = null
    }

    /**
     * Only stores the values; the next timer tick reads the latest pair.
     */
    override fun onRouteProgressChanged(currentLocation: LocationFix, routeProgress: RouteProgress2) {
        this.currentLocation = currentLocation
        this.routeProgress = routeProgress
    }

    /**
     * An inner class, so it can use the controller's findFasterRoute and listener; it keeps the
     * progress and fix from when the request was sent, so the answer is judged against that state.
     */
    inner class RerouteCallback(
        val routeProgress: RouteProgress2,
        val location: LocationFix,
    ) : MatchCallback {

        override fun onSuccess(routes: List<Route?>?) {
            // A null list, an empty list or no faster similar route all end here with nothing
            // reported.
            val route = findFasterRoute(routes.orEmpty().filterNotNull(), location, routeProgress) ?: return
            // Time saved is the remaining duration minus the candidate's, e.g. 900 s left and a
            // 780 s route give 120 s.
            val distImpr = routeProgress.remainingDuration.minus(route.duration)
            listener?.onRerouteReady(route, distImpr)
        }

        override fun onError(routeCalculationError: RoutingError?, msg: String?) {
            // Logs only when a message exists, but the listener is told in every case.
            msg?.let { Log.w(TAG, "onRouteCalculationError: $routeCalculationError - $msg") }
            listener?.onRerouteError(routeCalculationError ?: RoutingError.MISC, msg)
        }

    }


    companion object {
        private val TAG = LogTags.tagFor(RerouteController::class.java)
    }
}
