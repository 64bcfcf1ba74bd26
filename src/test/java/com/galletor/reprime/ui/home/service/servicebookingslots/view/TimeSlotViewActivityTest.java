package com.galletor.reprime.ui.home.service.servicebookingslots.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import model.TimeSlot;

/** The rider picks one of the day's free service slots; taken slots are not offered. */
@RunWith(RobolectricTestRunner.class)
public class TimeSlotViewActivityTest {

    @Test
    public void pickedFreeSlotIsReturned() {
        List<TimeSlot> slots = new Gson().fromJson("[{\"startTimeSlot\":\"09:00\",\"resourceId\":\"bay1\",\"availability\":false},"
                + "{\"startTimeSlot\":\"14:30\",\"resourceId\":\"bay2\",\"availability\":true}]",
                new TypeToken<List<TimeSlot>>() {}.getType());
        REApplication.getInstance().setTimeSlots(slots);
        TimeSlotViewActivity screen = Robolectric.buildActivity(TimeSlotViewActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((FrameLayout) screen.findViewById(R.id.timeslot_frame_layout)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(7, shadowOf(screen).getResultCode());
        assertEquals("02:30 PM", shadowOf(screen).getResultIntent().getStringExtra("time"));
    }
}
