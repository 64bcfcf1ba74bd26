/*
 * Signs a rider up through the same OTP and sign-up calls the login screen makes, then opens the
 * consent screen, ticks two channels and submits. The stored consent is read back from
 * SignInService as a JSON string, so the assertions match on substrings of that JSON instead of
 * parsing it.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.widget.CheckBox;

import com.galletor.reprime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;

import holder.LoginPresenter;
import navigation2.NavigationListener;
import otp.OtpVerifyRequestModel;
import settings.SettingsPresenter;
import signin.SignInService;
import signup.SignupRequest;

/** The signed-in rider changes the communication settings from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ConsentUpdateActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    @Test
    public void chosenChannelsAreSaved() {
        SignInService service = SignInService.getInstance();
        NavigationListener view = (NavigationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NavigationListener.class}, (p, m, a) -> null);
        LoginPresenter login = new LoginPresenter(view, new SettingsPresenter());
        login.requestMobileOtp("91", "9000000201");
        String otp = service.sentCode("9000000201");
        login.verifyOtp(new OtpVerifyRequestModel(Base64.encodeToString(("9000000201:" + otp).getBytes(), Base64.NO_WRAP)));
        SignupRequest signup = new SignupRequest();
        signup.setFName("Anu");
        signup.setEmail("anu@example.com");
        signup.setMobile("9000000201");
        signup.setCallingCode("91");
        signup.setOtp(otp);
        login.submitSignup(signup);

        ConsentUpdateActivity screen = Robolectric.buildActivity(ConsentUpdateActivity.class).setup().get();
        // Runs work queued on the main looper while the screen set up, so any loaded consent state
        // is in place before the boxes are ticked.
        ShadowLooper.idleMainLooper();
        ((CheckBox) screen.findViewById(R.id.whatsapp_check)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.community_check)).setChecked(true);
        screen.findViewById(R.id.submit_button).performClick();
        // The consent key is the calling code and mobile number joined by a space.
        String consent = service.consent("91 9000000201");
        assertTrue(consent, consent.contains("\"whatsapp\":true") && consent.contains("\"communityactivities\":true"));
        // Email was left unticked, so it must be sent explicitly as false rather than left out.
        assertTrue(consent, consent.contains("\"email\":false"));
    }
}
