/*
 * Holds the device details sent as the body of a cluster save request, with a string form that
 * hides the pass key.
 */
package com.galletor.reprime.ui.home.navigation.connectionflow

/**
 * Every field is nullable, so a partly filled record can still be built and sent; equality,
 * hashing and copy still include passKey, because only toString is overridden.
 */
data class ClusterInfo(
    val vin: String?,
    val ssid: String?,
    val passKey: String?,
    val macId: String?,
    val customerPartNumber: String?,
    val region: String?,
    val hardwareVersion: String?,
    val variant: String?,
    val fotaVersion: String?,
    val productSerialNumber: String?,
    val mfgDate: String?,
    val provisionType: String?,
    val deviceType: String?,
    val userGUID: String?
) {
    // The pass key is masked so that it never ends up in logs
    override fun toString(): String {
        // The label printed is ClusterInformationDataClass rather than the class name.
        return "ClusterInformationDataClass(" +
                "vin=$vin, " +
                "ssid=$ssid, " +
                "passKey=***, " +
                "macId=$macId, " +
                "customerPartNumber=$customerPartNumber, " +
                "region=$region, " +
                "hardwareVersion=$hardwareVersion, " +
                "variant=$variant, " +
                "fotaVersion=$fotaVersion, " +
                "productSerialNumber=$productSerialNumber, " +
                "mfgDate=$mfgDate, " +
                "provisionType=$provisionType, " +
                "deviceType=$deviceType, " +
                "userGUID=$userGUID)"
    }
}
