package com.galletor.bluetooth

import android.os.Bundle
import android.widget.TextView
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity

/**
 * Settings of one saved Bluetooth device; opened with its name, connection state, update details
 * and list index as extras. Shows the name and whether it is connected (the update details' tripperList
 * entry carries no pod firmware version; its osVersion is the phone's).
 */
class DeviceSettingsActivity : REBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_settings)
        val name = intent.getStringExtra("devicename")
        findViewById<TextView>(R.id.tvDeviceName).text = name
        findViewById<TextView>(R.id.tvConnectionStatus).text = getString(
            if (intent.getBooleanExtra("connectionstatus", false)) R.string.text_connected else R.string.text_not_connected
        )
    }
}
