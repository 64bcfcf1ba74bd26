/*
 * Top-level Gson response model that wraps DeviceLocationData under the key data.
 */
package app.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationResponse {

    @SerializedName("data")
    @Expose
    var data: DeviceLocationData? = null
        private set
}
