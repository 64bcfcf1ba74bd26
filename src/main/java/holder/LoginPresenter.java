/*
 * Calls SettingsPresenter synchronously for OTP, signup and consent, and reports each outcome
 * through one fixed NavigationListener method. Success callbacks get null and failures get a
 * string from the app resources. A verified existing user or a created account first stores the
 * model's loginResponse in REApplication.
 */
package holder;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;

import consent.ConsentResponse;
import navigation2.NavigationListener;
import otp.OtpRequestModel;
import otp.OtpVerifyRequestModel;
import settings.SettingsPresenter;
import signup.SignupRequest;

/**
 * Sign-in and signup requests of the onboarding screens; each answer goes to one view callback.
 */
public class LoginPresenter {
    private final NavigationListener view;
    private final SettingsPresenter model;

    public LoginPresenter(NavigationListener view, SettingsPresenter model) {
        this.view = view;
        this.model = model;
    }

    public void requestEmailOtp(String email) {
        // Both OTP requests use the same constructor: the unused channel's fields are empty
        // strings and the two ints are zero.
        requestOtp(new OtpRequestModel("", "", 0, 0, email));
    }

    public void requestMobileOtp(String callingCode, String mobile) {
        requestOtp(new OtpRequestModel(mobile, callingCode, 0, 0, ""));
    }

    private void requestOtp(OtpRequestModel request) {
        if (model.requestOtp(request)) {
            view.onTurnInstruction(null);
        } else {
            view.onRequestError(410, text(R.string.id_is_required));
        }
    }

    public void verifyOtp(OtpVerifyRequestModel request) {
        // Results other than EXISTING_USER and NEW_USER all end as an invalid-code message through
        // onPlaceName.
        switch (model.verifyOtp(request)) {
            case EXISTING_USER:
                // Stored before the view is told, so the next screen can already read the login.
                REApplication.getInstance().setLoginResponse(model.loginResponse());
                view.onLanguageChanged(null);
                break;
            case NEW_USER:
                view.onAddressUpdate(null);
                break;
            default:
                view.onPlaceName(text(R.string.otp_invalid));
        }
    }

    public void submitSignup(SignupRequest request) {
        // A result other than CREATED or USER_EXISTS reports error 419 with the invalid-OTP text.
        switch (model.signup(request)) {
            case CREATED:
                REApplication.getInstance().setLoginResponse(model.loginResponse());
                view.onSpeechText(null);
                break;
            case USER_EXISTS:
                view.onRouteName(null);
                break;
            default:
                view.onNetworkError(419, text(R.string.please_enter_valid_otp));
        }
    }

    public void saveConsent(ConsentResponse consent) {
        if (model.saveConsent(consent)) {
            view.onVoiceUrl(null);
        } else {
            view.onServiceError(400, text(R.string.failed_to_save_user_session));
        }
    }

    private static String text(int id) {
        return REApplication.getAppContext().getString(id);
    }
}
