/*
 * Signing a rider in through SignedInRider should load that rider's settings into NavSettingsPrefs
 * as the defaults, and a later local save should then override them.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import com.galletor.reprime.ui.userdatavalidation.SignedInRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignedInSettingsTest {

    @Test
    public void signInLoadsTheRidersSettingsAsTheDefaults() throws Exception {
        rk.Host.start();
        SignedInRider.signIn("9100000004");
        NavSettingsPrefs prefs = NavSettingsPrefs.getInstance(RuntimeEnvironment.getApplication());
        // Read before any local save, so this value can only have come from the settings loaded at
        // sign-in.
        assertEquals("DECIMAL_POINT", prefs.getDecimalSeparator2());
        prefs.saveDecimalSeparator("DECIMAL_COMMA");
        // The same getter now returns the saved value, so the local save takes precedence over the
        // loaded default.
        assertEquals("DECIMAL_COMMA", prefs.getDecimalSeparator2());
    }
}
