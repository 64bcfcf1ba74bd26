package com.galletor.reprime.ui.userdatavalidation;

import android.util.Base64;

import com.galletor.reprime.application.REApplication;

import settings.SettingsPresenter;
import signin.SignInService;

/** Signs a new rider up with the sign-in service and stores the answer as the app does after sign-in. */
public class SignedInRider {
    public static void signIn(String mobile) {
        SignInService service = SignInService.getInstance();
        service.requestCode(mobile);
        String otp = service.sentCode(mobile);
        service.verify(Base64.encodeToString((mobile + ":" + otp).getBytes(), Base64.NO_WRAP));
        service.signup("{\"fname\":\"Asha\",\"mobile\":\"" + mobile + "\",\"email\":\"" + mobile + "@example.com\",\"otp\":\"" + otp + "\"}");
        REApplication.getInstance().setLoginResponse(new SettingsPresenter().loginResponse());
    }
}
