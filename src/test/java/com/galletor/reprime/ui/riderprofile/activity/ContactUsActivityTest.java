/*
 * Builds the contact screen, taps the email view and inspects the intent it starts. Robolectric
 * records the intent without any mail app being present.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galletor.reprime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping the support address starts a mail to customer support. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    @Test
    public void supportAddressStartsAMail() {
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        screen.findViewById(R.id.tv_email).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in EXTRA_INTENT. message/rfc822 is the MIME type of
        // an email message.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
    }
}
