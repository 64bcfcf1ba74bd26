/*
 * Checks OtpActivity for a freshly signed-in rider. A code other than the one SignInService issued
 * shows the error and keeps the screen open. After Resend, the newly issued code finishes it with
 * RESULT_OK.
 */
package com.galletor.reprime.ui.userdatavalidation.otp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;
import com.mukesh.OtpView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signin.SignInService;

@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    @Test
    public void refusesAnotherCodeAndAcceptsTheIssuedOne() {
        SignedInRider.signIn("9100000001");
        OtpActivity screen = Robolectric.buildActivity(OtpActivity.class).setup().get();
        OtpView otp = screen.findViewById(R.id.otp_view);
        String code = SignInService.getInstance().sentCode("9100000001");
        // A code that surely differs from the issued one: 000001 if the issued code is 000000,
        // else 000000.
        otp.setText(code.equals("000000") ? "000001" : "000000");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txv_otp_error).getVisibility());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.ll_resend).performClick();
        // Runs tasks queued on the main looper after the Resend click, before the latest code is
        // read back from the service.
        shadowOf(Looper.getMainLooper()).idle();
        otp.setText(SignInService.getInstance().sentCode("9100000001"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
