package com.galletor.reprime.ui.home.service.servicebookingslots.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.servicing.view.ServiceTabTest;

/** A rider with a motorcycle taps a service centre and picks one of its free slots; taken slots are not offered, and a centre with none says so. */
@RunWith(RobolectricTestRunner.class)
public class TimeSlotViewActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    /** The slots screen of the service centre in the given row, for a rider who has registered a motorcycle. */
    private static TimeSlotViewActivity openSlotsOf(int row) throws Exception {
        REHomeActivity home = ServiceTabTest.openServiceTab();
        ServiceTabTest.register(home, "ME3U3K5C1KA000001");
        RecyclerView centres = home.findViewById(R.id.recyclerView_service_center_novehicle);
        rk.Host.await(() -> centres.getChildCount() > row);
        centres.getChildAt(row).performClick();
        rk.Host.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TimeSlotViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void dealerWithoutSlotsSaysSo() throws Exception {
        // The second nearest, Hadapsar Riders, has no slots.
        assertEquals(View.VISIBLE, openSlotsOf(1).findViewById(R.id.tv_no_time_slots).getVisibility());
    }

    @Test
    public void pickedFreeSlotIsReturned() throws Exception {
        TimeSlotViewActivity screen = openSlotsOf(0);
        RecyclerView list = (RecyclerView) ((FrameLayout) screen.findViewById(R.id.timeslot_frame_layout)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        assertEquals(7, shadowOf(screen).getResultCode());
        assertEquals("02:30 PM", shadowOf(screen).getResultIntent().getStringExtra("time"));
    }
}
