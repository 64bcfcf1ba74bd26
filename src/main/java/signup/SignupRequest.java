/*
 * Carries the signup form and the verified code to the server as JSON, each field under its
 * serialized name, such as fName under "fname".
 */
package signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signup form and the verified OTP, sent to the server to create the account.
 */
public class SignupRequest {
    @Expose
    @SerializedName("fname")
    private String fName;
    @Expose
    @SerializedName("lname")
    private String lName;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("callingCode")
    private String callingCode;
    @Expose
    @SerializedName("otp")
    private String otp;

    public void setFName(String fName) {
        this.fName = fName;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
