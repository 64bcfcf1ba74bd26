/*
 * Drives LoginPresenter against SignInService through the sign-in steps: requesting a code by
 * phone or email, verifying it, signing up and saving consent. The view is a dynamic proxy of
 * NavigationListener that records each called method's name in calls. Each test asserts the exact
 * order of those callbacks. verify wraps an id and code as Base64 of "id:code", the form
 * SignedInRider also sends.
 */
package holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import consent.ConsentResponse;
import navigation2.NavigationListener;
import otp.OtpVerifyRequestModel;
import settings.SettingsPresenter;
import signin.SignInService;
import signup.SignupRequest;

/** The sign-in job as UserOnboardingActivity joins the presenter's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    /**
     * Labels for the method names recorded in calls; the assertions compare the recorded names
     * with these.
     */
    private static final String CODE_SENT = "onTurnInstruction", SEND_FAILED = "onRequestError",
            WRONG_CODE = "onPlaceName", EXISTING_USER_HOME = "onLanguageChanged", NEW_USER_SIGNUP = "onAddressUpdate",
            SIGNED_UP = "onSpeechText", CONSENT_SAVED = "onVoiceUrl";

    private final List<String> calls = new ArrayList<>();
    /**
     * Every call on the view is recorded and answers null, so no view method gives the presenter a
     * value back.
     */
    private final NavigationListener view = (NavigationListener) Proxy.newProxyInstance(
            NavigationListener.class.getClassLoader(), new Class<?>[]{NavigationListener.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });
    /**
     * The presenter is built with the recording view and a new SettingsPresenter.
     */
    private final LoginPresenter presenter = new LoginPresenter(view, new SettingsPresenter());
    private final SignInService service = SignInService.getInstance();

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    private void verify(String id, String otp) {
        // Encodes id:code as Base64 without line wraps and passes it as the OTP verify request.
        presenter.verifyOtp(new OtpVerifyRequestModel(Base64.encodeToString((id + ":" + otp).getBytes(), Base64.NO_WRAP)));
    }

    @Test
    public void newUserSignsUpThenSignsInAsExistingUser() {
        // A new number: once the code is verified the presenter reports NEW_USER_SIGNUP, and
        // signup and consent follow.
        presenter.requestMobileOtp("91", "9000000001");
        String otp = service.sentCode("9000000001");
        verify("9000000001", otp);
        SignupRequest signup = new SignupRequest();
        signup.setFName("Asha");
        signup.setEmail("asha@example.com");
        signup.setMobile("9000000001");
        signup.setCallingCode("91");
        signup.setOtp(otp);
        presenter.submitSignup(signup);
        ConsentResponse consent = new ConsentResponse();
        consent.setPromotionsnews(true);
        presenter.saveConsent(consent);
        assertEquals(Arrays.asList(CODE_SENT, NEW_USER_SIGNUP, SIGNED_UP, CONSENT_SAVED), calls);
        // The account created by signup is found by email, and the consent is stored under calling
        // code, a space and the number.
        assertEquals("Asha", service.user("asha@example.com").get("fname").getAsString());
        assertTrue(service.consent("91 9000000001").contains("\"promotionsnews\":true"));

        calls.clear();
        // The same rider signing in by email now gets EXISTING_USER_HOME instead of the signup
        // step.
        presenter.requestEmailOtp("asha@example.com");
        verify("asha@example.com", service.sentCode("asha@example.com"));
        assertEquals(Arrays.asList(CODE_SENT, EXISTING_USER_HOME), calls);
    }

    @Test
    public void theCallingCodeGoesWithTheNumber() {
        presenter.requestMobileOtp("91", "9000000004");
        String otp = service.sentCode("9000000004");
        verify("9000000004", otp);
        SignupRequest signup = new SignupRequest();
        signup.setEmail("ravi91@example.com");
        signup.setMobile("9000000004");
        signup.setCallingCode("91");
        signup.setOtp(otp);
        presenter.submitSignup(signup);

        calls.clear();
        // The same number with calling code 1 instead of 91 is treated as a new user, so signup is
        // asked for again.
        presenter.requestMobileOtp("1", "9000000004");
        verify("9000000004", service.sentCode("9000000004"));
        assertEquals(Arrays.asList(CODE_SENT, NEW_USER_SIGNUP), calls);
    }

    @Test
    public void wrongCodeIsRefused() {
        presenter.requestMobileOtp("91", "9000000002");
        String otp = service.sentCode("9000000002");
        // Chosen to differ from the issued code.
        String wrong = otp.equals("000000") ? "000001" : "000000";
        verify("9000000002", wrong);
        assertEquals(Arrays.asList(CODE_SENT, WRONG_CODE), calls);
        // After the refusal the service holds a code other than the wrong one sent.
        assertNotEquals(wrong, service.sentCode("9000000002"));
    }

    @Test
    public void emptyNumberGetsNoCode() {
        // An empty number gets SEND_FAILED alone, and no code is stored for it.
        presenter.requestMobileOtp("91", "");
        assertEquals(Arrays.asList(SEND_FAILED), calls);
        assertEquals(null, service.sentCode(""));
    }
}
