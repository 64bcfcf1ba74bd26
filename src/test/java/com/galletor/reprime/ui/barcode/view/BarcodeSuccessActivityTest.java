/*
 * Builds the scan-result screen from an intent whose DATA extra carries the part as a JSON string.
 * It checks that the name, code and dealer fields show the matching JSON values. It then taps the
 * navigation icon and expects result code 2.
 */
package com.galletor.reprime.ui.barcode.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galletor.reprime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A genuine part's scan result is shown, and back answers the scanner with result 2. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeSuccessActivityTest {

    @Test
    public void scannedPartIsShown() {
        // The price key is supplied with the others, but no view is checked for it.
        Intent intent = new Intent().putExtra("DATA",
                "{\"partName\":\"Brake pad\",\"partCode\":\"BP-100\",\"price\":\"450\",\"dealerName\":\"City Motors\"}");
        BarcodeSuccessActivity screen = Robolectric.buildActivity(BarcodeSuccessActivity.class, intent).setup().get();
        assertEquals("Brake pad", ((TextView) screen.findViewById(R.id.txt_part_name)).getText().toString());
        assertEquals("BP-100", ((TextView) screen.findViewById(R.id.txt_part_code)).getText().toString());
        assertEquals("City Motors", ((TextView) screen.findViewById(R.id.txt_dealer)).getText().toString());
        screen.findViewById(R.id.iv_navigation).performClick();
        // The shadow reports the code last passed to setResult, so the click alone must have set
        // 2.
        assertEquals(2, shadowOf(screen).getResultCode());
    }
}
