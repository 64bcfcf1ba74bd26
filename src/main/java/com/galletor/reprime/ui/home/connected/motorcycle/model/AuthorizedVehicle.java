/*
 * Gson-mapped record of a vehicle's VIN, phone number, authorization flag and guid, with plain
 * getters and setters. Each field's JSON key is set by @SerializedName. Note that the constructor
 * takes guid second and phoneNo third, which differs from the field order.
 */
package com.galletor.reprime.ui.home.connected.motorcycle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizedVehicle {

    @Expose
    @SerializedName("vin")
    private String vin;

    @Expose
    @SerializedName("phoneNo")
    private String phoneNo;

    @Expose
    @SerializedName("authorizedStatus")
    private boolean authorizedStatus;

    @Expose
    @SerializedName("guid")
    private String guid;

    /**
     * Argument order is vin, guid, phoneNo, status. Swapping the two String arguments compiles
     * silently but stores the guid as the phone number.
     */
    public AuthorizedVehicle(String vin, String guid, String phoneNo, boolean authorizedStatus) {
        this.vin = vin;
        this.phoneNo = phoneNo;
        this.authorizedStatus = authorizedStatus;
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getVin() {
        return vin;
    }

    public boolean isAuthorizedStatus() {
        return authorizedStatus;
    }

    /**
     * Mutable, so a caller can flip the flag in place on an instance already held in a list.
     */
    public void setAuthorizedStatus(boolean authorizedStatus) {
        this.authorizedStatus = authorizedStatus;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
