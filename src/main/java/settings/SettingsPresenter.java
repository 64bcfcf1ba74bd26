/*
 * Wraps the SignInService singleton for presenters, turning request models into its calls and into
 * JSON bodies with Gson. Each method passes straight through to the service and returns its
 * answer.
 */
package settings;

import com.google.gson.Gson;

import consent.ConsentRequest;
import consent.ConsentResponse;
import otp.OtpRequestModel;
import otp.OtpVerifyRequestModel;
import signin.SignInService;
import signup.SignupRequest;
import user.UserProfileResponse;

/**
 * The account model that presenters are built with: it makes the calls to the account server.
 */
public class SettingsPresenter {
    private final SignInService service = SignInService.getInstance();
    private final Gson gson = new Gson();

    /**
     * An empty mobile number sends the code to the email address; otherwise it goes to the calling
     * code and mobile.
     */
    public boolean requestOtp(OtpRequestModel request) {
        return request.getMobile().isEmpty() ? service.requestCode(request.getEmail())
                : service.requestCode(request.getCallingCode(), request.getMobile());
    }

    public SignInService.Result verifyOtp(OtpVerifyRequestModel request) {
        return service.verify(request.getCredentials());
    }

    public SignInService.Result signup(SignupRequest request) {
        return service.signup(gson.toJson(request));
    }

    public boolean saveConsent(ConsentResponse consent) {
        return service.saveConsent(gson.toJson(consent));
    }

    /** The signed-in user as the server answers a sign-in. */
    public UserProfileResponse loginResponse() {
        // Gson returns null when the service gives back a null string.
        return gson.fromJson(service.signedInUser(), UserProfileResponse.class);
    }

    public void logout() {
        service.signOut();
    }

    /**
     * Goes through the same service saveConsent call as saveConsent, only from a ConsentRequest
     * instead of a ConsentResponse.
     */
    public boolean updateConsent(ConsentRequest consent) {
        return service.saveConsent(gson.toJson(consent));
    }
}
