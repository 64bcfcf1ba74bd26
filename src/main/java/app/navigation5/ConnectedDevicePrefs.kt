/*
 * Keeps the app-wide device list on the application instance, and stores the security type and the
 * last connected device in the private shared-preferences file named by a string resource.
 * Device-list reads and writes go straight to REApplication, so that list is held in memory only,
 * while the other two values are saved as string entries that outlast the process. For
 * infotainment devices, the SSID, pass key and BSSID are Base64-encoded before Gson writes the
 * device as JSON, and getLastConnectedDevice reverses this on load, so both methods must use the
 * same device-type check.
 */
package app.navigation5

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import java.nio.charset.Charset
import java.util.ArrayList
import navdata.MyDevice

object ConnectedDevicePrefs {
    /**
     * Returns a new empty ArrayList when the application list is null or empty, so callers never
     * receive null; otherwise it returns whatever the application getter gives.
     */
    fun getMyDevices(): List<MyDevice> {
        return if (REApplication.getInstance().myDevices.isNullOrEmpty()) ArrayList() else REApplication.getInstance().myDevices
    }

    fun setMyDevices(myDeviceList: List<MyDevice>) {
        REApplication.getInstance().setMyDevices(myDeviceList)
    }

    /**
     * Counts devices whose isConnected flag is set; a null context yields 0 even when devices are
     * connected, since the context is not otherwise used.
     */
    fun countConnectedDevices(context: Context?): Int {
        var count = 0
        if (context != null) {
            for (device in getMyDevices()) {
                if (device.isConnected) count++
            }
        }
        return count
    }

    fun saveSecurityType(context: Context, wpa3Security: String) {
        val sharedPref = context.getSharedPreferences(
            context.resources.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )
        // apply commits to memory at once and writes to disk in the background, so a following
        // getSecurityType sees the new value.
        with(sharedPref.edit()) {
            putString("security_type", wpa3Security)
            apply()
        }
    }

    fun getSecurityType(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(
            context.resources.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )
        // A missing entry yields the empty default, and toString turns the nullable result into a
        // non-null String.
        return sharedPreferences.getString("security_type", "").toString()
    }

    fun saveLastConnectedDevice(device: MyDevice?, context: Context) {
        var finalDevice = device
        // Only infotainment devices are rebuilt with encoded fields; ssid and passKey go through
        // !! and must be non-null, while a null bssid is stored as an empty string. The seventh
        // constructor argument is passed as null, so that field is not kept for these devices.
        if (device != null && device.type == REApplication.ConnectionType.INFOTAINMENT.toString()) {
            @Suppress("NAME_SHADOWING") val device = MyDevice(
                device.isConnected,
                device.type,
                Base64.encodeToString(device.ssid!!.toByteArray(), Base64.NO_WRAP),
                Base64.encodeToString(device.passKey!!.toByteArray(), Base64.NO_WRAP),
                if (device.bssid != null) Base64.encodeToString(
                    device.bssid!!.toByteArray(),
                    Base64.NO_WRAP
                ) else "",
                device.name, null, device.displayName, device.tripperId, device.serialNumber
            )
            finalDevice = device
        }


        val sharedPref = context.getSharedPreferences(
            context.resources.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            // A null device serializes to the JSON text null, which Gson parses back to a null
            // device on load.
            putString("lastConnected", Gson().toJson(finalDevice))
            apply()
        }
    }

    fun getLastConnectedDevice(context: Context): MyDevice? {
        val sharedPref = context.getSharedPreferences(
            context.resources.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )
        val savedData = sharedPref.getString("lastConnected", null)

        if (savedData != null) {
            val lastConnectedDevice = Gson().fromJson(savedData, MyDevice::class.java)


            // Reverses the encoding done on save; a bssid saved as an empty string decodes to an
            // empty array and comes back as an empty string, not null. DEFAULT decoding also
            // accepts the NO_WRAP output.
            val decodedLastConnectedDevice: MyDevice? = if (lastConnectedDevice != null &&
                lastConnectedDevice.type == REApplication.ConnectionType.INFOTAINMENT.toString()
            ) {

                val mmSSID = Base64.decode(lastConnectedDevice.ssid, Base64.DEFAULT)
                val mmPassword = Base64.decode(lastConnectedDevice.passKey, Base64.DEFAULT)
                val mmBSSID = Base64.decode(lastConnectedDevice.bssid, Base64.DEFAULT)
                MyDevice(
                    lastConnectedDevice.isConnected,
                    lastConnectedDevice.type,
                    mmSSID?.toString(Charset.forName("UTF-8")),
                    mmPassword?.toString(Charset.forName("UTF-8")),
                    mmBSSID?.toString(Charset.forName("UTF-8")),
                    lastConnectedDevice.name, null, lastConnectedDevice.displayName,
                    lastConnectedDevice.tripperId, lastConnectedDevice.serialNumber
                )
            } else {
                lastConnectedDevice
            }

            return decodedLastConnectedDevice
        }
        // Reached when nothing has been saved under this key yet.
        return null
    }
}
