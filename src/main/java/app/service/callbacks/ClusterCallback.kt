package app.service.callbacks

import app.device.DeviceBundle

/**
 * The stored device records of the user, or null when there are none or the read failed.
 */
interface ClusterCallback {
    fun onClusterInfoReceived(deviceBundle: DeviceBundle?)
}
