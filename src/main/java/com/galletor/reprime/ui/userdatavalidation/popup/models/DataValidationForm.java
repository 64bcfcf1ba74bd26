/*
 * Pairs two ValidatedField entries that Gson reads from the phoneNumber and pincode keys. Either
 * one stays null if its key is missing.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataValidationForm {
    @Expose
    @SerializedName("phoneNumber")
    private ValidatedField phoneNumber;


    public ValidatedField getPhoneNumber() {
        return phoneNumber;
    }

    public ValidatedField getPincode() {
        return pincode;
    }

    public void setPhoneNumber(ValidatedField phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPincode(ValidatedField pincode) {
        this.pincode = pincode;
    }

    /**
     * This field is declared after the accessors. Gson binds by field, so its place in the class
     * does not affect the mapping.
     */
    @Expose
    @SerializedName("pincode")
    private ValidatedField pincode;

}
