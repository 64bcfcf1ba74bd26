/*
 * Holds a vehicle owner's guid, VIN and mobile number for Gson to serialize. It has no getters, so
 * only serialization reads these fields.
 */
package com.galletor.reprime.models.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleOwnerDetails {
    @SerializedName("guid")
    @Expose
    private String guid;

    @SerializedName("vin")
    @Expose
    private String vin;

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    public VehicleOwnerDetails(String guid, String vin, String mobileNumber) {

        this.guid = guid;
        this.vin = vin;
        this.mobileNumber = mobileNumber;
    }
}
