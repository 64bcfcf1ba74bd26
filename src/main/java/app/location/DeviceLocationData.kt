/*
 * Gson model holding the object read from the JSON key getDeviceLatestLocation.
 */
package app.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceLocationData {

    @SerializedName("getDeviceLatestLocation")
    @Expose
    var deviceLatestLocation: DeviceLatestLocation? = null
        /**
         * Stays null when that key is absent from the JSON.
         */
        private set
}
