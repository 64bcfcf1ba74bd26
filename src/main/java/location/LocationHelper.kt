/*
 * Listens to whichever of the GPS and network providers are enabled, about once a second with no
 * minimum distance. It passes each new location to every added SettingsBackListener on the main
 * looper. The newest location is cached. getLocation falls back to the providers' last known
 * location only while nothing has arrived yet. Updates flow only after start, and stop removes
 * both providers at once.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import settings.SettingsBackListener

/**
 * Device location updates from the GPS and network providers, passed on to the added listeners.
 */
class LocationHelper(context: Context) : LocationListener {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * A set, so adding the same listener twice still delivers each location once.
     */
    private val listeners = mutableSetOf<SettingsBackListener>()
    private var lastLocation: Location? = null

    fun addListener(listener: SettingsBackListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SettingsBackListener) {
        listeners.remove(listener)
    }

    /**
     * Needs the location permission; without it no update arrives.
     */
    @SuppressLint("MissingPermission")
    fun start() {
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper())
                }
            } catch (e: SecurityException) {
                // A provider that throws SecurityException is skipped, and the loop still tries
                // the other one.
                continue
            }
        }
    }

    fun stop() {
        locationManager.removeUpdates(this)
    }

    /**
     * The latest fix, or the providers' last known one.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        // Once a location is cached, the last known values are no longer consulted.
        if (lastLocation == null) {
            try {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } catch (e: SecurityException) {
                return null
            }
        }
        return lastLocation
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
        // Iterates over a copy, so a listener may add or remove listeners from inside its callback
        // without a ConcurrentModificationException.
        for (listener in listeners.toList()) listener.onLocationChanged(location)
    }
}
