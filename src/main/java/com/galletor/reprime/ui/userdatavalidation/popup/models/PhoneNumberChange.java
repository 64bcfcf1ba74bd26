/*
 * Carries an old and a new phone number as strings under the keys oldPhoneNo and newPhoneNo, with
 * no format checks. Either one is null if its key is missing, and nothing here compares the two.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PhoneNumberChange implements Serializable {

    @Expose
    @SerializedName("newPhoneNo")
    private String newPhoneNo;

    @Expose
    @SerializedName("oldPhoneNo")
    private String oldPhoneNo;

    public String getNewPhoneNo() {
        return newPhoneNo;
    }

    public String getOldPhoneNo() {
        return oldPhoneNo;
    }

    public void setNewPhoneNo(String newPhoneNo) {
        this.newPhoneNo = newPhoneNo;
    }

    public void setOldPhoneNo(String oldPhoneNo) {
        this.oldPhoneNo = oldPhoneNo;
    }
}
