package vehicle

import android.content.Context
import com.galletor.reprime.application.REApplication

/** The connected vehicle's identity and keys as the cluster sent them, kept in the app's private preferences. */
object SecureVehicleStore {
    private fun prefs() = REApplication.getAppContext().getSharedPreferences("secure_vehicle", Context.MODE_PRIVATE)

    private fun put(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    fun storeKeyA(value: String) = put("key_a", value)
    fun storeKeyB(value: String) = put("key_b", value)
    fun storeKeyC(value: String) = put("key_c", value)
    fun storeKeyD(value: String) = put("key_d", value)
    fun storeBlockE(value: String) = put("block_e", value)
    fun setPartNumber(value: String) = put("part_number", value)
    fun setPartNumberSecondary(value: String) = put("part_number_secondary", value)
    fun setRegion(value: String) = put("region", value)
    fun setEcuSoftwareVersion(value: String) = put("ecu_software_version", value)

    fun getKeyA(): String? = prefs().getString("key_a", null)
    fun getKeyB(): String? = prefs().getString("key_b", null)
    fun getBlockE(): String? = prefs().getString("block_e", null)
    fun getPartNumber(): String? = prefs().getString("part_number", null)
    fun getRegion(): String? = prefs().getString("region", null)
    fun getEcuSoftwareVersion(): String? = prefs().getString("ecu_software_version", null)

    /** The SSID the rider entered for a new cluster, until its connection is made or dropped. */
    fun saveSsid(ssid: String?) = put("ssid", ssid)
    fun saveVehicleName(name: String?) = saveSsid(name)
    fun getSavedSsid(): String? = prefs().getString("ssid", null)
}
