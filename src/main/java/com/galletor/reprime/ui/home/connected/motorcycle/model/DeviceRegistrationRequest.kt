/*
 * Gson request body for device registration; deviceSerialNumber is sent under the JSON key
 * imeiNumber.
 */
package com.galletor.reprime.ui.home.connected.motorcycle.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceRegistrationRequest(

    @SerializedName("guid")
    @Expose
    var guid: String,

    @SerializedName("imeiNumber")
    @Expose
    var deviceSerialNumber: String,
)
