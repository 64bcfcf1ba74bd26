package com.galletor.reprime.ui.home.service.servicebookingslots.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** A rider with a motorcycle taps a service centre and picks one of its free slots; taken slots are not offered. */
@RunWith(RobolectricTestRunner.class)
public class TimeSlotViewActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    @Test
    public void pickedFreeSlotIsReturned() throws Exception {
        REHomeActivity home = ServiceTabTest.openServiceTab();
        ServiceTabTest.register(home, "ME3U3K5C1KA000001");
        RecyclerView centres = home.findViewById(R.id.recyclerView_service_center_novehicle);
        rk.Host.await(() -> centres.getChildCount() > 0);
        centres.getChildAt(0).performClick();
        rk.Host.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        TimeSlotViewActivity screen = Robolectric.buildActivity(TimeSlotViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) ((FrameLayout) screen.findViewById(R.id.timeslot_frame_layout)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        assertEquals(7, shadowOf(screen).getResultCode());
        assertEquals("02:30 PM", shadowOf(screen).getResultIntent().getStringExtra("time"));
    }
}
