/*
 * Runs a Mapbox turn-by-turn session for one Route inside an Android bound service and relays its
 * events to client listener sets. A client binds, gets the service through LocalBinder, passes in
 * its listener sets through the setters, and then calls startNavigation. updateRoute swaps the
 * active route, and destroyNavigation tears the session down; reaching the destination calls
 * destroyNavigation as well. Mapbox progress and milestone callbacks are converted to
 * RouteProgress2, stored on the TrafficMonitor and fanned out to the listeners. The off-route
 * controller, the faster-route refresher and the traffic monitor report back through the listener
 * objects held here.
 */
package com.bosch.softtec.components.midgard.navigation.mapbox

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.services.android.navigation.v5.milestone.Milestone
import com.mapbox.services.android.navigation.v5.milestone.MilestoneEventListener
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigationOptions
import com.mapbox.services.android.navigation.v5.navigation.NavigationEventListener
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import config.MilestoneBuilder
import config.MilestoneFilter
import app.convert.DirectionsRouteConverter
import app.convert.MilestoneConverter
import app.convert.NavigationOptionsConverter
import app.convert.PointConverter
import app.convert.RouteProgressMapper2
import kotlin.concurrent.thread
import navigation.Milestone2
import navigation.MilestoneListener as MilestoneReachedListener
import models.Duration
import models.LocationFix
import app.navigation4.NavigationOptions
import app.navigation4.RouteProgress2
import offroute.RerouteController
import offroute.RerouteListener
import reroute.RerouteListener as RouteRefreshListener
import reroute.RerouteController as RouteRefresher
import reroute.TrafficListener
import reroute.TrafficMonitor
import app.listener.RideListener
import navigation.route.Route
import navigation.route.RoutingError
import navigation.route.WayPoint
import app.navigator.NavigationListener as RouteCallback
import app.listener2.ResultListener
import traffic.RouteEventListener
import traffic.TrafficChange
import app.util.LogTags
import route.waypoint.RouteTracker
import route.waypoint.WayPointListener

/**
 * Every private helper that calls checkNotNull on mapboxNavigation throws IllegalStateException
 * unless startNavigation has created the Mapbox instance first.
 */
internal class MapboxNavigationService() : Service() {
    /**
     * Created in startNavigation and dropped in destroyNavigation; every converted progress from a
     * progress or milestone callback is stored on it.
     */
    private var tripSession: TrafficMonitor? = null
    /**
     * Receives onNavigationStarted when a session starts and onNavigationStopped with the last
     * route when it is torn down.
     */
    private var routeListeners: Set<RouteCallback>? = null

    /**
     * Mutable because the service adds its own trip manager, route tracker and refresher to it; if
     * the set is still null at start, those additions are skipped and they get no updates through
     * it.
     */
    private var locationListeners: MutableSet<ResultListener>? = null
    private var navigationEventListeners: Set<RideListener>? = null
    private var routeEventListeners: Set<RouteEventListener>? = null
    /**
     * Set by every progress callback, even when no route is active; milestone events that arrive
     * before the first progress callback are dropped because this is still null.
     */
    private var lastLocation: LocationFix? = null
    private var milestoneListeners: Set<MilestoneReachedListener>? = null
    /**
     * Guards the session lifecycle: startNavigation does nothing while it is true, and updateRoute
     * and destroyNavigation do nothing while it is false.
     */
    private var navigating = false
    /**
     * Replaced with a new instance on each startNavigation and not cleared on destroy.
     */
    private var mapboxNavigation: MapboxNavigation? = null
    private var route: Route? = null
    private var navigationOptions: NavigationOptions? = null
    private val binder: LocalBinder =
        LocalBinder()
    private val milestoneBuilder: MilestoneBuilder = MilestoneBuilder()
    private val milestoneFilter: MilestoneFilter = MilestoneFilter()
    private val pointConverter: PointConverter = PointConverter()
    private val routeConverter: DirectionsRouteConverter = DirectionsRouteConverter()
    private val routeProgressConverter: RouteProgressMapper2 = RouteProgressMapper2()
    private val milestoneConverter: MilestoneConverter =
        MilestoneConverter()
    private val navigationOptionsConverter: NavigationOptionsConverter =
        NavigationOptionsConverter()
    private val navigationFactory: MapboxNavigationFactory = MapboxNavigationFactory()

