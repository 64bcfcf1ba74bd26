package com.galletor.reprime.ui.barcode.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.servicing.view.ServiceTabTest;

/**
 * A spare part's code scanned from the Service tab is checked at the part check; a genuine part opens the result
 * screen, an unknown one says why. The camera gives no frames on the host, so the scan arrives as the analyzer reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    private BarcodeScannerActivity scan(String code) throws Exception {
        REHomeActivity home = ServiceTabTest.openServiceTab();
        home.findViewById(R.id.tv_scan_part_novehicle).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, opened).setup().get();
        scanner.onScanSuccess(code);
        return scanner;
    }

    @Test
    public void genuinePartOpensTheResultScreen() throws Exception {
        BarcodeScannerActivity scanner = scan("RE-CP-123");
        rk.Host.await(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent shown = shadowOf(scanner).getNextStartedActivity();
        BarcodeSuccessActivity result = Robolectric.buildActivity(BarcodeSuccessActivity.class, shown).setup().get();
        assertEquals("Clutch plate", ((TextView) result.findViewById(R.id.txt_part_name)).getText().toString());
        assertEquals("Hadapsar Riders", ((TextView) result.findViewById(R.id.txt_dealer)).getText().toString());
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        BarcodeScannerActivity scanner = scan("RE-XX-999");
        // A loading dialog may come first; the refusal is the dialog that carries the server's message.
        rk.Host.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "Not a genuine part".contentEquals(((TextView) ShadowDialog.getLatestDialog()
                        .findViewById(android.R.id.message)).getText()));
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }
}
