/*
 * Names the device type, user, VIN and ssid to delete.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

 class InfotainmentDeleteRequest(
       val deviceType:String,
        val userGUID: String,
        val vin: String,
        val ssid: String
)