    private var routeRefresher: RouteRefresher = RouteRefresher()
    private val routeProgressTracker: RouteTracker =
        RouteTracker()

    fun getNavigationEventListeners(): Set<RideListener>? = navigationEventListeners
    /**
     * Fires when the route tracker reports a way point, and forwards it to milestone listeners as
     * ARRIVED_AT_WAY_POINT.
     */
    private val arrivalListener: WayPointListener = object : WayPointListener {
        override fun onProgress(wayPoint: WayPoint, routeProgress: RouteProgress2) {
            this@MapboxNavigationService.notifyMilestone(
                Milestone2.ARRIVED_AT_WAY_POINT,
                routeProgress,
            )
        }

    }

    /**
     * Off-route controller that works on the shared route tracker; it gets its location from the
     * location engine callback, and its current route and options from setRoute and
     * setNavigationOptions.
     */
    private var tripManager: RerouteController = RerouteController(routeProgressTracker)

    /**
     * Removes by id every Milestone2 value, not only the ones addMilestones built, so the result
     * does not depend on the configuration.
     */
    private fun removeMilestones() {
        Milestone2.values().forEach { milestone ->
            mapboxNavigation?.removeMilestone(milestone.id)
        }
    }

    private fun notifyMilestone(milestone: Milestone2, routeProgress: RouteProgress2) {
        // Each listener is called on a thread of its own.
        milestoneListeners?.forEach { listener ->
            thread { listener.onMilestone(milestone, routeProgress) }
        }
    }

