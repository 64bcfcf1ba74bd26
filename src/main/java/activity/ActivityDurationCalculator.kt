/*
 * Sums time spent in a vehicle from a list of activity transition events whose last entry is
 * treated as the most recent. The stored durations of IN_VEHICLE exit events are added up. If the
 * last event is an IN_VEHICLE enter, the time since that event on the elapsed-realtime clock is
 * added as a stretch still in progress.
 */
package activity

import activity.transition.ActivityType
import activity.transition.TransitionEvent
import activity.transition.TransitionType
import android.os.SystemClock
import models.Duration
import java.util.concurrent.TimeUnit

/**
 * This class will calculate the total TimeInVehicle.
 */
class ActivityDurationCalculator {

    fun calculateTimeInVehicle(transitionEvents: List<TransitionEvent>): Duration? {
        // An empty list yields null. Any non-empty list yields a duration, which is zero when no
        // event matches.
        if (transitionEvents.isEmpty()) {
            return null
        }

        val filteredEvents = transitionEvents
            .filter { it.transitionType == TransitionType.EXIT }
            .filter { it.activityType == ActivityType.IN_VEHICLE }

        var totalTimeInActivity = Duration(0, TimeUnit.NANOSECONDS)
        for (exitEvent in filteredEvents) {
            // Exit events with no recorded duration add nothing.
            exitEvent.duration?.let {
                totalTimeInActivity = totalTimeInActivity.plus(it)
            }
        }

        // If the most recent transition event was an ENTER event for IN_VEHICLE, add the
        // time elapsed since then to the total.
        val mostRecentEvent = transitionEvents.last()
        if (mostRecentEvent.transitionType == TransitionType.ENTER && mostRecentEvent.activityType == ActivityType.IN_VEHICLE) {
            val enteredAtNanos = mostRecentEvent.elapsedRealTimeNanos
            val nowNanos = SystemClock.elapsedRealtimeNanos()
            // For example, an event stamped 5_000_000_000 with a current reading of 8_000_000_000
            // adds 3_000_000_000 ns, which is 3 seconds.
            val durationNanos = nowNanos - enteredAtNanos
            totalTimeInActivity = totalTimeInActivity.plus(Duration(durationNanos, TimeUnit.NANOSECONDS))
        }

        return totalTimeInActivity
    }
}
