package app.analytics

import com.google.gson.l_2

/**
 * One callback per event kind; each receives the event as an l_2 value.
 */
interface EventListener {
    fun onSessionStarted(event: l_2)
    fun onSessionEnded(event: l_2)
    fun onHeartbeat(event: l_2)
    fun onNavigationNext(event: l_2)
    fun onOverlayOpened(event: l_2)
    fun onVehicleUpdate(event: l_2)
    fun onVehicleStatus(event: l_2)
    fun onGpsFix(event: l_2)
    fun onGeofenceEntered(event: l_2)
    fun onLocationChanged(event: l_2)
    fun onLinkOpened(event: l_2)
    fun onQueryResult(event: l_2)
}
