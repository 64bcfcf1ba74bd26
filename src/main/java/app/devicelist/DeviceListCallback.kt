/*
 * Callbacks for found device lists and for connect or disconnect events.
 */
package app.devicelist

import bluetooth.DeviceInfo

interface DeviceListCallback {
    fun onDevicesFound(deviceInfo: List<DeviceInfo>)
    fun onConnected()
    fun onDisconnected()
}
