package com.galletor.reprime.ui.barcode.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.galletor.reprime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rk.JsonServer;

/** A scanned spare-part code is looked up; a genuine part opens the result screen, an unknown one says why. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest {

    private BarcodeScannerActivity scan(JsonServer server, String path) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class).setup().get();
        scanner.onScanSuccess(server.url() + path);
        JsonServer.await(() -> !server.requests.isEmpty());
        return scanner;
    }

    @Test
    public void genuinePartOpensTheResultScreen() throws Exception {
        String part = "{\"error\":false,\"data\":{\"partName\":\"Clutch plate\",\"partCode\":\"CP-123\","
                + "\"price\":\"450\",\"dealerName\":\"Pune Motors\"}}";
        try (JsonServer server = new JsonServer("/parts/CP-123", part)) {
            BarcodeScannerActivity scanner = scan(server, "parts/CP-123");
            JsonServer.await(() -> shadowOf(scanner).peekNextStartedActivity() != null);
            Intent shown = shadowOf(scanner).getNextStartedActivity();
            BarcodeSuccessActivity result = Robolectric.buildActivity(BarcodeSuccessActivity.class, shown).setup().get();
            assertEquals("Clutch plate", ((TextView) result.findViewById(R.id.txt_part_name)).getText().toString());
            assertEquals("Pune Motors", ((TextView) result.findViewById(R.id.txt_dealer)).getText().toString());
        }
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        try (JsonServer server = new JsonServer("/parts/X", "{\"error\":true,\"errorMessage\":\"Not a genuine part\"}")) {
            BarcodeScannerActivity scanner = scan(server, "parts/X");
            // A loading dialog may come first; the refusal is the dialog that carries the server's message.
            JsonServer.await(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                    && "Not a genuine part".contentEquals(((TextView) ShadowDialog.getLatestDialog()
                            .findViewById(android.R.id.message)).getText()));
            assertNull(shadowOf(scanner).getNextStartedActivity());
        }
    }
}
