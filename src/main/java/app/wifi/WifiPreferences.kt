/*
 * Stores and reads the Wi-Fi auto-connect flag in the app's private SharedPreferences file, whose
 * name comes from a string resource.
 */
package app.wifi

import android.content.Context
import android.content.SharedPreferences
import com.galletor.reprime.R

class WifiPreferences(private val context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        context.resources.getString(R.string.preference_file_key),
        Context.MODE_PRIVATE
    )

    fun setWifiAutoConnect(isAutoConnect: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(WIFI_AUTO_CONNECT, isAutoConnect)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply()
    }

    fun isWifiAutoConnect(): Boolean {
        // Returns false until setWifiAutoConnect has stored a value.
        return preferences.getBoolean(WIFI_AUTO_CONNECT, false)
    }

    private companion object {
        private const val WIFI_AUTO_CONNECT = "isWifiAutoConnect"
    }
}
