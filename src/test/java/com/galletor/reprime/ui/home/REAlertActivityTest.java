/*
 * Opens the alert activity with an intent built by createIntent from the message and an
 * AlertCallback. It checks the message text, then checks that tapping the no button calls onCancel
 * and finishes the activity. The callback records each answer as a string in a list, so the calls
 * made can be inspected.
 */
package com.galletor.reprime.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galletor.reprime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The yes/no prompt shows its question and tells the caller which answer was chosen. */
@RunWith(RobolectricTestRunner.class)
public class REAlertActivityTest {

    @Test
    public void answersReachTheCaller() {
        List<String> answers = new ArrayList<>();
        REAlertActivity.AlertCallback callback = new REAlertActivity.AlertCallback() {
            @Override
            public void onConfirm() {
                answers.add("yes");
            }

            @Override
            public void onCancel() {
                answers.add("no");
            }
        };
        REAlertActivity prompt = Robolectric.buildActivity(REAlertActivity.class,
                REAlertActivity.createIntent(RuntimeEnvironment.getApplication(), "Update now?", callback)).setup().get();
        assertEquals("Update now?", ((TextView) prompt.findViewById(R.id.textview_message)).getText().toString());
        prompt.findViewById(R.id.activity_alert_no_BTN).performClick();
        // The answer is read right after performClick with no looper idling, so onCancel must run
        // during the click itself.
        assertEquals("no", answers.get(0));
        // Finishing is checked after the callback, so the prompt both reports the answer and
        // closes.
        assertTrue(prompt.isFinishing());
    }
}
