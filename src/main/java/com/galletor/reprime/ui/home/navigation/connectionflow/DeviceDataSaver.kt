/*
 * Forwards save requests for cluster and tripper devices to a new DeviceProvisionManager on each
 * call, passing the caller's SaveDeviceListener along.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

import analytics.AppUtils
import analytics.Logger
import android.content.Context
import app.service.callbacks.SaveDeviceListener
import bluetooth.DeviceInfo

 class DeviceDataSaver {
   fun saveClusterData(
        context: Context,
        clusterInfo: ClusterInfo,
        saveDeviceListener: SaveDeviceListener
    ) {
        Logger.logVerbose("saveClusterInfo", "Calling save method")
        val deviceProvisionManager = DeviceProvisionManager()
        deviceProvisionManager.saveClusterInfo(context, clusterInfo, saveDeviceListener)
    }

    fun saveTripperData(
        context: Context,
        deviceInfo: DeviceInfo,
        saveDeviceListener: SaveDeviceListener
    ) {
        Logger.logVerbose("saveTripperInfo", "Calling save method")
        val deviceProvisionManager = DeviceProvisionManager()
        // Arguments map by position: the current user id becomes userGUID, deviceAddress becomes
        // tripperID and deviceInfo.userGUID becomes uuid. A null serial, name, OS or status throws
        // NullPointerException before the manager is called; state is always Active, type Tripper
        // and both extra fields empty.
        deviceProvisionManager.saveTripperInfo(
            context,
            TripperInformationRequest(
                AppUtils.getUserId(),
                deviceInfo.deviceToken,
                deviceInfo.deviceSerial!!,
                deviceInfo.name!!,
                deviceInfo.deviceAddress,
                deviceInfo.userGUID,
                deviceInfo.mobileDeviceOS!!,
                deviceInfo.OSVersion,
                deviceInfo.status!!,
                "Active",
                "",
                "",
                "Tripper"
            ), saveDeviceListener
        )
    }
}
