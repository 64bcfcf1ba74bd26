/*
 * Pairs an activity type with whether it was entered or exited, timestamped on the elapsed
 * real-time nanosecond clock, with an optional duration that stays mutable after creation.
 */
package activity.transition

import models.Duration

/**
 * An activity transition event that occurred at a certain time.
 */
data class TransitionEvent(
    val elapsedRealTimeNanos: Long,
    val transitionType: TransitionType,
    val activityType: ActivityType,
    var duration: Duration?
) {

    override fun toString(): String {
        return "TransitionEvent(" +
                "elapsedRealTimeNanos=$elapsedRealTimeNanos, " +
                "transitionType=$transitionType, " +
                "activityType=$activityType, " +
                "duration=$duration)"
    }

}
