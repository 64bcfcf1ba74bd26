/*
 * Shows a join-ride message from the extras next to a countdown, then closes and routes by the
 * "msg" extra. startCountdown runs a background thread that moves progress from 1 to 100, sleeping
 * 50 ms per step, which is about five seconds in total. Each step posts updateProgress to
 * uiHandler, which updates the bar and seconds label and, at 100, finishes and calls
 * navigateOnFinish.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import analytics.Logger;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.riderprofile.activity.REProfileActivity;

public class JoinRideStatusActivity extends REBaseActivity {

    private ProgressBar progressBar;
    private TextView countdownView;
    private int progress = 0;
    /**
     * Starts at 3 and drops at steps 25, 50 and 75, reaching 0. At step 100 it stays at 0 because
     * of the non-zero guard.
     */
    private int secondsLeft = 3;
    /**
     * Created as the activity is built, so it posts to the thread that constructs the activity,
     * where the views live.
     */
    private Handler uiHandler = new Handler();
    /**
     * Stays null when the intent has no extras; navigateOnFinish then throws a
     * NullPointerException, which is caught and logged.
     */
    private String origin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_ride_status);
        progressBar = findViewById(R.id.progressBar);
        countdownView = findViewById(R.id.tv_second_countdown_timer);
        TextView joinedRideTextView = findViewById(R.id.tv_adding_to_rides);
        String joinedRideText = null;
        if (getIntent().getExtras() != null) {
            joinedRideText = getIntent().getExtras().getString("text_user_joinride_success");
            origin = getIntent().getExtras().getString("msg", "");
            joinedRideTextView.setText(joinedRideText);
        }
        startCountdown();
    }

    private void navigateOnFinish() {
        try {
            // "home" adds nothing after finish, "modify" brings REProfileActivity to the front,
            // clearing the activities above it, and any other value only plays the slide-down
            // exit.
            if (!origin.equalsIgnoreCase("home")) {
                if (origin.equalsIgnoreCase("modify")) {
                    Intent myRideIntent = new Intent(getApplicationContext(), REProfileActivity.class);
                    myRideIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(myRideIntent);
                    overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
                } else {
                    overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
                }
            }
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (Exception ne) {
            Logger.logException(ne);
        }
    }

    private void updateProgress() {
        progressBar.setProgress(progress);
        // The posted runnable reads the fields when it runs, so it may show a later step than the
        // one that posted it.
        countdownView.setText(secondsLeft + "\n" + "secs");
        // Reaching 100 ends the screen, and the navigation runs right after finish.
        if (progress == 100) {
            finish();
            navigateOnFinish();
        }
    }

    private void runCountdown() {
        while (progress < 100) {
            progress += 1;
            if (progress == 25 || progress == 50 || progress == 75 || progress == 100) {
                if (secondsLeft != 0) {
                    secondsLeft -= 1;
                }
            }
            // Views are touched only through the handler, never from this worker thread.
            uiHandler.post(() -> updateProgress());
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                Logger.logException(ex);
                // Restores the interrupt flag, but the loop tests only progress, so counting goes
                // on.
                Thread.currentThread().interrupt();
            }
        }
    }

    public void startCountdown() {
        // The counting runs off the main thread because it sleeps between steps.
        new Thread(() -> runCountdown()).start();
    }
}
