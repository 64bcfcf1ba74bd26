/*
 * Drives the dash settings screens under Robolectric for a rider signed in before each test, and
 * checks where each choice lands: NavSettingsPrefs, the rows of the system or information hub, the
 * rider's account in SignInService, or a settings frame read from the dash. Screens are reached
 * through SettingsScreensTest's tap, click and row helpers, starting from the cluster settings
 * list. Tests that expect a frame call DashSession.connect before opening the screen. Every test
 * ends with DashSession.close. Returning to a hub is simulated with Robolectric's receiveResult so
 * the hub redraws its rows.
 */
package com.galletor.reprime.ui.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;
import com.google.gson.JsonElement;

import dash.DashPeerKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.settings.NavSettingsPrefs;
import cluster.settings.ClusterSettingsSyncer;
import signin.SignInService;

/** Dash settings screens, from the dash's details: each saves its choice and, with the dash connected, sends the settings frame. */
@RunWith(RobolectricTestRunner.class)
public class SettingsToDashTest {
    /**
     * Mobile number the rider signs in with; the notification test reads the same rider's account
     * back from SignInService by it.
     */
    private static final String RIDER = "9100000026";
    /**
     * Used to seed and read prefs where no screen is at hand.
     */
    private final REApplication app = REApplication.getInstance();

    /**
     * rk.Host.start() comes before sign-in, which requests a code, verifies it and signs up
     * through SignInService.
     */
    @Before
    public void signIn() throws Exception {
        rk.Host.start();
        SignedInRider.signIn(RIDER);
    }

    /**
     * Runs after every test, including those that never connected a dash.
     */
    @After
    public void close() {
        DashSession.close();
    }

    /** The system settings hub, from the dash's details and its cluster settings. */
    private static Activity system() throws Exception {
        // The system hub is the activity that the System row of the cluster settings list opens.
        Activity cluster = SettingsScreensTest.clusterSettings();
        return SettingsScreensTest.tap(cluster, R.id.rvClusterList, cluster.getString(R.string.system));
    }

    /** Waits for the settings frame (the one carrying the alert field) that carries this setting's TLV. */
    private static boolean settingsFrameWith(String tlv) throws Exception {
        // Reads frames in arrival order and drops any that lack the "0408" marker, or whose TLV
        // list as split by DashPeerKt.tlvsOf lacks the expected entry. It returns only once a
        // frame has both.
        while (true) {
            String frame = rk.Host.dash.receive();
            if (frame.contains("0408") && DashPeerKt.tlvsOf(frame).contains(tlv)) return true;
        }
    }

    @Test
    public void systemHubOpensTheClock() throws Exception {
        Activity hub = system();
        // tap returns the activity the row started, so its class shows which screen the Clock row
        // opens.
        assertEquals(NewClockActivity.class, SettingsScreensTest.tap(hub, R.id.rv_info_list, hub.getString(R.string.clock)).getClass());
    }

    @Test
    public void fuelUnitIsSavedWithoutADash() throws Exception {
        Activity hub = system();
        Activity screen = SettingsScreensTest.tap(hub, R.id.rv_info_list, hub.getString(R.string.fuel_consumption));
        // No DashSession.connect here: the choice must reach the prefs with no dash. Picking US
        // miles per gallon also switches the speed and distance unit to MILES, as the second
        // assertion checks.
        screen.findViewById(R.id.rbmpgus).performClick();
        NavSettingsPrefs prefs = NavSettingsPrefs.getInstance(screen);
        assertEquals("MPG_US", prefs.getFuelConsumption2());
        assertEquals("MILES", prefs.getSpeedDistance());
    }

    @Test
    public void fuelUnitShowsOnTheSystemHub() throws Exception {
        Activity hub = system();
        Activity screen = SettingsScreensTest.tap(hub, R.id.rv_info_list, hub.getString(R.string.fuel_consumption));
        screen.findViewById(R.id.rbmpgus).performClick();
        // Back on the hub, the fuel row shows the chosen unit's label.
        shadowOf(hub).receiveResult(screen.getIntent(), 900000099, new Intent());
        // Index 2 in rv_info_list is the fuel row; index 0 is the clock row, as the clock test
        // reads it.
        assertEquals(hub.getString(R.string.mpgus),
                ((TextView) SettingsScreensTest.row(hub, R.id.rv_info_list, 2).findViewById(R.id.tvSelected)).getText().toString());
    }

    @Test
    public void temperatureIsSentToTheDash() throws Exception {
        // The dash is connected before the screen opens, so the click both stores FARENHEIT and
        // leads to a settings frame carrying 04010001AA.
        DashSession.connect();
        Activity hub = system();
        Activity screen = SettingsScreensTest.tap(hub, R.id.rv_info_list, hub.getString(R.string.temperature));
        screen.findViewById(R.id.rbFah).performClick();
        assertEquals("FARENHEIT", NavSettingsPrefs.getInstance(screen).getTemperature2());
        assertTrue(settingsFrameWith("04010001AA"));
    }