    /**
     * Milestones come from the options' milestone configuration and must be added after
     * mapboxNavigation is created.
     */
    private fun addMilestones(options: NavigationOptions) {
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }.addMilestones(
            milestoneBuilder.build(options.milestoneConfiguration),
        )
    }

    /**
     * Returned from onBind so that in-process clients can call the service's public methods
     * directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): MapboxNavigationService = this@MapboxNavigationService
    }

    internal inner class ProgressListener : ProgressChangeListener {
        /**
         * Location is recorded first, so a later milestone can use it even if this update is
         * dropped for lack of a route or a failed conversion.
         */
        override fun onProgressChange(location: Location, routeProgress: RouteProgress) {
            val loc = LocationFix(location)
            setLastLocation(loc)
            val route = route ?: return
            val converted = convertRouteProgress(loc, route, routeProgress) ?: return
            tripSession?.apply {
                this.routeProgress = converted
            }
            notifyLocationUpdate(loc, converted)
        }
    }

    private fun notifyLocationUpdate(location: LocationFix, progress: RouteProgress2) {
        locationListeners?.forEach { it.onRouteProgressChanged(location, progress) }
    }

    private fun notifyNavigationError(exception: RoutingError, message: String?) {
        navigationEventListeners?.forEach { it.onRideError(exception, message.orEmpty()) }
    }

    private fun notifyRouteUpdated(route: Route) {
        routeListeners?.forEach { it.onNavigationStopped(route) }
    }

    /**
     * Ignores milestone types rejected by the filter; accepted ones are converted with the last
     * known location and the tracker's way point lists.
     */
    internal inner class MilestoneListener : MilestoneEventListener {
        override fun onMilestoneEvent(
            routeProgress: RouteProgress,
            instruction: String?,
            milestone: Milestone,
        ) {
            val milestoneType = milestoneConverter.convert(milestone)
            if (!milestoneFilter.accepts(milestoneType)) {
                return
            }
            // A milestone that arrives while no route is set throws IllegalStateException here
            // instead of returning quietly.
            val route = checkNotNull(route) { "No route active" }
            val lastLocation = lastLocation ?: return
            val converted = convertRouteProgress(lastLocation, route, routeProgress) ?: return
            tripSession?.apply {
                this.routeProgress = converted
            }
            notifyMilestone(milestoneType, converted)
            // Arrival at the destination ends the whole session, after the milestone threads have
            // been started.
            when (milestoneType) {
                Milestone2.ARRIVED_AT_DESTINATION -> this@MapboxNavigationService.onArrival()
                else -> {}
            }
        }
    }

    private val trafficChangeListener: TrafficListener = object : TrafficListener {
        // Passes true as internalRequest, so the traffic monitor's own route field is not
        // overwritten with the route it just reported.
        override fun onTrafficUpdate(updatedRoute: Route, trafficChange: TrafficChange) {
            updateRoute(updatedRoute, true)
            notifyTrafficChange(updatedRoute, trafficChange)
        }

        override fun onTrafficError(exception: RoutingError, message: String?) {
            notifyRouteFailed(exception, message)
        }
    }

    private fun notifyTrafficChange(updatedRoute: Route, trafficChange: TrafficChange) {
        routeEventListeners?.forEach { it.onTrafficChange(updatedRoute, trafficChange) }
    }

    private fun notifyRouteFailed(exception: RoutingError, message: String?) {
        routeEventListeners?.forEach { it.onRouteTrafficUpdateFailed(exception, message) }
    }

    private val routeCalculationListener: RouteRefreshListener = object : RouteRefreshListener {
        override fun onRerouteReady(fasterRoute: Route, durationFaster: Duration) {
            notifyFasterRoute(fasterRoute, durationFaster)
        }

        override fun onRerouteError(exception: RoutingError, message: String?) {
            notifyRouteCalculationError(exception, message)
        }
    }

    private fun notifyFasterRoute(fasterRoute: Route, durationFaster: Duration) {
        routeEventListeners?.forEach { it.onFasterRouteFound(fasterRoute, durationFaster) }
    }

    private fun notifyRouteCalculationError(exception: RoutingError, message: String?) {
        routeEventListeners?.forEach { it.onFasterRouteCalculationFailed(exception, message) }
    }

    /**
     * Feeds each engine fix to the off-route controller; a result without a last location is
     * ignored.
     */
    private val locationCallback: LocationEngineCallback<LocationEngineResult> =
        object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult) {
                result.lastLocation?.let { l -> tripManager.latestLocation = LocationFix(l) }
            }

            override fun onFailure(e: Exception) {}
        }

    /**
     * Callbacks from the off-route controller. A calculated route is only reported to ride
     * listeners, while a most-similar route is made active through updateRoute and then reported
     * as rerouted.
     */
    internal inner class RouteListener : RerouteListener {
        override fun onRouteCalculated(newRoute: Route) {
            navigationEventListeners?.forEach { listener ->
                listener.onRideUpdated(newRoute)
            }
        }

        override fun onMostSimilarRouteFound(similarRoute: Route) {
            updateRoute(similarRoute)
            notifyRouteAvailable(similarRoute)
        }

        /**
         * Routing failures go to the ride listeners' onRideError, with a null message sent as an
         * empty string.
         */
        override fun onRouteCalculationFailed(exception: RoutingError, message: String?) {
            notifyNavigationError(exception, message)
        }

        /**
         * Re-sends onRideStarted with the current route when a reroute begins, if one is set.
         */
        override fun onRerouteStarted() {
            route?.let(::notifyRouteSet)
        }
    }

    private fun notifyRouteSet(route: Route) {
        navigationEventListeners?.forEach { listener ->
            listener.onRideStarted(route)
        }
    }

    private fun notifyRouteAvailable(route: Route) {
        navigationEventListeners?.forEach { listener ->
            listener.onRerouted(route)
        }
    }

    /**
     * A no-op lambda that is registered and unregistered together with the progress and milestone
     * listeners.
     */
    private var navigationEventListener: NavigationEventListener = NavigationEventListener { }

    /**
     * These instances are created once per service, so unregisterListeners removes the same
     * objects that registerListeners added.
     */
    private var progressChangeListener: ProgressChangeListener = ProgressListener()
    private var milestoneEventListener: MilestoneEventListener = MilestoneListener()
    private var routeListener: RerouteListener = RouteListener()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    private fun registerListeners() {
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }
            .addProgressChangeListener(progressChangeListener)
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }
            .addMilestoneEventListener(milestoneEventListener)
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }
            .addNavigationEventListener(navigationEventListener)
    }

    /**
     * Keeps the stored options and the off-route controller's state in step.
     */
    private fun setNavigationOptions(value: NavigationOptions) {
        navigationOptions = value
        tripManager.navigationState = value
    }

    /**
     * Without a notification provider the service is not promoted to foreground at all.
     */
    private fun startForegroundNotification(navigationOptions: NavigationOptions) {
        val notificationProvider = navigationOptions.navigationNotification ?: return
        startForeground(
            notificationProvider.getNotificationId(),
            notificationProvider.getNotification(),
        )
    }

    private fun setLastLocation(value: LocationFix?) {
        lastLocation = value
    }

    /**
     * Reset and handler creation come before it is added as a location listener and given its
     * callback, so it starts each session with no checks left over; detachTripManager undoes these
     * steps.
     */
    private fun attachTripManager() {
        tripManager.resetChecks()
        tripManager.createHandler()
        locationListeners?.add(tripManager)
        tripManager.listener = routeListener
    }

    /**
     * Keeps the service route and the off-route controller's current route the same, including
     * null on teardown.
     */
    private fun setRoute(value: Route?) {
        this.route = value
        tripManager.currentRoute = value
    }

    private fun updateRouteWaypoints(route: Route) {
        val waypoints = ArrayList(route.routeData.wayPoints)
        routeProgressTracker.setRoute(waypoints, route.routeTrace.polyline)
    }

    /**
     * The domain route is converted to a Mapbox directions route before starting.
     */
    private fun startMapboxNavigation(route: Route) {
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }
            .startNavigation(routeConverter.convert(route))
    }

    private fun stopMapboxNavigation() {
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }.stopNavigation()
    }

    private fun detachTripManager() {
        tripManager.listener = null
        tripManager.releaseHandler()
        locationListeners?.remove(tripManager)
        tripManager.resetChecks()
    }

    /**
     * Builds the Mapbox options from the domain options and creates the instance through the
     * factory.
     */
    private fun createMapboxNavigation(navigationOptions: NavigationOptions): MapboxNavigation {
        val mapboxNavigationOptions =
            navigationOptionsConverter.convert(navigationOptions)
        return navigationFactory.createNavigation(
            this,
            "pk.blub",
            mapboxNavigationOptions,
        )
    }

    fun setRouteListeners(listeners: Set<RouteCallback>?) {
        this.routeListeners = listeners
    }

    fun setNavigationEventListeners(set: Set<RideListener>?) {
        this.navigationEventListeners = set
    }

    fun setLocationListeners(set: MutableSet<ResultListener>?) {
        this.locationListeners = set
    }

    fun setRouteEventListeners(set: Set<RouteEventListener>?) {
        this.routeEventListeners = set
    }

    private fun unregisterListeners() {
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }
            .removeProgressChangeListener(progressChangeListener)
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }
            .removeMilestoneEventListener(milestoneEventListener)
        checkNotNull(mapboxNavigation) { "MapboxNavigation not initialized" }
            .removeNavigationEventListener(navigationEventListener)
    }

    private fun unregisterLocationUpdates() {
        mapboxNavigation?.locationEngine?.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // The interval passed to the builder is 1 * 1000 = 1000 milliseconds.
        val locationRequest =
            LocationEngineRequest.Builder(1 * 1000.toLong()).build()
        // Does nothing if mapboxNavigation or its location engine is null.
        mapboxNavigation?.locationEngine?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null,
        )
    }

    fun startNavigation(route: Route, navigationOptions: NavigationOptions) {
        if (navigating) {
            return
        }
        // Set before any setup, so a second call made during setup returns at once.
        navigating = true
        setRoute(route)
        setNavigationOptions(navigationOptions)
        // Must come before requestLocationUpdates, registerListeners, addMilestones and
        // startMapboxNavigation, which all read mapboxNavigation.
        mapboxNavigation = createMapboxNavigation(navigationOptions)
        attachTripManager()
        requestLocationUpdates()
        locationListeners?.add(routeProgressTracker)
        locationListeners?.add(routeRefresher)
        routeProgressTracker.addListener(arrivalListener)
        // The tracker gets a copy of the way point list together with the route polyline, the same
        // as in updateRouteWaypoints.
        routeProgressTracker.setRoute(
            ArrayList(route.routeData.wayPoints),
            route.routeTrace.polyline,
        )
        routeRefresher.startReroute(route, navigationOptions)
        routeRefresher.listener = routeCalculationListener
        startForegroundNotification(navigationOptions)
        // Listeners and milestones are attached before Mapbox starts, so the first progress and
        // milestone events are delivered.
        registerListeners()
        addMilestones(navigationOptions)
        startMapboxNavigation(route)
        notifyRouteChanged(route)
        // Created last; it receives the route, and start receives the route options and the
        // navigation options.
        tripSession = TrafficMonitor(trafficChangeListener)
        tripSession?.route = route
        tripSession?.start(route.routeOptions, navigationOptions)
    }

    /**
     * Replaces the active route without creating a new session: the checks are reset, the route is
     * shared with the tracker, the refresher and, for outside requests, the traffic monitor, and
     * then Mapbox is stopped and restarted with the new route.
     */
    fun updateRoute(route: Route, internalRequest: Boolean = false) {
        if (!navigating) {
            return
        }

        tripManager.resetChecks()
        setRoute(route)
        // The traffic callback passes true because the monitor already holds this route; outside
        // callers and onMostSimilarRouteFound use the default false.
        if (!internalRequest) {
            this.tripSession?.route = route
        }
        updateRouteWaypoints(route)
        routeRefresher.activeRoute = route
        stopMapboxNavigation()
        startMapboxNavigation(route)
    }

    fun destroyNavigation() {
        if (!navigating) {
            return
        }
        // Cleared first so that a nested call, for example through arrival, returns at once.
        navigating = false
        routeProgressTracker.removeListener(arrivalListener)
        routeRefresher.stopReroute()
        locationListeners?.remove(routeRefresher)
        locationListeners?.remove(routeProgressTracker)
        // Location updates and the trip manager are detached before Mapbox is stopped and
        // destroyed.
        unregisterLocationUpdates()
        detachTripManager()
        stopMapboxNavigation()
        mapboxNavigation?.onDestroy()
        unregisterListeners()
        removeMilestones()
        // Removes the foreground notification as well as the foreground state.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        // Listeners hear onNavigationStopped with the route that was active before it is cleared.
        route?.let {
            notifyRouteUpdated(it)
            setRoute(null)
        }
        tripSession?.stop()
        tripSession = null
    }

    private fun onArrival() {
        destroyNavigation()
    }

    /**
     * Gives the mapper the tracker's remaining and visited way points along with the Mapbox
     * progress.
     */
    private fun convertRouteProgress(
        location: LocationFix,
        route: Route,
        routeProgress: RouteProgress,
    ): RouteProgress2? {
        return try {
            routeProgressConverter.toRouteProgress(
                location,
                route,
                routeProgress,
                routeProgressTracker.getRemainingWayPoints(),
                routeProgressTracker.getVisitedWayPoints(),
            )
        } catch (
            e: IndexOutOfBoundsException
        ) {
            Log.w(TAG, "An error occurred during conversion of RouteProgress: ", e)
            null
        }
    }

    private fun notifyRouteChanged(route: Route) {
        routeListeners?.forEach { listener -> listener.onNavigationStarted(route) }
    }

    companion object {
        private val TAG = LogTags.tagFor(MapboxNavigationService::class.java)
    }

    fun setMilestoneListeners(listeners: Set<MilestoneReachedListener>?) {
        this.milestoneListeners = listeners
    }

    /**
     * Wraps the MapboxNavigation constructor so that instance creation goes through one method.
     */
    internal class MapboxNavigationFactory {
        fun createNavigation(
            context: Context,
            accessToken: String,
            mapboxNavigationOptions: MapboxNavigationOptions,
        ): MapboxNavigation {
            return MapboxNavigation(context, accessToken, mapboxNavigationOptions)
        }
    }
}
