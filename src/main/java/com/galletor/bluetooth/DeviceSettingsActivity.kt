package com.galletor.bluetooth

import android.os.Bundle
import android.widget.TextView
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity

/**
 * Settings of one saved Bluetooth device; opened with its name, connection state, update details
 * and list index as extras. Shows the name, whether it is connected and the firmware version its
 * entry in the update details' tripperList carries.
 */
class DeviceSettingsActivity : REBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_settings)
        val name = intent.getStringExtra("devicename")
        val pods = (intent.getSerializableExtra("otapmap") as? Map<*, *>)?.get("tripperList") as? List<*>
        val pod = pods?.firstOrNull { (it as? Map<*, *>)?.get("name") == name } as? Map<*, *>
        findViewById<TextView>(R.id.tvDeviceName).text = name
        findViewById<TextView>(R.id.tvConnectionStatus).text = getString(
            if (intent.getBooleanExtra("connectionstatus", false)) R.string.text_connected else R.string.text_not_connected
        )
        findViewById<TextView>(R.id.tvFirmwareVersion).text =
            getString(R.string.firmware_version) + " " + (pod?.get("osVersion") ?: "")
    }
}