    @Test
    public void clockFormatIsSentToTheDash() throws Exception {
        // The format is seeded as false so the rb24hr click flips it to true, and both the stored
        // value and the frame come from this click.
        NavSettingsPrefs.getInstance(app).saveFormat(false);
        DashSession.connect();
        Activity hub = system();
        Activity screen = SettingsScreensTest.tap(hub, R.id.rv_info_list, hub.getString(R.string.clock));
        screen.findViewById(R.id.rb24hr).performClick();
        assertTrue(NavSettingsPrefs.getInstance(screen).getFormat());
        assertTrue(settingsFrameWith("0406000155"));
        // Back on the hub, the clock row shows the new format.
        shadowOf(hub).receiveResult(screen.getIntent(), 900000099, new Intent());
        assertEquals(hub.getString(R.string.hour_format_1),
                ((TextView) SettingsScreensTest.row(hub, R.id.rv_info_list, 0).findViewById(R.id.tvSelected)).getText().toString());
    }

    @Test
    public void secondLanguageChoiceIsStored() throws Exception {
        Activity hub = system();
        // click only starts the language screen. The test builds LanguageActivity itself from the
        // hub's next started intent, so it holds the controller and can recreate it.
        SettingsScreensTest.click(hub, R.id.rv_info_list, hub.getString(R.string.language));
        ActivityController<LanguageActivity> language =
                Robolectric.buildActivity(LanguageActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        language.get().findViewById(R.id.rbItalian).performClick();
        assertEquals("it", NavSettingsPrefs.getInstance(app).getLanguage());
        // The phone recreates the screen in the new language.
        language.recreate();
        // After recreate, get() returns the new instance, so this click goes through a freshly
        // created screen. The stored value must follow it from "it" to "es".
        language.get().findViewById(R.id.rbSpanish).performClick();
        assertEquals("es", NavSettingsPrefs.getInstance(app).getLanguage());
    }

    @Test
    public void clockFormatFromTheDashShowsOnTheClockScreen() throws Exception {
        NavSettingsPrefs prefs = NavSettingsPrefs.getInstance(app);
        // Seeded to false, so only the frame below can leave rb24hr checked.
        prefs.saveFormat(false);
        Activity hub = system();
        Activity screen = SettingsScreensTest.tap(hub, R.id.rv_info_list, hub.getString(R.string.clock));
        // The frame is handed straight to ClusterSettingsSyncer as if it came from the dash; no
        // DashSession is connected in this test.
        new ClusterSettingsSyncer().handleClusterFrame("0308000155", app, prefs);
        // Runs the tasks queued on the main looper before the radio button is read, so a change
        // posted there is visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) screen.findViewById(R.id.rb24hr)).isChecked());
    }

    @Test
    public void notificationChoicesAreKeptByTheAccount() throws Exception {
        Activity cluster = SettingsScreensTest.clusterSettings();
        // This test goes through the Information row of the cluster list, not the system hub.
        Activity hub = SettingsScreensTest.tap(cluster, R.id.rvClusterList, cluster.getString(R.string.information));
        Activity screen = SettingsScreensTest.tap(hub, R.id.rv_info_list, hub.getString(R.string.info_notification));
        ((CheckBox) SettingsScreensTest.row(screen, R.id.rv_vehicle_list, 0).findViewById(R.id.cbName)).performClick();
        // Collects the textId of each entry flagged isSelected in the rider's stored
        // notificationSettingsList, keeping the list's order. After the first row's checkbox is
        // clicked, exactly these four must be selected, in this order.
        List<String> on = new ArrayList<>();
        for (JsonElement type : SignInService.getInstance().user(RIDER).getAsJsonObject("appSettings")
                .getAsJsonObject("generalSettings").getAsJsonArray("notificationSettingsList")) {
            if (type.getAsJsonObject().get("isSelected").getAsBoolean()) on.add(type.getAsJsonObject().get("textId").getAsString());
        }
        assertEquals(Arrays.asList("CONTEXT_ALERTS", "WEATHER_ALERTS", "INCOMING_CALL", "MESSAGES"), on);
    }

    @Test
    public void notificationsShowOnceAfterReturning() throws Exception {
        // Two types are seeded before the screens open, so the hub row starts with both.
        NavSettingsPrefs.getInstance(app).saveNotification(new ArrayList<>(Arrays.asList("MESSAGES", "INCOMING_CALL")));
        Activity cluster = SettingsScreensTest.clusterSettings();
        Activity hub = SettingsScreensTest.tap(cluster, R.id.rvClusterList, cluster.getString(R.string.information));
        SettingsScreensTest.click(hub, R.id.rv_info_list, hub.getString(R.string.info_notification));
        // Hands the hub a result for the intent it started for the notification screen, as on
        // returning from it; that screen is never built here.
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivity(), 90009999, new Intent());
        TextView value = SettingsScreensTest.row(hub, R.id.rv_info_list, 0).findViewById(R.id.tvSelected);
        // Splitting the row text on ", " counts the shown types. 2 means each seeded type appears
        // once, where listing them again on return would give 4.
        assertEquals(2, value.getText().toString().split(", ").length);
    }
}
