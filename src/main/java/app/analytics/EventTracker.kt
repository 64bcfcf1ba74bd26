package app.analytics

import com.google.gson.l_2

/**
 * Registers listeners and accepts events through publish.
 */
interface EventTracker {
    fun addListener(listener: EventListener)
    fun publish(event: l_2)
}
