/*
 * Decides when to ask a route provider for a new route and delivers the outcome to a
 * RerouteListener on the main looper. Each progress update records the location, runs
 * OffRouteDetector, and feeds the timer and progress checkers or the counting checker depending on
 * its verdict. A checker that fires calls requestRerouteIfDue, which allows one pending request at
 * a time spaced at least 3000 ms apart, builds a RouteData from recent fixes and remaining
 * waypoints, and hands it to the configured MatchService. The result callback ranks the returned
 * routes by polyline similarity to the current route and posts the closest one. createHandler must
 * be called before any listener notification can be delivered.
 */
package offroute

import android.os.Handler
import android.os.Looper
import app.listener2.ResultListener
import app.matching.MatchCallback
import app.matching.MatchService
import app.navigation4.NavigationOptions
import app.navigation4.RouteProgress2
import app.util.LogTags
import kotlin.properties.Delegates
import models.LocationFix
import navigation.route.Route
import navigation.route.RouteData
import navigation.route.RouteUpdateReason
import navigation.route.RoutingError
import navigation.route.WayPoint
import route.waypoint.RouteTracker

class RerouteController(private val wayPointObserver: RouteTracker): ResultListener {
    /**
     * Blocks overlapping requests; set before matchRoute is called and cleared in both callback
     * outcomes.
     */
    private var calculationInProgress : Boolean = false
    /**
     * Starts at 0, so the first request always passes the 3000 ms spacing check.
     */
    private var lastCalculationTimeMillis : Long = 0
    private val timerChecker: TimerOffRouteChecker
    private val countingChecker: CountingOffRouteChecker
    private val progressChecker: ProgressOffRouteChecker
    /**
     * True from the first reroute request until resetState or an off-route verdict in
     * onRouteProgressChanged clears it.
     */
    private var checkerActive = false
    var currentRoute: Route? = null
    var listener : RerouteListener? = null
    var navigationState : NavigationOptions? = null

    private val routeEvaluator = OffRouteDetector()
    /**
     * Null until createHandler is called; every post is dropped while it is null.
     */
    private var mainHandler:Handler? = null

    private val checkers: List<OffRouteChecker>

    /**
     * Passed to all checkers; progressChecker also gets its location through each checkOffRoute
     * call.
     */
    var latestLocation : LocationFix? by Delegates.observable(null) { _, _, newValue ->
        checkers.forEach {
            it.lastUserLocation = newValue
        }
    }

