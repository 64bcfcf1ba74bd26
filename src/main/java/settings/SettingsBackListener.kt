package settings

import android.location.Location

/**
 * Receives the device location from location.LocationHelper.
 */
interface SettingsBackListener {
    fun onLocationChanged(location: Location)
}
