package holder;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;

import consent.ConsentResponse;
import navigation2.NavigationListener;
import otp.OtpVerifyRequestModel;
import settings.SettingsPresenter;
import signup.SignupRequest;

/**
 * Sign-in and signup requests of the onboarding screens. No account server is wired in yet, so
 * each request ends in its error callback.
 */
public class LoginPresenter {
    private final NavigationListener view;
    private final SettingsPresenter model;

    public LoginPresenter(NavigationListener view, SettingsPresenter model) {
        this.view = view;
        this.model = model;
    }

    public void requestEmailOtp(String email) {
        view.onStreetName(unavailable());
    }

    public void requestMobileOtp(String callingCode, String mobile) {
        view.onStreetName(unavailable());
    }

    public void verifyOtp(OtpVerifyRequestModel request) {
        view.onStreetName(unavailable());
    }

    public void submitSignup(SignupRequest request) {
        view.onNetworkError(null, unavailable());
    }

    public void saveConsent(ConsentResponse consent) {
        view.onServiceError(null, unavailable());
    }

    private static String unavailable() {
        return REApplication.getAppContext().getString(R.string.sign_in_unavailable);
    }
}
