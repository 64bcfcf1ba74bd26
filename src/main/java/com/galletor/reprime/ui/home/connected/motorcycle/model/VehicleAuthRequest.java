/*
 * Gson-mapped request body with five string fields, filled only through setters because there is
 * no constructor; any field left unset stays null. @Expose matters only when the Gson instance is
 * built to exclude fields without that annotation.
 */
package com.galletor.reprime.ui.home.connected.motorcycle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleAuthRequest {
    @Expose
    @SerializedName("callingCode")
    private String callingCode;
    @Expose
    @SerializedName("guid")
    private String guid;
    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("vin")
    private String vin;

    public String getCallingCode() {
        return callingCode;
    }

    public String getGuid() {
        return guid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Both setters and getters are plain, so the values are sent exactly as the caller stores
     * them, with no trimming or checks.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
