package com.galletor.reprime.ui.home.connected.motorcycle.model

/**
 * The annotation string on deviceSerialNumber differs from the property name.
 */
class DeviceRegistrationRequest(

    @hf.c_2("guid")
    @hf.a_2
    var guid: String,

    @hf.c_2("imeiNumber")
    @hf.a_2
    var deviceSerialNumber: String,
)
