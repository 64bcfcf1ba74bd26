/*
 * Drives the service-history screen the way a rider reaches it. The home screen's Service tab is
 * opened and a vehicle registered, the tap on the history link is caught as a started intent, and
 * that intent builds the history activity. The list is then laid out by hand so its rows exist as
 * child views to read. A new vehicle list saved through DeviceRepository checks that the open
 * screen rebinds its rows without being rebuilt.
 */
package com.galletor.reprime.ui.home.service.history.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.servicing.view.ServiceTabTest;
import repository.DeviceRepository;

/** A registered motorcycle's service invoices, opened from the Service tab, newest first, refreshed when the vehicles change. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHistoryActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    private static String text(RecyclerView list, int row) {
        // Reads the invoice number from the row'th attached child, so it only works after the list
        // has been laid out with at least that many rows on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_invoice_no)).getText().toString();
    }

    @Test
    public void registeredVehicleShowsItsInvoicesNewestFirst() throws Exception {
        REHomeActivity home = ServiceTabTest.openServiceTab();
        ServiceTabTest.register(home, "ME3U3K5C1KA000001");
        home.findViewById(R.id.tv_view_service_history_line_novehicle).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ServiceHistoryActivity screen = Robolectric.buildActivity(ServiceHistoryActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_servicehistory);
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1000 by 2000 layout that follows
        // attaches both rows; without it, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("INV-1187", text(list, 0));
        assertEquals("INV-1001", text(list, 1));

        // The replacement list has one vehicle with one invoice, so the item count must drop from
        // 2 to 1.
        DeviceRepository.saveVehicles(screen, "[{\"serviceInvoices\":[{\"invoiceNo\":\"B1\"}]}]");
        // Runs any refresh queued on the main looper by the save, so the count is read after the
        // screen has reacted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerview_servicehistory)).getAdapter().getItemCount());
    }
}
