/*
 * Shows a message picked from the "successActivity" extra, then closes itself after three seconds
 * with a slide-down exit.
 */
package com.galletor.reprime.ui.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;

/**
 * Confirms a finished ride action, named by the "successActivity" extra, and closes after a moment.
 */
public class AccountCreationSuccessActivity extends REBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_successfully);
        String action = getIntent().getStringExtra("successActivity");
        String message;
        // Publishing and a past ride share one message; any unknown or missing action falls
        // through to the last branch.
        if ("PublishRide".equals(action) || "pastride".equals(action)) {
            message = getString(R.string.text_ride_published);
        } else if ("userCreatedJoinRide".equals(action)) {
            // The creator's phone number from the intent fills the message's placeholder.
            message = getString(R.string.text_joined_user_ride, getIntent().getStringExtra("CreatorPhoneNo"));
        } else if ("endride".equals(action)) {
            message = getString(R.string.text_ride_ended);
        } else {
            message = getString(R.string.text_adding_to_your_rides);
        }
        ((TextView) findViewById(R.id.textview_message)).setText(message);
        // Posted on the main looper, so finish runs on the UI thread 3000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 3000);
    }

    @Override
    public void finish() {
        // Overridden so the exit animation plays for both the timed close and back.
        super.finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }
}
