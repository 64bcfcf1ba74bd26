/*
 * Checks the profile-editing screen against SignInService. Each test first signs a rider up
 * through LoginPresenter's OTP and sign-up calls, then builds EditProfileActivity, which shows the
 * stored profile. A save is checked on both sides: in the service's user record and in
 * ClusterDetailsHolder. A rejected email must leave the record and the screen unchanged. Each test
 * uses its own mobile number and email, so the two riders' records stay apart.
 */
package com.galletor.reprime.ui.onboarding.editprofile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.galletor.reprime.R;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import analytics.AppUtils;
import holder.LoginPresenter;
import navigation2.NavigationListener;
import otp.OtpVerifyRequestModel;
import settings.SettingsPresenter;
import signin.SignInService;
import signup.SignupRequest;

/** The rider edits the profile that sign-up stored; the account server keeps the edit. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }
    private final SignInService service = SignInService.getInstance();

    private void signUp(String mobile, String email) {
        // The view is a dynamic proxy whose handler returns null for every call, so the
        // presenter's navigation callbacks have no effect here.
        NavigationListener view = (NavigationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NavigationListener.class}, (p, m, a) -> null);
        LoginPresenter presenter = new LoginPresenter(view, new SettingsPresenter());
        presenter.requestMobileOtp("91", mobile);
        // Reads back the code the service sent to this number, so the verify and sign-up steps
        // below carry the matching OTP.
        String otp = service.sentCode(mobile);
        // The verify payload is "mobile:otp", Base64-encoded with NO_WRAP so no line break is
        // added to the token.
        presenter.verifyOtp(new OtpVerifyRequestModel(Base64.encodeToString((mobile + ":" + otp).getBytes(), Base64.NO_WRAP)));
        SignupRequest signup = new SignupRequest();
        signup.setFName("Ravi");
        signup.setLName("Kumar");
        signup.setDob("1/2/1990");
        signup.setEmail(email);
        signup.setMobile(mobile);
        signup.setCallingCode("91");
        signup.setOtp(otp);
        // Sign-up completes only after the OTP has been verified above. The user-id assertion in
        // the test relies on this call having signed the rider in.
        presenter.submitSignup(signup);
    }

    private static void type(EditProfileActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void editedProfileIsSaved() {
        signUp("9000000101", "ravi@example.com");
        // The app's signed-in user id must equal the id the service holds for this email, so the
        // screen edits this rider's record.
        assertEquals(service.user("ravi@example.com").get("userId").getAsString(), AppUtils.getUserId());
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Ravi", ((EditText) screen.findViewById(R.id.first_name)).getText().toString());
        View city = screen.findViewById(R.id.city), cityError = screen.findViewById(R.id.city_error_message);
        // No city was given at sign-up, so its error shows as soon as the screen opens, laid
        // directly under the field.
        assertEquals(View.VISIBLE, cityError.getVisibility());
        assertEquals(city.getBottom(), cityError.getTop());
        type(screen, R.id.city, "Chennai");
        screen.findViewById(R.id.button_saveprofile).performClick();
        // The edit must reach both the server record and the in-app holder, and the screen
        // finishes only after a successful save.
        assertEquals("Chennai", service.user("ravi@example.com").get("city").getAsString());
        assertEquals("Chennai", ClusterDetailsHolder.getInstance().getCity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void invalidEmailIsNotSaved() {
        signUp("9000000102", "meera@example.com");
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        type(screen, R.id.city, "Pune");
        // No @ sign, so email validation must reject the form.
        type(screen, R.id.email, "meera.example.com");
        screen.findViewById(R.id.button_saveprofile).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.email_error_message).getVisibility());
        // The record gains no city key: the valid city was not sent either, because the whole save
        // is refused.
        assertFalse(service.user("meera@example.com").has("city"));
        assertFalse(screen.isFinishing());
    }
}