    /**
     * Insertion-ordered history of at most two recorded fixes; recording a fix already present
     * keeps its original position.
     */
    private val recentLocations = object : LinkedHashMap<LocationFix, Boolean>() {
        private val maxSize = 2
        override fun put(key: LocationFix, value: Boolean): Boolean? {
            val put = super.put(key, value)
            // Each record also overwrites every checker's lastUserLocation, replacing the value
            // that latestLocation pushed.
            checkers.forEach {
                it.lastUserLocation = key
            }
            return put
        }

        fun record(key: LocationFix): Boolean? = put(key, true)

        override fun putAll(from: Map<out LocationFix, Boolean>) {
            // Blocked so that every insertion goes through put and updates the checkers.
            throw UnsupportedOperationException()
        }

        // LinkedHashMap calls this after each insertion; recording A, B, then C leaves B, C.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<LocationFix, Boolean>?): Boolean {
            return size > maxSize
        }
    }

    /**
     * Shared by all three checkers; the timer checker invokes it from its Timer thread.
     */
    private val locationCallback = object : OffRouteCallback {
        override fun onOffRouteDetected(userLocation: LocationFix) {
            requestRerouteIfDue(userLocation)
        }
    }

    init {
        timerChecker = TimerOffRouteChecker(locationCallback)
        countingChecker = CountingOffRouteChecker(locationCallback)
        progressChecker = ProgressOffRouteChecker(locationCallback)

        // progressChecker is listed, so resetState and location pushes reach it too.
        checkers = listOf(countingChecker, timerChecker, progressChecker)
    }
    
    
    private fun buildWaypointHistory(locationHistory:LinkedHashMap<LocationFix,Boolean>) :List<WayPoint> {
        val result = mutableListOf<WayPoint>()

        // With history B, C the result is [WayPoint(C, false)], because B becomes the origin in
        // buildRerouteRequest.
        locationHistory.toList().forEachIndexed { idx, v ->
            //first wp is the origin which will be added by buildRerouteRequest ...
            if(idx!= 0) {
                result += WayPoint(v.first, false)
            }
        }
        return result
    }

    private fun buildRerouteRequest(location: LocationFix,route:Route) : RouteData {
        // The oldest recorded fix is the origin; the passed location is used only when nothing has
        // been recorded.
        val oldestUsableLocation = recentLocations.keys.firstOrNull()
        val oldestLocationVal = oldestUsableLocation ?: location
        val wpHistory = buildWaypointHistory(recentLocations)

        val remainingWps = wayPointObserver.getRemainingWayPoints()

        val wps = mutableListOf<WayPoint>()

        // Order matters: recent history first, then the tracker's remaining waypoints, with the
        // old route's destination kept as the destination.
        wps.addAll(wpHistory)
        wps.addAll(remainingWps)

        val requestUpdate = RouteData(
            oldestLocationVal,
            route.routeData.destination,
            RouteUpdateReason.REROUTE,
            wps
        )
        return requestUpdate
    }


    private fun requestRerouteIfDue(location: LocationFix) {
        if (calculationInProgress) return

        val currentTime = System.currentTimeMillis()
        // Example: last request at 10,000 ms, callback at 12,500 ms gives 2,500, so it is skipped;
        // at 13,000 ms it proceeds.
        if (currentTime - lastCalculationTimeMillis < 3000) {
            return  // Too soon to request a new route
        }

        // Notify the listener only once per reroute cycle
        if(!checkerActive) {
            // Set before the configuration checks below, so onRerouteStarted is posted even when
            // no route provider is configured.
            checkerActive = true
            postRerouteStarted()
        }

        val oRC = navigationState?.offRouteConfiguration ?: return
        val matchService = oRC.routeProvider ?: return


        calculationInProgress = true
        lastCalculationTimeMillis = currentTime
        calculateRoute(location, matchService)
    }

    private fun calculateRoute(
            location: LocationFix,
            matchService: MatchService
    ) {
        val currentRoute = this.currentRoute ?: return

        val rerouteRequest = buildRerouteRequest(location,currentRoute)

        // The callback keeps this location and route so it can merge and rank the results.
        matchService.matchRoute(
                routeData = rerouteRequest,
                routeOptions = currentRoute.routeOptions,
                RouteCalculationCallback(
                        location,
                        currentRoute
                )
        )
    }

    private fun postRerouteStarted() {
        // Listener calls run on the main looper, not on the thread that detected the deviation.
        mainHandler?.post(::notifyRerouteStarted)
    }

    private fun notifyRerouteStarted() {
        listener?.onRerouteStarted()
    }

    private fun notifyRouteCalculated(route:Route) {
        listener?.onRouteCalculated(route)
    }

    private fun notifyRouteCalculationFailed(err: RoutingError, msg: String?) {
        listener?.onRouteCalculationFailed(err, msg)
    }

    private fun postRouteCalculated(route:Route) {
        mainHandler?.post { notifyRouteCalculated(route) }
    }

    private fun postRouteCalculationError(err: RoutingError, msg: String?) {
        mainHandler?.post { notifyRouteCalculationFailed(err, msg) }
    }

    private fun notifyMostSimilarRoute(route:Route) {
        listener?.onMostSimilarRouteFound(route)
    }

    private fun postMostSimilarRoute(route:Route) {
        mainHandler?.post { notifyMostSimilarRoute(route) }
    }

    /**
     * Inner class to handle the route calculation result.
     *
     * [location]: User location.
     * [initialRoute]: Previously calculated route.
     */
    private inner class RouteCalculationCallback(private val location: LocationFix,
                                                 private val initialRoute: Route) : MatchCallback {

        override fun onError(error: RoutingError?, url: String?) {
            // A null error is reported as MISC, with the url passed as the message.
            postRouteCalculationError(error ?: RoutingError.MISC, url)
            calculationInProgress = false
        }

        @Throws(InterruptedException::class)
        override fun onSuccess(result: List<Route?>?) {
            val routes = result.orEmpty().filterNotNull()
            // Cleared before the empty check, so a result with no routes still allows the next
            // request.
            calculationInProgress = false
            if(routes.isEmpty()) {
                postRouteCalculationError(RoutingError.MISC,"No Route found")
                return
            }

            // Every candidate takes the initial route's routeData before it is scored against the
            // initial polyline at the request location.
            val amended = routes.map { mergeRouteInfo(it, initialRoute) }

            // Pick the candidate most similar to the initial route
            val route = amended.maxByOrNull { route ->
               initialRoute.routeTrace.polyline.compare(route.routeTrace.polyline, location).wholeRouteSimilarity
            } ?: amended[0]

            // Highest similarity wins; on a tie the first candidate is kept.
            postMostSimilarRoute(route)
        }

        /**
         * Keeps the initial routeData so origin, destination and waypoints stay as first
         * requested; options, legs, distance, duration and trace come from the new result.
         */
        private fun mergeRouteInfo(calculatedRoute: Route, initialRoute: Route) : Route {
            return Route(calculatedRoute.routeOptions,
                         initialRoute.routeData,
                         calculatedRoute.routeCapabilities,
                         calculatedRoute.legs,
                         calculatedRoute.distance,
                         calculatedRoute.duration,
                         calculatedRoute.routeTrace
            )
        }
    }

    /**
     * Public wrapper around resetState.
     */
    fun resetChecks() {
        resetState()
    }

    /**
     * Resets the checkers and prepares them anew for the next route.
     */
    private fun resetState() {
        // Clearing both flags lets the next detection start a new cycle; only the 3000 ms spacing
        // still applies.
        checkerActive = false
        calculationInProgress = false
        // Reaches the counting, timer and progress checkers.
        checkers.forEach { it.reset() }
    }

    /**
     * Checks if the location update should be used for rerouting calculations.
     *
     * @param currentLocation Current location of the user.
     * @param routeProgress Current progress of the navigation.
     */
    override fun onRouteProgressChanged(
        currentLocation: LocationFix,
        routeProgress: RouteProgress2
    ) {
        // Checks use latestLocation, which is set from outside; currentLocation only feeds the
        // history.
        val lastLocation = latestLocation ?: return

        val navOptions = navigationState ?: return
        val offRouteConfig = navOptions.offRouteConfiguration ?: return

        // Recorded before evaluation, so the history already includes this fix.
        recentLocations.record(currentLocation)
        val distanceResult = routeEvaluator.checkOffRoute(routeProgress, lastLocation, offRouteConfig)
        val distance = distanceResult.distance

        // On an off-route verdict, an active cycle is closed by posting the current route as
        // calculated and resetting, then the timer and progress checkers run; otherwise only the
        // counting checker runs.
        if (distanceResult.offRoute) {
            if(checkerActive) {
                checkerActive = false
                currentRoute?.let{ postRouteCalculated(it) }
                resetState()
            }

            timerChecker.checkOffRoute(lastLocation, distance, offRouteConfig)
            progressChecker.checkOffRoute(routeProgress, lastLocation)
        } else {
            countingChecker.checkOffRoute(lastLocation, distance, offRouteConfig)
        }
    }

    fun createHandler() {
        // Must be called before any notification can be delivered.
        mainHandler = Handler(Looper.getMainLooper())
    }
    
    fun releaseHandler() {
        // Results that arrive later are still processed, but nothing reaches the listener.
        mainHandler = null
    }

    private companion object {
        private val TAG = LogTags.tagFor(RerouteController::class.java)
    }
}
