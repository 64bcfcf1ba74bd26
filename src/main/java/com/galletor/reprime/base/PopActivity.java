/*
 * Shows an alert telling the user the account has been deactivated, which the user can leave only
 * through its OK button. Pressing OK logs an analytics event and then logs the user out.
 */
package com.galletor.reprime.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galletor.reprime.R;

import analytics.AppUtils;

public class PopActivity extends REBaseActivity {
    private TextView okButton;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customalert);
        // Touches outside the window no longer finish the activity, so the alert stays up until OK
        // is pressed.
        setFinishOnTouchOutside(false);
        okButton = (TextView) findViewById(R.id.textView_alert_okbutton);
        messageText = (TextView) findViewById(R.id.textView_alert_message);
        messageText.setText(getString(R.string.account_hasbeen_deactivated));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();

                bundle.putString("eventCategory", "Logout Pop Up");
                bundle.putString("eventAction", "Ok");
                bundle.putString("eventLabel", "NA");

                // The analytics event is logged before logout so the tap is recorded while the
                // current session still exists.
                AppUtils.logAnalyticsEvent("Logout_Pop_Up", bundle);
                AppUtils.logoutUser(PopActivity.this);
            }
        });
    }

    /**
     * The empty override swallows the back key, leaving OK as the only way out.
     */
    @Override
    public void onBackPressed() {
    }
}
