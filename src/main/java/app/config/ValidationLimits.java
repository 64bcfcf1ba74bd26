/*
 * Holds four integer values read via Gson from the keys minPhoneNum, minPin, phoneNumber and
 * pincode; the class stores them but applies none of them itself.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationLimits {

    /**
     * The fields are boxed Integer, so an absent key leaves null, and unboxing that into an int
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("minPhoneNum")
    private Integer minPhoneNum;
    @Expose
    @SerializedName("minPin")
    private Integer minPin;
    @Expose
    @SerializedName("phoneNumber")
    private Integer phoneNumber;
    @Expose
    @SerializedName("pincode")
    private Integer pincode;

    public Integer getMinPhoneNum() {
        return minPhoneNum;
    }

    public Integer getMinPin() {
        return minPin;
    }

    public Integer getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getPincode() {
        return pincode;
    }

    public void setMinPhoneNum(Integer minPhoneNum) {
        this.minPhoneNum = minPhoneNum;
    }

    public void setMinPin(Integer minPin) {
        this.minPin = minPin;
    }

    public void setPhoneNumber(Integer phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPincode(Integer pincode) {
        this.pincode = pincode;
    }
}
