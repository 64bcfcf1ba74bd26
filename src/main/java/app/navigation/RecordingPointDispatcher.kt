package app.navigation

import android.os.Handler
import android.os.Looper
import app.listener.RideListener
import app.listeners3.Listener
import app.navigation4.RouteProgress2
import navigation.Milestone2
import navigation.MilestoneListener
import navigation.route.Route
import navigation.route.RoutingError
import ride.track.Sample

/**
 * Listener for navigation milestones and route events, which notifies the
 * registered [Sample] listeners.
 *
 * The notification is scheduled after a short delay once a relevant milestone
 * is triggered or a route is started.
 */
class RecordingPointDispatcher : MilestoneListener, RideListener, Listener {

    /**
     * A set, so adding the same Sample twice still notifies it only once per flush.
     */
    private val listeners = hashSetOf<Sample>()
    private var handler = Handler(Looper.getMainLooper())
    private var active = false
    private var scheduled = false
    /**
     * Inner instance, so each flush iterates the live listeners set as it is when the flush runs.
     */
    private val flushTask = dispatch()

    // Same Runnable instance for posting and removing, so pending flushes can be cancelled
    private val flushRunnable = Runnable { flushTask() }

    override fun onMilestone(milestone: Milestone2, routeProgress: RouteProgress2) {
        // Events before start() or after stop() are ignored, but stop() does not remove a flush
        // that is already posted.
        if (!active) return

        when (milestone) {
            Milestone2.ARRIVED_AT_DESTINATION,
            Milestone2.ARRIVED_AT_WAY_POINT,
            Milestone2.DEPARTURE,
            Milestone2.FINISHED_MANEUVER -> {
                scheduleFlush()
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun onRideStarted(route: Route) {
        if (!active) return
        // Only the first route start after start(), onRideUpdated or onRerouted schedules a
        // flush; later starts are ignored until one of those resets the flag.
        if(scheduled){
            return
        }
            scheduled = true
            scheduleFlush()


    }

    fun scheduleFlush() {
        // If multiple events happen we do only one dispatch
        handler.removeCallbacks(flushRunnable)
        // Removing and then reposting restarts the 2500 ms delay. A burst of events therefore
        // yields one flush, 2.5 s after the last event, on the main thread.
        handler.postDelayed(flushRunnable, 2500)

    }

    fun start() {
        scheduled = false
        active = true
    }

    fun stop() {
        active = false
    }

    override fun onRideUpdated(activeRoute: Route) {
        scheduled = false
    }

    override fun onRideError(routeCalculationError: RoutingError, message: String) {
    }

    override fun onRerouted(route: Route) {
        scheduled = false
    }

    override fun onSample(importantNavigationRecordingPointListener: Sample) {
        listeners.add(importantNavigationRecordingPointListener)
    }

    override fun onStateChanged(importantNavigationRecordingPointListener: Sample) {
        listeners.remove(importantNavigationRecordingPointListener)
    }

    private inner class dispatch : () -> Unit {
        override fun invoke() {
            for (listener in listeners) {
                listener.onMotionDetected()
            }
        }
    }
}
