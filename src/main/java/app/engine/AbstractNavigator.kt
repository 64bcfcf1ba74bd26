package app.engine

import android.content.Context
import app.R
import app.listener.RideListener
import app.listener2.ResultListener
import app.navigation.RecordingPointDispatcher
import app.navigation4.NavigationNotification
import app.navigation4.NavigationOptions
import app.navigation4.RouteProgress2
import app.navigator.NavigationListener
import app.navigator.Navigator
import app.util.LogTags
import kotlin.concurrent.thread
import models.LocationFix
import navigation.MilestoneListener
import navigation.route.Route
import ride.track.Sample
import traffic.TrafficListener

/**
 * An Implementation of the [Navigator] interface, to be used by clients.
 *
 * @property context The [android.content.Context] to be used within this instance.
 */
abstract class AbstractNavigator(val context: Context) : Navigator, ResultListener {
    /** Keeps the [NavigationOptions], regularly set with [startNavigation]. */
    private var currentOptions: NavigationOptions? = null

    /** Dispatcher for recording points, also registered as milestone and off-route listener. */
    private val routeEngine = RecordingPointDispatcher()

    /** Runs the last stop's onNavigationStopped; guidance of a later start begins after it. */
    private var stopThread: Thread? = null

    /** Set of [NavigationListener] instances, that will be kept up-to-date. */
    val navigationListeners: MutableSet<NavigationListener> = HashSet()

    /**
     * Set of [ResultListener] instances, that will be kept up-to-date.
     */
    val routeProgressListeners: MutableSet<ResultListener> = HashSet()

    /** Set of [MilestoneListener] instances, that will be kept up-to-date. */
    val milestoneListeners: MutableSet<MilestoneListener> = HashSet()

    /** Set of [RideListener] instances, that will be kept up-to-date. */
    val offRouteListeners: MutableSet<RideListener> = HashSet()

    /** Set of [TrafficListener] instances, that will be kept up-to-date. */
    val trafficListeners: MutableSet<TrafficListener> = HashSet()

    /**
     * Called after the navigation has been stopped, to run the concrete stop logic.
     */
    protected abstract fun onNavigationStopped()

    /**
     * Starts the concrete navigation call after setting up and registering the
     * common navigation listeners.
     *
     * @param options The [NavigationOptions] to use for the navigation
     */
    protected abstract fun startGuidance(route: Route, options: NavigationOptions)

    /**
     * Starts the navigation session for the provided [Route].
     *
     * @param route The [Route] to start the navigation with.
     * @param navigationOptions The [NavigationOptions] to use for the navigation
     */
    override fun startNavigation(route: Route, navigationOptions: NavigationOptions) {
        // Listeners are registered before the dispatcher starts; stopNavigation undoes this in
        // reverse order, stopping first and then unregistering.
        registerListeners()
        routeEngine.start()

        // A fresh builder is used, so only the milestone, traffic-aware rerouting and off-route
        // configurations and the notification are carried over from the given options.
        val optionBuilder = NavigationOptions.Builder()

        navigationOptions.milestoneConfiguration?.also { config ->
            optionBuilder.setMilestoneConfiguration(
                milestoneConfiguration = config
            )
        }
        navigationOptions.trafficAwareReroutingConfiguration?.also { config ->
            optionBuilder.setTrafficAwareReroutingConfiguration(
                trafficAwareReroutingConfiguration = config
            )
        }
        navigationOptions.offRouteConfiguration?.also { config ->
            optionBuilder.setOffRouteConfiguration(
                offRouteConfiguration = config
            )
        }

        // Use default foreground-notification if not provided by user
        optionBuilder.setNavigationNotification(
            navigationNotification = (navigationOptions.navigationNotification
                ?: NavigationNotification(
                    context = context,
                    title = context.getString(R.string.notification_title),
                    notificationIconId = R.drawable.notification_icon,
                ))
        )

        val options = optionBuilder.build()
        // Stored before guidance starts, so onRouteProgressChanged can reach the notification as
        // soon as progress arrives.
        currentOptions = options

        // Run the concrete navigation logic
        val pendingStop = stopThread
        thread {
            // Runs on a new thread, so startNavigation returns before guidance begins and
            // exceptions from startGuidance never reach the caller.
            pendingStop?.join()
            startGuidance(
                route = route,
                options = options
            )
        }
    }

    private fun registerListeners() {
        // Registering itself routes progress updates into onRouteProgressChanged, which refreshes
        // the notification.
        routeProgressListeners.add(this)
        offRouteListeners.add(routeEngine)
        milestoneListeners.add(routeEngine)
    }

    private fun unregisterListeners() {
        routeProgressListeners.remove(this)
        offRouteListeners.remove(routeEngine)
        milestoneListeners.remove(routeEngine)
    }

    /**
     * Stops the navigation.
     */
    override fun stopNavigation() {
        // Stopping and unregistering run at once on the caller's thread, so a start that follows
        // keeps its own dispatcher and listeners; onNavigationStopped runs on a background thread,
        // which the next start's guidance waits for. currentOptions is not cleared here.
        routeEngine.stop()
        unregisterListeners()
        stopThread = thread {
            // Call concrete stop navigation logic
            onNavigationStopped()
        }
    }

    /**
     * Does nothing until startNavigation has set currentOptions.
     */
    override fun onRouteProgressChanged(
        currentLocation: LocationFix,
        routeProgress: RouteProgress2,
    ) {
        currentOptions?.also {
            it.navigationNotification?.apply {
                updateRouteProgress(
                    routeProgress = routeProgress,
                )
            }
        }
    }

    /**
     * The listener collections are sets, so adding the same listener twice registers it only once.
     */
    override fun addNavigationListener(navigationListener: NavigationListener) {
        navigationListeners.add(navigationListener)
    }

    override fun removeNavigationListener(navigationListener: NavigationListener) {
        navigationListeners.remove(navigationListener)
    }

    override fun addRouteProgressListener(routeProgressListener: ResultListener) {
        routeProgressListeners.add(routeProgressListener)
    }

    override fun removeRouteProgressListener(routeProgressListener: ResultListener) {
        routeProgressListeners.remove(routeProgressListener)
    }

    override fun addMilestoneListener(milestoneListener: MilestoneListener) {
        milestoneListeners.add(milestoneListener)
    }

    override fun removeMilestoneListener(milestoneListener: MilestoneListener) {
        milestoneListeners.remove(milestoneListener)
    }

    override fun addOffRouteListener(offRouteListener: RideListener) {
        offRouteListeners.add(offRouteListener)
    }

    override fun removeOffRouteListener(offRouteListener: RideListener) {
        offRouteListeners.remove(offRouteListener)
    }

    /**
     * Recording point listeners are held by the dispatcher, not by a set in this class.
     */
    override fun addRecordingPointListener(importantNavigationRecordingPointListener: Sample) {
        routeEngine.onSample(
            importantNavigationRecordingPointListener,
        )
    }

    override fun removeRecordingPointListener(importantNavigationRecordingPointListener: Sample) {
        routeEngine.onStateChanged(
            importantNavigationRecordingPointListener,
        )
    }

    override fun addTrafficListener(trafficListener: TrafficListener) {
        trafficListeners.add(trafficListener)
    }

    override fun removeTrafficListener(trafficListener: TrafficListener) {
        trafficListeners.remove(element = trafficListener)
    }

    companion object {
        /** Tag for identification of class in logs. */
        private val TAG = LogTags.tagFor(clazz = AbstractNavigator::class.java)
    }
}
