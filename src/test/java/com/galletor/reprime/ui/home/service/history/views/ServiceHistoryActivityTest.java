package com.galletor.reprime.ui.home.service.history.views;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import repository.DeviceRepository;

/** A motorcycle's service invoices, newest first, refreshed when the vehicle documents change. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHistoryActivityTest {

    private static String invoice(String no, String date) {
        return "{\"invoiceNo\":\"" + no + "\",\"invoiceDate\":\"" + date + "\",\"dealerName\":\"City Motors\"}";
    }

    private static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_invoice_no)).getText().toString();
    }

    @Test
    public void invoicesListNewestFirst() {
        DeviceRepository.saveVehicles(RuntimeEnvironment.getApplication(), "[{\"serviceInvoices\":["
                + invoice("A1", "2023-01-10 10:00:00.0") + "," + invoice("A3", "") + ","
                + invoice("A2", "2024-03-05 09:30:00.0") + "]}]");
        ServiceHistoryActivity screen = Robolectric.buildActivity(ServiceHistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_servicehistory);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("A2", text(list, 0));
        assertEquals("A1", text(list, 1));
        assertEquals("A3", text(list, 2));

        DeviceRepository.saveVehicles(screen, "[{\"serviceInvoices\":[" + invoice("B1", "2025-01-01 08:00:00.0") + "]}]");
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerview_servicehistory)).getAdapter().getItemCount());
    }
}
