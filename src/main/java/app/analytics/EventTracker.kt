/*
 * Pairs listener registration with publishing of JsonObject events.
 */
package app.analytics

import com.google.gson.JsonObject

interface EventTracker {
    fun addListener(listener: EventListener)
    fun publish(event: JsonObject)
}
