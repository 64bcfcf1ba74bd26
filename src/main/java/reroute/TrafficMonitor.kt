/*
 * Fetches the current route again at a fixed interval and tells the TrafficListener how its
 * remaining travel time changed. start stores the options and starts a fixed-rate Timer. Callers
 * set route and routeProgress themselves, and each tick returns early while either is null. Each
 * check calls matchPoints; on a result, compareRoutes estimates the remaining time on the old and
 * updated routes at the same leg, step and position in the step. It then reports the sign and size
 * of the difference. stop clears the options and progress and cancels the timer but leaves route
 * set.
 */
package reroute

import android.util.Log
import app.matching.MatchListener
import app.navigation4.NavigationOptions
import app.navigation4.RouteProgress2
import app.util.LogTags
import models.Duration
import navigation.route.Route
import navigation.route.RouteLeg2
import navigation.route.RouteOptions2
import navigation.route.RoutingError
import navigation.route.Step
import traffic.TrafficChange
import traffic.TrafficType
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TrafficMonitor(routeTrafficListener: TrafficListener) {
    private var navigationOptions: NavigationOptions? = null

    private var trafficTimer: Timer? = null

    /**
     * Set by the caller and read on the timer thread by checkTraffic.
     */
    var routeProgress: RouteProgress2? = null
    var route: Route? = null
    private val listener = routeTrafficListener

    /**
     * E.g. old 1500000 ms and updated 1620000 ms give a diff of -120000, reported as INCREASE of
     * 120000 ms.
     */
    fun compareRoutes(
        oldRoute: Route,
        updatedRoute: Route,
        routeProgress: RouteProgress2,
    ): TrafficChange {
        val oldDuration: Duration = remainingDuration(routeProgress, oldRoute)
        val updatedDuration: Duration = remainingDuration(routeProgress, updatedRoute)
        // Positive means the updated route is quicker, so it maps to DECREASE.
        val durationDiff = oldDuration.toMillis() - updatedDuration.toMillis()
        val type = differenceType(durationDiff)
        val duration = Duration(abs(durationDiff), TimeUnit.MILLISECONDS)
        return TrafficChange(type, duration)
    }

    private fun differenceType(durationDiff: Long): TrafficType = when {
        durationDiff < 0 -> TrafficType.INCREASE
        durationDiff > 0 -> TrafficType.DECREASE
        else -> TrafficType.NONE
    }

    /**
     * Adds the steps after the current one in this leg; the part of the current step still ahead
     * is added separately.
     */
    private fun remainingStepsDuration(currentStepIndex: Int, currentLeg: RouteLeg2): Duration =
        (currentStepIndex + 1 until currentLeg.steps.size)
            .sumOf { currentLeg.steps[it].duration.toMillis().toInt().toLong() }
            .let { Duration(it, TimeUnit.MILLISECONDS) }

    /**
     * Adds every step of every leg after the current one; on the last leg the range is empty and
     * the sum is 0.
     */
    private fun remainingLegsDuration(currentLegIndex: Int, route: Route): Duration =
        (currentLegIndex + 1 until route.legs.size)
            .sumOf { route.legs[it].steps.sumOf { it.duration.toMillis().toInt() }.toLong() }
            .let { Duration(it, TimeUnit.MILLISECONDS) }

    /**
     * Uses the progress's leg and step indexes on the given route, so that route needs at least
     * that many legs and steps, or the index lookups throw.
     */
    private fun remainingDuration(
        routeProgress: RouteProgress2,
        route: Route,
    ): Duration {
        val remainingDuration = Duration(0, TimeUnit.MILLISECONDS)

        val legIndex: Int = routeProgress.currentLegIndex
        val currentLeg = route.legs[legIndex]

        val stepIndex = routeProgress.currentLegProgress.currentStepIndex
        val currentStep = currentLeg.steps[stepIndex]

        // E.g. 600000 ms of later legs, 180000 ms of later steps and 60000 ms of the current step
        // give 840000 ms.
        return remainingDuration
            .plus(remainingLegsDuration(legIndex, route))
            .plus(remainingStepsDuration(stepIndex, currentLeg))
            .plus(remainingStepDuration(routeProgress, currentStep))

    }

    private fun remainingStepDuration(
        routeProgress: RouteProgress2,
        currentStep: Step,
    ): Duration {
        // The distance left comes from progress, while the step's length and time come from the
        // route passed in, so the same fraction applies to each route's own step time.
        val remainingDistanceInStep =
            routeProgress.currentLegProgress.currentStepProgress.remainingDistance.meters
        val totalDistanceOfStep = currentStep.distance.meters
        // Share of the step still ahead, e.g. 300 m of 1200 m gives 0.25, so a 240000 ms step
        // adds 60000 ms.
        val distancePercentage =
            remainingDistanceInStep / totalDistanceOfStep
        val remainingDuration =
            currentStep.duration.toMillis()
        val durationForDistanceFraction = remainingDuration * distancePercentage
        // toLong drops any fraction of a millisecond.
        return Duration(durationForDistanceFraction.toLong(), TimeUnit.MILLISECONDS)
    }


    /**
     * route and routeProgress are read into locals here, so the comparison uses the state from
     * when the request was sent.
     */
    fun checkTraffic() {
        val routeProgress = routeProgress ?: return
        val route = route ?: return
        val navigationOptions = navigationOptions ?: return
        val routeProvider = navigationOptions.trafficAwareReroutingConfiguration?.routeProvider
            ?: return
        val matchListener = object : MatchListener {
            override fun onResult(updatedRoute: Route?) {
                // A null result is dropped and nothing is reported.
                updatedRoute ?: return
                val trafficUpdate = compareRoutes(route, updatedRoute, routeProgress)
                listener.onTrafficUpdate(updatedRoute, trafficUpdate)
            }

            override fun onFailure(routeCalculationError: RoutingError?, msg: String?) {
                // Logs only when a message exists, but the listener is told in every case, with
                // MISC when the error is null.
                msg?.let { Log.w(TAG, "onTrafficUpdateError: $routeCalculationError - $msg") }
                listener.onTrafficError(routeCalculationError ?: RoutingError.MISC, msg)
            }
        }

        routeProvider.matchPoints(route, matchListener)
    }

    /**
     * Options are stored before the interval check, so a call with no update interval keeps them
     * but schedules nothing.
     */
    fun start(routeOptions: RouteOptions2, navigationOptions: NavigationOptions) {
        if (!routeOptions.useLiveTraffic) return
        this.navigationOptions = navigationOptions
        val updateRouteIntervalInMs = navigationOptions.trafficAwareReroutingConfiguration
            ?.updateRouteInterval
            ?.toMillis()
            ?: return
        // Cancelling the earlier timer means repeated start calls leave only one schedule.
        trafficTimer?.cancel()
        trafficTimer = Timer()
        trafficTimer?.scheduleAtFixedRate(
            trafficTask, updateRouteIntervalInMs, updateRouteIntervalInMs
        )
    }

    /**
     * route is not cleared, so after a restart the old route is checked until the caller replaces
     * it.
     */
    fun stop() {
        navigationOptions = null
        routeProgress = null
        trafficTimer?.cancel()
        trafficTimer?.purge()
        trafficTimer = null
    }

    // A new task on each read, as a TimerTask can be scheduled only once.
    private val trafficTask get() = object : TimerTask() {
        override fun run() = checkTraffic()
    }

    companion object {
        private val TAG = LogTags.tagFor(TrafficMonitor::class.java)
    }

}
