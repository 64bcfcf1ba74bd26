package models

/** A saved or newly found device: an infotainment cluster (Wi-Fi) or a tripper pod (Bluetooth). */
data class MyDevice(
    val isConnected: Boolean,
    val type: String?,
    val ssid: String?,
    val passKey: String?,
    val bssid: String?,
    val name: String?,
    val chassisNo: String?,
    val displayName: String?,
    val tripperId: String?,
    val serialNumber: String?
)
