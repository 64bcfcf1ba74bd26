package com.galletor.reprime.ui.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.userdatavalidation.popup.models.AppSettings;
import com.google.gson.Gson;

import dash.DashPeer;
import dash.DashPeerKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bluetooth.transport.ConnectionManager;
import app.settings.NavSettingsPrefs;
import cluster.settings.ClusterSettingsSyncer;

/** Dash settings screens: each saves its choice and, with the dash connected, sends the settings frame. */
@RunWith(RobolectricTestRunner.class)
public class SettingsToDashTest {
    private final REApplication app = REApplication.getInstance();
    private DashPeer dash;
    private ConnectionManager manager;

    @Before
    public void signIn() {
        app.setUserSettings(new Gson().fromJson("{\"generalSettings\":{\"clockSetting\":\"12HOURS\",\"distanceUnit\":\"KILOMETER\","
                + "\"fuelConsumption\":\"KM_LTR\",\"langauge\":\"en\",\"temperature\":\"CELCIUS\",\"notificationSettingsList\":[]},"
                + "\"navigationSettings\":{\"background\":\"AUTO\"}}", AppSettings.class));
    }

    private void connectDash() throws Exception {
        System.setProperty(ConnectionManager.DASH_ADDRESS, "127.0.0.1");
        dash = DashPeer.start();
        dash.clear();
        manager = app.getConnectionManager();
        manager.connect(ShadowNetwork.newInstance(1), "127.0.0.1");
        manager.startSender();
        app.setConnectionType(REApplication.ConnectionType.INFOTAINMENT);
    }

    @After
    public void close() {
        if (dash == null) return;
        manager.closeConnections();
        System.clearProperty(ConnectionManager.DASH_ADDRESS);
    }

    private static <T extends Activity> T open(Class<T> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The TLVs of the next settings frame (the one carrying the alert field) the dash receives. */
    private List<String> nextSettingsFrame() {
        while (true) {
            List<String> tlvs = DashPeerKt.tlvsOf(dash.receive());
            if (tlvs.stream().anyMatch(t -> t.startsWith("0408"))) return tlvs;
        }
    }

    @Test
    public void systemHubOpensTheClock() {
        Activity hub = open(SystemActivity.class, "System");
        SettingsScreensTest.row(hub, R.id.rv_info_list, 0).findViewById(R.id.cluster_settings_layout).performClick();
        assertEquals(NewClockActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fuelUnitIsSavedWithoutADash() {
        Activity screen = open(FuelConsumptionActivity.class, "Fuel consumption");
        screen.findViewById(R.id.rbmpgus).performClick();
        NavSettingsPrefs prefs = NavSettingsPrefs.getInstance(screen);
        assertEquals("MPG_US", prefs.getFuelConsumption2());
        assertEquals("MILES", prefs.getSpeedDistance());
    }

    @Test
    public void temperatureIsSentToTheDash() throws Exception {
        connectDash();
        Activity screen = open(TemperatureActivity.class, "Temperature");
        screen.findViewById(R.id.rbFah).performClick();
        assertEquals("FARENHEIT", NavSettingsPrefs.getInstance(screen).getTemperature2());
        assertTrue(nextSettingsFrame().contains("04010001AA"));
    }

    @Test
    public void clockFormatIsSentToTheDash() throws Exception {
        connectDash();
        Activity screen = open(NewClockActivity.class, "Clock");
        screen.findViewById(R.id.rb24hr).performClick();
        assertTrue(NavSettingsPrefs.getInstance(screen).getFormat());
        assertTrue(nextSettingsFrame().contains("0406000155"));
    }

    @Test
    public void clockFormatFromTheDashShowsOnTheClockScreen() {
        NavSettingsPrefs prefs = NavSettingsPrefs.getInstance(app);
        prefs.saveFormat(false);
        Activity screen = open(NewClockActivity.class, "Clock");
        new ClusterSettingsSyncer().handleClusterFrame("0308000155", app, prefs);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) screen.findViewById(R.id.rb24hr)).isChecked());
    }

    @Test
    public void notificationsShowOnceAfterReturning() {
        NavSettingsPrefs.getInstance(app).saveNotification(new ArrayList<>(Arrays.asList("MESSAGES", "INCOMING_CALL")));
        Activity hub = open(InformationActivity.class, "Information");
        SettingsScreensTest.row(hub, R.id.rv_info_list, 0).findViewById(R.id.cluster_settings_layout).performClick();
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivity(), 90009999, new Intent());
        TextView value = SettingsScreensTest.row(hub, R.id.rv_info_list, 0).findViewById(R.id.tvSelected);
        assertEquals(2, value.getText().toString().split(", ").length);
    }
}
