/*
 * Walks the dash's settings tree as a rider would. Each step taps a row in a hub's RecyclerView,
 * takes the intent that tap started and builds that activity, so every screen gets the extras the
 * app really sends. The helpers share one rule: a list is laid out at 1080 by 1920 before each
 * read, since a RecyclerView has no child views before layout. Saved choices are read back from
 * NavSettingsPrefs or ConfigurationPrefManager, with the value before the tap read first where the
 * default is not fixed. ResultAtFinish records the result code at the first finish for the last
 * test.
 */
package com.galletor.reprime.ui.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.settings.ConfigurationPrefManager;
import app.settings.NavSettingsPrefs;

/** The dash settings screens that only save on the phone: hubs, pickers and content lists. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
        SignedInRider.signIn("9100000025");
    }

    /** Lays the list out and returns one of its rows. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt counts attached views only, so position must fall within the rows that fit in
        // 1920 px; past the last one it returns null.
        return list.getChildAt(position);
    }

    /** Opens the screen that the last tap on this one started, as the app does. */
    static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each tap can be followed by
        // only one call to next.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass throws ClassCastException if the component named is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Taps the row showing this label in the screen's list. */
    static void click(Activity hub, int listId, String label) {
        // Ends when row gives null, that is, past the last attached row. Each row call measures
        // and lays the list out again before the lookup.
        for (int i = 0; row(hub, listId, i) != null; i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches without regard to case and on containment, so a label that
            // is part of another row's text matches the first such row.
            row(hub, listId, i).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // The click goes to the row's cluster_settings_layout, not to the row root.
                row(hub, listId, i).findViewById(R.id.cluster_settings_layout).performClick();
                return;
            }
        }
        // Reached when no attached row shows the label, including a row laid out below the 1920 px
        // height.
        throw new AssertionError("no row " + label);
    }

    /** Taps the row showing this label and opens the screen it starts. */
    static Activity tap(Activity hub, int listId, String label) throws Exception {
        click(hub, listId, label);
        return next(hub);
    }

    /** The dash's cluster settings, opened from the dash's details. */
    static Activity clusterSettings() throws Exception {
        Activity details = DashSession.details();
        details.findViewById(R.id.clCluster).performClick();
        // The details screen stays open, so its tap is read back as the next started intent.
        return next(details);
    }

    @Test
    public void appearanceOpensItsFourScreensAndGoldenLineSaves() throws Exception {
        Activity cluster = clusterSettings();
        // The appearance hub stays open across the four taps below; each tap queues one intent,
        // which the following next call takes.
        Activity appearance = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.appearance_cluster));
        assertEquals(BrightnessActivity.class, tap(appearance, R.id.rv_appearance_list, appearance.getString(R.string.brightness)).getClass());
        assertEquals(ScreenTypeActivity.class, tap(appearance, R.id.rv_appearance_list, appearance.getString(R.string.screen_type)).getClass());
        assertEquals(BackgroundActivity.class, tap(appearance, R.id.rv_appearance_list, appearance.getString(R.string.background)).getClass());
        Activity screen = tap(appearance, R.id.rv_appearance_list, appearance.getString(R.string.golden_line));
        screen.findViewById(R.id.cbTrip1).performClick();
        // The golden line is stored as the label string of the ticked box.
        assertEquals(screen.getString(R.string.trip_1), NavSettingsPrefs.getInstance(screen).getGoldenLine());
        assertFalse(((CheckBox) screen.findViewById(R.id.cbODO)).isChecked());
    }

    /** Ticks the row showing this label in a screen's check list. */
    static void tick(Activity screen, int listId, String label) {
        for (int i = 0; ; i++) {
            TextView name = row(screen, listId, i).findViewById(R.id.tvName);
            if (name.getText().toString().equals(label)) {
                ((CheckBox) row(screen, listId, i).findViewById(R.id.cbName)).performClick();
                return;
            }
        }
    }

    @Test
    public void digitalContentFromTripPreferenceTakesAtMostFourReadings() throws Exception {
        Activity cluster = clusterSettings();
        // Empties the saved digital readings first, so the five taps below start from no rows
        // ticked.
        NavSettingsPrefs.getInstance(cluster).saveDigital(new ArrayList<>());
        Activity trip = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.trip_preference));
        Activity screen = tap(trip, R.id.rv_info_list, trip.getString(R.string.digital_content));
        // Five taps on rows 0 to 4. The fourth tick reaches the limit, so the fifth is refused:
        // row 4 stays unticked and the limit error shows.
        for (int i = 0; i < 5; i++) {
            ((CheckBox) row(screen, R.id.rv_vehicle_list, i).findViewById(R.id.cbName)).performClick();
        }
        assertFalse(((CheckBox) row(screen, R.id.rv_vehicle_list, 4).findViewById(R.id.cbName)).isChecked());
        assertEquals(screen.getString(R.string.digital_error),
                ((TextView) screen.findViewById(R.id.tvErrorLimit)).getText().toString());
        // The choice is saved on back. The stored list is compared as a set, so order is ignored;
        // the four names are those of rows 0 to 3, the ones that were accepted.
        screen.onBackPressed();
        assertEquals(new HashSet<>(Arrays.asList(screen.getString(R.string.trip_distance),
                        screen.getString(R.string.fuel_consumption), screen.getString(R.string.trip_time),
                        screen.getString(R.string.speed))),
                new HashSet<>(NavSettingsPrefs.getInstance(screen).getDigital()));
    }

    @Test
    public void myVehicleFromClusterSettingsSavesTheTickedReading() throws Exception {
        Activity cluster = clusterSettings();
        Activity screen = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.my_vehicle));
        // Reading the state before the tap lets the test hold for either default; one tick must
        // flip whether engine temperature is saved.
        boolean before = NavSettingsPrefs.getInstance(screen).getMyVehicle().contains(screen.getString(R.string.engine_temp));
        tick(screen, R.id.rv_vehicle_list, screen.getString(R.string.engine_temp));
        screen.onBackPressed();
        assertEquals(!before, NavSettingsPrefs.getInstance(screen).getMyVehicle().contains(screen.getString(R.string.engine_temp)));
        // Back on the hub, the rows without a description show none.
        shadowOf(cluster).receiveResult(screen.getIntent(), Activity.RESULT_CANCELED, null);
        // receiveResult hands RESULT_CANCELED to the hub's onActivityResult. Rows 2, 3 and 4 must
        // still show an empty tvSelected after it.
        for (int i = 2; i <= 4; i++) {
            assertEquals("", ((TextView) row(cluster, R.id.rvClusterList, i).findViewById(R.id.tvSelected)).getText().toString());
        }
    }

    @Test
    public void resetFromTripPreferenceListsBothTrips() throws Exception {
        Activity cluster = clusterSettings();
        Activity trip = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.trip_preference));
        Activity reset = tap(trip, R.id.rv_info_list, trip.getString(R.string.reset_trip));
        View trip1 = reset.findViewById(R.id.clTrip1);
        View trip2 = reset.findViewById(R.id.clTrip2);
        ArrayList<View> label = new ArrayList<>();
        trip2.findViewsWithText(label, reset.getString(R.string.trip_2), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, label.size());
        // Trip 1 has a height, and trip 2 starts at or below trip 1's bottom, so the two rows do
        // not overlap.
        assertTrue(trip1.getHeight() > 0 && trip2.getTop() >= trip1.getBottom());
        trip2.performClick();
        // Tapping a trip opens a confirmation dialog rather than resetting at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resetOfTrip2AsksToResetTrip2() throws Exception {
        Activity cluster = clusterSettings();
        Activity trip = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.trip_preference));
        Activity reset = tap(trip, R.id.rv_info_list, trip.getString(R.string.reset_trip));
        reset.findViewById(R.id.clTrip2).performClick();
        // The dialog text is the reset_trip_2 string with a question mark appended.
        assertEquals(reset.getString(R.string.reset_trip_2) + "?", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.textView_alert_subText)).getText().toString());
    }

    @Test
    public void favoriteAppsFromClusterSettingsSavesTheTickedApp() throws Exception {
        Activity cluster = clusterSettings();
        Activity screen = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.favorite_apps));
        boolean before = NavSettingsPrefs.getInstance(screen).getFavoriteApps().contains(screen.getString(R.string.compass));
        tick(screen, R.id.rv_favorite_list, screen.getString(R.string.compass));
        screen.onBackPressed();
        // The tick on Compass must flip its membership in the saved favourite apps once back is
        // pressed.
        assertEquals(!before, NavSettingsPrefs.getInstance(screen).getFavoriteApps().contains(screen.getString(R.string.compass)));
    }

    @Test
    public void ridingModeFromClusterSettingsShowsTheDashsModeApart() throws Exception {
        Activity cluster = clusterSettings();
        Activity screen = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.riding_mode));
        // Of each pair, the dash's mode (selected) reads in another colour than the other.
        for (int[] pair : new int[][]{{R.id.btnPerfOn, R.id.btnPerfOFF}, {R.id.btnEcoOn, R.id.btnEcoOFF}})
            assertNotEquals(((Button) screen.findViewById(pair[0])).getCurrentTextColor(), ((Button) screen.findViewById(pair[1])).getCurrentTextColor());
    }

    @Test
    public void routeOptionsSaveTheAvoidances() {
        // Built with an explicit intent carrying the title and info extras, info left empty,
        // because this screen is not reached from a hub here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteOptionsConfigurationActivity.class)
                .putExtra("title", "Route options").putExtra("info", "");
        Activity screen = Robolectric.buildActivity(RouteOptionsConfigurationActivity.class, intent).setup().get();
        boolean before = ConfigurationPrefManager.getInstance(screen).getAvoidTolls();
        screen.findViewById(R.id.tolls).performClick();
        // A single tap on tolls must flip the stored avoid-tolls flag.
        assertEquals(!before, ConfigurationPrefManager.getInstance(screen).getAvoidTolls());
    }

    /** Keeps the result code a screen holds when it finishes: the one its caller gets back. */
    @org.robolectric.annotation.Implements(Activity.class)
    public static class ResultAtFinish extends org.robolectric.shadows.ShadowActivity {
        /**
         * Null until the first finish; a later finish keeps the first value.
         */
        public Integer code;

        @org.robolectric.annotation.Implementation
        @Override
        protected void finish() {
            // Captures the code before super.finish runs, as set by the screen on its back press.
            if (code == null) code = getResultCode();
            super.finish();
        }
    }

    /**
     * ResultAtFinish replaces the Activity shadow for this test only, which is what lets
     * shadowOf(screen) be cast to it below.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = ResultAtFinish.class)
    public void backFromEachSettingsScreenGivesItsCallerItsResultCode() throws Exception {
        // The three hubs are opened one after another from the same cluster screen; each tap takes
        // its own intent, so each hub is a separate activity.
        Activity cluster = clusterSettings();
        Activity appearance = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.appearance_cluster));
        Activity trip = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.trip_preference));
        Activity system = tap(cluster, R.id.rvClusterList, cluster.getString(R.string.system));
        // Hub, its list, the row's label, and the result code the hub checks in onActivityResult.
        Object[][] screens = {
                {appearance, R.id.rv_appearance_list, R.string.brightness, 9009999},
                {appearance, R.id.rv_appearance_list, R.string.background, 9009999},
                {appearance, R.id.rv_appearance_list, R.string.golden_line, 9009999},
                {appearance, R.id.rv_appearance_list, R.string.screen_type, 9009999},
                {cluster, R.id.rvClusterList, R.string.riding_mode, 9099999},
                {cluster, R.id.rvClusterList, R.string.favorite_apps, 9099999},
                {cluster, R.id.rvClusterList, R.string.system, 9099999},
                {system, R.id.rv_info_list, R.string.speed_distance, 900000099},
                {system, R.id.rv_info_list, R.string.temperature, 900000099},
                {system, R.id.rv_info_list, R.string.clock, 900000099},
                {system, R.id.rv_info_list, R.string.language, 900000099},
                {system, R.id.rv_info_list, R.string.fuel_consumption, 900000099},
                {trip, R.id.rv_info_list, R.string.analog_content, 90000999},
                {trip, R.id.rv_info_list, R.string.digital_content, 90000999},
        };
        // Both maps are keyed by the screen's simple class name and keep table order, so a
        // mismatch lists screens in walking order. Two rows opening the same class would share one
        // entry.
        java.util.Map<String, Integer> expected = new java.util.LinkedHashMap<>();
        java.util.Map<String, Integer> atFinish = new java.util.LinkedHashMap<>();
        for (Object[] s : screens) {
            Activity hub = (Activity) s[0];
            Activity screen = tap(hub, (Integer) s[1], hub.getString((Integer) s[2]));
            // The back press is what finishes the screen, which lets ResultAtFinish capture the
            // code the hub would receive.
            screen.onBackPressed();
            expected.put(screen.getClass().getSimpleName(), (Integer) s[3]);
            atFinish.put(screen.getClass().getSimpleName(), ((ResultAtFinish) shadowOf(screen)).code);
        }
        // One map comparison checks all fourteen screens at once and reports every mismatch
        // together.
        assertEquals(expected, atFinish);
    }
}
