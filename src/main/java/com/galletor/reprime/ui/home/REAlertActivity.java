/*
 * Shows a yes/no prompt whose message comes from the "title" extra. createIntent stores the
 * caller's callback in a static field before the activity starts. Whichever button is pressed
 * takes that callback, clears the field, calls onConfirm or onCancel, then finishes with a
 * slide-down animation.
 */
package com.galletor.reprime.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;

public class REAlertActivity extends REBaseActivity {

    private String title;
    /**
     * Static, so it outlives the instance and is shared by every prompt. A later createIntent call
     * replaces a callback that has not yet fired.
     */
    private static AlertCallback listener;

    /**
     * Create an Intent for this activity with the given parameter.
     */
    public static Intent createIntent(Context ctx, String title, AlertCallback callBackListener) {
        // Set when the Intent is built, not when the activity starts, so the Intent should be
        // launched right after this call.
        listener = callBackListener;
        Intent intent = new Intent(ctx, REAlertActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    private void initViews() {
        TextView textViewMessage = findViewById(R.id.textview_message);
        Button yesButton = findViewById(R.id.activity_alert_yes_BTN);
        Button noButton = findViewById(R.id.activity_alert_no_BTN);

        yesButton.setOnClickListener(view -> onYesClicked(view));
        noButton.setOnClickListener(view -> onNoClicked(view));
        title = getIntent().getStringExtra("title");
        textViewMessage.setText(title);
    }

    private void onYesClicked(View view) {
        AlertCallback callback = listener;
        // Cleared before the call, so a callback set once fires at most once, even if both buttons
        // get tapped before finish takes effect.
        listener = null;
        if (callback != null) {
            callback.onConfirm();
        }
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    private void onNoClicked(View view) {
        AlertCallback callback = listener;
        listener = null;
        if (callback != null) {
            callback.onCancel();
        }
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_prompt);
        initViews();
    }


    /**
     * Callers implement this. The prompt calls exactly one of these methods per callback,
     * depending on the button pressed.
     */
    public interface AlertCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Back does nothing, so the prompt closes only through yes or no, and the listener, if still
     * set, fires before it closes.
     */
    @Override
    public void onBackPressed() {
        //disabled back navigation
    }
}
