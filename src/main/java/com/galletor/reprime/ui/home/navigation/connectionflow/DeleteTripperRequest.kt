/*
 * Identifies a device record to delete by user, token, serial and type.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

data class DeleteTripperRequest(
    val userGUID: String,
    val deviceToken : String,
    val serialNumber : String,
    val deviceType : String
) {
    override fun toString(): String {
        // Log output shows this label, not the class name.
        return "DeleteTripperInformationDataClass(" +
                "userGUID=$userGUID, deviceToken=$deviceToken, serialNumber=$serialNumber, deviceType=$deviceType)"
    }
}
