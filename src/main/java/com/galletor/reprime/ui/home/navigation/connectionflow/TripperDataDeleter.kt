/*
 * Sends a delete request for a tripper record through a new DeviceProvisionManager per call.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

import analytics.AppUtils
import analytics.Logger
import android.content.Context
import app.service.callbacks.DeleteTripperListener

class TripperDataDeleter {
    fun delTripperData(
        context: Context,
        deviceToken: String,
        serialNumber: String,
        deleteDeviceListener: DeleteTripperListener
    ) {
        Logger.logVerbose("deleteTripperInfo", "Calling delete method")
        val deviceProvisionManager = DeviceProvisionManager()

        // User id comes from AppUtils at call time and device type is always Tripper, so callers
        // supply only token and serial.
        deviceProvisionManager.deleteTripperInfo(
            context,
            DeleteTripperRequest(AppUtils.getUserId(), deviceToken, serialNumber, "Tripper"),
            deleteDeviceListener
        )
    }
}
