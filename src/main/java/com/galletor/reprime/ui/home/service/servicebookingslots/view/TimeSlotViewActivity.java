/*
 * Shows the free service time slots for one date and returns the chosen one to the calling screen.
 * On creation it reads slots from the application object and keeps only the available ones, as
 * formatted start times plus their resource ids. It then hands both lists to a fragment inside a
 * frame layout. Choosing a slot through the adapter callback finishes with result code 7, carrying
 * the time and its index in the time list. The navigation icon finishes with a cancelled result
 * instead.
 */
package com.galletor.reprime.ui.home.service.servicebookingslots.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import analytics.AppUtils;
import model.TimeSlot;
import timeslot.TimeSlotAdapter;
import timeslot.TimeSlotFragment;

public class TimeSlotViewActivity extends REBaseActivity implements TimeSlotAdapter.OnTimeSlotSelectedListener, View.OnClickListener {

   private List<TimeSlot> availableSlots;
   private TitleBarView titleBarView;
   private ArrayList<String> slotIds;
   private ArrayList<String> timeList;
   private FrameLayout timeSlotFrameLayout;


   /**
    * Rebuilds both lists from scratch on each call, so they stay empty when the application holds
    * a null or empty slot list.
    */
   private void loadAvailableSlots() {

      slotIds = new ArrayList<>();
      timeList = new ArrayList<>();
      availableSlots = REApplication.getInstance().getTimeSlots();

      if (availableSlots != null && availableSlots.size() > 0) {

         boolean isAvailable = false;
         String displayTime = "", resourceId = "";
         // Only slots flagged available add entries. A slot with a null resource id still adds its
         // time, so timeList can be longer than slotIds and their positions need not line up.
         for (int i = 0; i < availableSlots.size(); i++) {
            isAvailable = availableSlots.get(i).getAvailability();
            if (isAvailable) {
               displayTime = AppUtils.formatTime(availableSlots.get(i).getStartTimeSlot());
               resourceId = availableSlots.get(i).getResourceId();
               timeList.add(displayTime);
               if (resourceId != null)
                  slotIds.add(resourceId);
            }
         }


      }


   }


   private void initViews() {

      titleBarView = findViewById(R.id.new_calendar_topbar);
      ImageView navigation = findViewById(R.id.iv_navigation);
      timeSlotFrameLayout = findViewById(R.id.timeslot_frame_layout);
      navigation.setOnClickListener(this);
      if (getIntent().getExtras() != null && getIntent().getExtras().getString("selected_date") != null) {
         setTopBarTitle(getIntent().getExtras().getString("selected_date"));
      }
      // This has to run before the visibility check and the fragment setup, because both of them
      // read timeList and slotIds.
      loadAvailableSlots();
      // A dealer with no free slot shows the empty-state text instead of an empty list.
      findViewById(R.id.tv_no_time_slots).setVisibility(timeList.isEmpty() ? View.VISIBLE : View.GONE);
      showTimeSlotFragment();
   }

   private void showTimeSlotFragment() {

      Fragment fragment = new TimeSlotFragment();
      Bundle bundle = new Bundle();
      bundle.putStringArrayList("slotList", slotIds);
      bundle.putStringArrayList("timeList", timeList);
      fragment.setArguments(bundle);
      // replace leaves only this fragment in the frame container, and it is not added to the back
      // stack.
      getSupportFragmentManager().beginTransaction()
            .replace(R.id.timeslot_frame_layout, fragment).commit();
   }

   private void setTopBarTitle(String selectedDate) {
      String date = selectedDate;
      if (date != null) {
         // Drop the last six characters and put the date on a single line
         date = date.substring(0, date.length() - 6).trim();
         date = date.replaceAll("\n", ", ");
      }
      titleBarView.setTitleBar(this, R.drawable.ic_service_appointment, date);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Called after super so this exit animation is used in place of the default one.
      overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
   }

   @Override
   public void onClick(View v) {
      if (v.getId() == R.id.iv_navigation) {
         // An empty intent with the cancel code tells the caller that no slot was chosen.
         setResult(REBaseActivity.RESULT_CANCELED, new Intent());
         finish();
         overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_time_slot_view);
      initViews();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // This is logged on every resume rather than only on creation, so returning to this screen
      // logs the event again.
      Bundle params = new Bundle();
      params.putString("screenname", "Show all Available Slots");
      AppUtils.logEvent("openScreen", params);
   }

   @Override
   public void onTimeSlotSelected(String time, int position) {
      if (timeList != null && timeList.size() > 0) {
         // The index comes from the first matching time text, not from the adapter's position
         // argument. For example, with times [09:00, 09:30], choosing 09:30 sends position 1, and
         // a repeated time always maps to its first entry.
         int selectedTimeSlotPosition = timeList.indexOf(time);
         Intent intent = new Intent();
         intent.putExtra("time", time);
         intent.putExtra("position", selectedTimeSlotPosition);
         // Result code 7 tells the caller that a slot was chosen, as opposed to the cancel code.
         setResult(7, intent);
         finish();

      }
   }
}
