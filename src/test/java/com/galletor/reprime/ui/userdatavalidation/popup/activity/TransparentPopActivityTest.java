/*
 * Checks TransparentPopActivity's confirm button. It refuses an empty form. Once the address
 * fields and emergency phone are filled, it finishes and stores them on the signed-in rider's
 * account in SignInService.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signin.SignInService;

@RunWith(RobolectricTestRunner.class)
public class TransparentPopActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    @Test
    public void confirmAsksForMissingFieldsThenSavesAddressAndEmergencyContact() {
        SignedInRider.signIn("9100000002");
        TransparentPopActivity screen = Robolectric.buildActivity(TransparentPopActivity.class).setup().get();
        // The first confirm, with every field empty, must show the pin code error and leave the
        // screen open.
        screen.findViewById(R.id.imgConfirm).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txv_pin_code_error).getVisibility());
        assertFalse(screen.isFinishing());

        // ids and values are parallel arrays: the EditText at index i gets values[i], so the pin
        // code field gets 560001 and the emergency phone gets 9100000099.
        int[] ids = {R.id.edit_address_title1, R.id.edit_country, R.id.edit_state, R.id.edit_city, R.id.edit_pin_code, R.id.edit_emergency_phone};
        String[] values = {"12 Hill Road", "IN", "Karnataka", "Bengaluru", "560001", "9100000099"};
        for (int i = 0; i < ids.length; i++) ((EditText) screen.findViewById(ids[i])).setText(values[i]);
        // Runs tasks queued on the main looper by the text changes before confirming again.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.imgConfirm).performClick();

        assertTrue(screen.isFinishing());
        // The account is read back by the same mobile number signed in above.
        JsonObject user = SignInService.getInstance().user("9100000002");
        assertEquals("560001", user.get("pincode").getAsString());
        assertEquals("9100000099", user.get("emergencyPhone").getAsString());
    }
}
