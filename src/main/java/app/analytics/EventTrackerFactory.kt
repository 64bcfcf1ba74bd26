/*
 * Creates a fresh EventTrackerImpl on each call instead of reusing one.
 */
package app.analytics

object EventTrackerFactory {
    fun createTracker(): EventTracker {
        return EventTrackerImpl()
    }
}
