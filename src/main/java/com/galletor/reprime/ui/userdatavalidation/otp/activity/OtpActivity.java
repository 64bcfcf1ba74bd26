/*
 * On create, takes the mobile number and calling code from the extras, or from the signed-in user
 * when "mobile" is absent, shows the number and requests a code at once through onResendClicked.
 * When OtpView reports a complete code, onOtpCompleted sends it to SettingsPresenter for
 * verification. A WRONG_CODE result shows an error and keeps the screen open; cancelling finishes
 * with RESULT_CANCELED.
 */
package com.galletor.reprime.ui.userdatavalidation.otp.activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import otp.OtpRequestModel;
import otp.OtpVerifyRequestModel;
import settings.SettingsPresenter;
import signin.SignInService;

/**
 * Sends a code to the rider's mobile number (extras "mobile" and "callingCode", else the signed-in one's) and accepts only that code.
 */
public class OtpActivity extends REBaseActivity implements OnOtpCompletionListener {
    TextView mOtpVerificationMsg;
    LinearLayout mResendLayout;
    TextView mOtpError;
    OtpView mOtpView;

    private final SettingsPresenter model = new SettingsPresenter();
    private String mobile;
    private String callingCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation_otp);
        new OtpActivity_ViewBinding(this, getWindow().getDecorView());
        mobile = getIntent().getStringExtra("mobile");
        callingCode = getIntent().getStringExtra("callingCode");
        // The calling code is replaced only together with the mobile. A "mobile" extra without
        // "callingCode" leaves a null calling code, which onResendClicked sends as an empty
        // string.
        if (mobile == null) {
            mobile = REApplication.getInstance().getLoginResponse().getData().getUser().getMobile();
            callingCode = REApplication.getInstance().getLoginResponse().getData().getUser().getCallingCode();
        }
        mOtpVerificationMsg.setText(mobile);
        mOtpView.setOtpCompletionListener(this);
        onResendClicked();
    }

    @Override
    public void onOtpCompleted(String otp) {
        // The credentials are the text "mobile:otp" in Base64 with no line breaks, so mobile M
        // with code 1234 encodes "M:1234". getBytes uses the platform default charset.
        String credentials = Base64.encodeToString((mobile + ":" + otp).getBytes(), Base64.NO_WRAP);
        // Only WRONG_CODE keeps the screen open; every other Result value finishes with RESULT_OK.
        if (model.verifyOtp(new OtpVerifyRequestModel(credentials)) == SignInService.Result.WRONG_CODE) {
            mOtpError.setText(R.string.otp_invalid);
            mOtpError.setVisibility(View.VISIBLE);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    void onResendClicked() {
        // The error and the typed digits are cleared before each request, so a failed attempt
        // isn't shown against the new code.
        mOtpError.setVisibility(View.GONE);
        mOtpView.setText("");
        model.requestOtp(new OtpRequestModel(mobile, callingCode == null ? "" : callingCode, 0, 0, ""));
    }

    void onCancelClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
