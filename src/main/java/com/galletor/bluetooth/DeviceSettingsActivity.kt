package com.galletor.bluetooth

import com.galletor.reprime.base.REBaseActivity

/**
 * Settings of one saved Bluetooth device; opened with its name, connection state, update details
 * and list index as extras.
 */
class DeviceSettingsActivity : REBaseActivity()
