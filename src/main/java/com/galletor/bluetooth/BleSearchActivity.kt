package com.galletor.bluetooth

import android.os.Bundle
import com.galletor.bluetooth.client.DeviceListFragment
import com.galletor.reprime.base.REBaseActivity

/**
 * Searches for the bike's Bluetooth devices: hosts the list of the devices found nearby.
 */
class BleSearchActivity : REBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, DeviceListFragment()).commit()
        }
    }
}
