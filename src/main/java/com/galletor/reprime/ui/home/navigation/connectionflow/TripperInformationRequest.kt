/*
 * Carries the fields sent when saving a tripper device record: identity, device and OS details,
 * status and state, two free info fields, and device type.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

data class TripperInformationRequest(
    val userGUID: String,
    val deviceToken : String,
    val serialNumber : String,
    val name : String,
    val tripperID : String,
    val uuid : String,
    val deviceOS  :String,
    val osVersion : String,
    val brickStatus: String,
    val tripperState : String,
    val additionalInfo1 : String,
    val additionalInfo2 : String,
    val deviceType : String
) {
    override fun toString(): String {
        // Logs show the label TripperInformationDataClass rather than the class name; every field,
        // including the device token, is printed.
        return "TripperInformationDataClass(" +
                "userGUID=$userGUID, deviceToken=$deviceToken, serialNumber=$serialNumber, name=$name, tripperID=$tripperID, " +
                "uuid=$uuid, deviceOS=$deviceOS, osVersion=$osVersion, brickStatus=$brickStatus, tripperState=$tripperState, " +
                "additionalInfo1=$additionalInfo1, additionalInfo2=$additionalInfo2, deviceType=$deviceType)"
    }
}
