/*
 * Timer task: with navigation active and a non-empty device name it reconnects that device; with
 * navigation inactive it refreshes places; otherwise it does nothing.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.util.Log
import java.util.TimerTask
import device.MyDevice

class ConnectionCheckTask(private val lastConnectedDevice: MyDevice, private val fragment: NavigationRootFragment) :
    TimerTask() {
    override fun run() {
        Log.d("ConnectionTest", ": initWifiConnection")
        if (!lastConnectedDevice.name.isNullOrEmpty() && fragment.isNavigationActive()) {
            fragment.reconnectDevice(lastConnectedDevice)
        } else if (!fragment.isNavigationActive()) {
            fragment.refreshPlaces()
        }
    }
}
