/*
 * Declares the receiving side of analytics events: an implementation handles twelve kinds, from
 * session start and end through vehicle, GPS, geofence and location updates to opened links and
 * query results.
 */
package app.analytics

import com.google.gson.JsonObject

/**
 * One callback per event kind; each receives the event as a JsonObject.
 */
interface EventListener {
    fun onSessionStarted(event: JsonObject)
    fun onSessionEnded(event: JsonObject)
    fun onHeartbeat(event: JsonObject)
    fun onNavigationNext(event: JsonObject)
    fun onOverlayOpened(event: JsonObject)
    fun onVehicleUpdate(event: JsonObject)
    fun onVehicleStatus(event: JsonObject)
    fun onGpsFix(event: JsonObject)
    fun onGeofenceEntered(event: JsonObject)
    fun onLocationChanged(event: JsonObject)
    fun onLinkOpened(event: JsonObject)
    fun onQueryResult(event: JsonObject)
}
