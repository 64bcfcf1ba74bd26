// Stand-in for the OtpView library (com.mukesh otpview): called once every digit of the code is typed.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
