/*
 * Covers the app-wide settings screens with a signed-in rider. A tap is checked by the component
 * of the next started intent, and a choice by reading NavSettingsPrefs back after the tap. The
 * decimal-separator list is also driven directly through its ItemAdapter, to check that replacing
 * its items leaves no stale rows once animations end. The route-settings test captures standard
 * error while that screen starts, because its check is that no JSONException is printed.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.activity.TripperRouteSettingsActivity;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab;
import com.galletor.reprime.ui.settings.activity.ClockActivity;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.NavSettingsPrefs;

/** The general app settings: the hub opens its pickers, the clock switch and the decimal separator save the tapped choice. */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {

    @Before
    public void signIn() throws Exception {
        rk.Host.start();
        SignedInRider.signIn("9100000027");
    }

    @Test
    public void hubOpensTheDecimalSeparator() {
        Activity hub = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        hub.findViewById(R.id.tv_title_value).performClick();
        assertEquals(DecimalSeparatorActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clockRowOpensTheClockSwitch() {
        Activity hub = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        hub.findViewById(R.id.tv_clock_title).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), intent.getComponent().getClassName());
        Activity clock = Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
        // Reads the stored format before the tap, so the test holds for whatever default the prefs
        // start with; one tap must flip it.
        boolean before = NavSettingsPrefs.getInstance(clock).getFormat();
        clock.findViewById(R.id.scFormat).performClick();
        assertEquals(!before, NavSettingsPrefs.getInstance(clock).getFormat());
    }

    @Test
    public void decimalCommaIsSaved() {
        Activity screen = Robolectric.buildActivity(DecimalSeparatorActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_settings_list);
        // A finger on the row's radio button: the row takes the touch.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getChildAt(0);
        NavigationTab.INSTANCE.touch(row.getChildAt(1));
        // The stored value is the option's key, not its shown label.
        assertEquals("DECIMAL_COMMA", NavSettingsPrefs.getInstance(screen).getDecimalSeparator2());
    }

    @Test
    public void routeSettingsOpenWithTheirTitle() {
        Activity settings = Robolectric.buildActivity(NavigationSettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_route_settings_title).performClick();
        java.io.ByteArrayOutputStream errors = new java.io.ByteArrayOutputStream();
        java.io.PrintStream stderr = System.err;
        // The replacement stream autoflushes into the buffer, so everything printed while the
        // route screen is built is captured before it is read.
        System.setErr(new java.io.PrintStream(errors, true));
        try {
            Activity route = Robolectric.buildActivity(TripperRouteSettingsActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            assertEquals("Route Settings", ((android.widget.TextView) route.findViewById(R.id.tv_actionbar_title)).getText().toString());
        } finally {
            // Restored in finally, so a failing assertion does not leave later tests writing into
            // the buffer.
            System.setErr(stderr);
        }
        // Checked only after System.err is restored, so a failure here still reports normally.
        assertFalse(errors.toString().contains("JSONException"));
    }
    @Test
    @SuppressWarnings("unchecked")
    public void replacedRowsShowOnlyTheNewItems() {
        Activity screen = Robolectric.buildActivity(DecimalSeparatorActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_settings_list);
        // The two rows are replaced by one: the list shows that one row alone.
        ((app.adapter.ItemAdapter<model.ContentViewModel>) list.getAdapter()).replaceItems(
                java.util.Collections.singletonList(new model.ContentViewModel("DECIMAL_COMMA", "Comma", true)));
        // Exact 1080 by 1600 specs give the list a real size; without a height, no row would
        // attach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // The old rows fade out; once they are gone, one row is left.
        list.getItemAnimator().endAnimations();
        assertEquals(1, list.getAdapter().getItemCount());
        // The attached child count is checked as well as the adapter count, because the adapter
        // can report one item while the views of the removed rows are still attached.
        assertEquals(1, list.getChildCount());
    }
}
