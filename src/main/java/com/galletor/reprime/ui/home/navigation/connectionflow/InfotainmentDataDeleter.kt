/*
 * Sends a delete request for an infotainment record, keyed by VIN and ssid, through a fresh
 * DeviceProvisionManager.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

import analytics.AppUtils
import analytics.Logger
import android.content.Context
import android.util.Log
import app.service.callbacks.DeleteInfotainmentListener

class InfotainmentDataDeleter {

    fun delInfotainmentData(
        context: Context,
        vin: String,
        ssid: String,
        deleteDeviceListener: DeleteInfotainmentListener
    ) {
        Logger.logVerbose("delInfotainmentData", "Calling delete method")
        val deviceProvisionManager = DeviceProvisionManager()
        Log.d("DeleteInfotainmentInfo", "VIN: $vin")
        Log.d("DeleteInfotainmentInfo", "ssid: $ssid")

        // The request always carries device type Kdash and the current user id; the caller's
        // listener is handed on unchanged.
        deviceProvisionManager.deleteInfotainmentInfo(

            context,
            InfotainmentDeleteRequest("Kdash",AppUtils.getUserId(),vin, ssid),
            deleteDeviceListener
        )
    }
}
