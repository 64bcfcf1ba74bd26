/*
 * Each test starts from connect(). That method loads user settings, starts the local hosts, joins
 * the dash's Wi-Fi and reports a loopback network as available, which starts the session; close()
 * shuts it down afterwards. The tests then drive traffic both ways. Either the dash sends frames
 * or a button press and the test awaits stored values or recorded callbacks, or the app sends
 * settings, guidance or charger state and the test reads the dash's next message as a list of
 * TLVs, checking its last entry or the entries it contains.
 */
package app.bluetooth.transport

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.connection.ConnectionCallback
import dash.DashPeer
import dash.tlvsOf
import app.settings.NavSettingsPrefs
import app.wifi.WifiNetworkConfiguration
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.userdatavalidation.popup.models.AppSettings
import com.google.gson.Gson
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import rk.Host
import vehicle.SecureVehicleStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The UDP session with a dash stand-in on 127.0.0.1, opened the way the app opens it once the dash's Wi-Fi is up. */
@RunWith(RobolectricTestRunner::class)
class DashSessionTest {
    /**
     * A getter, so the application instance is looked up on each use rather than held in a field.
     */
    private val app get() = REApplication.getInstance()
    /**
     * CopyOnWriteArrayList lets the list be iterated, as in await's timeout message, while
     * callbacks are still adding to it.
     */
    private val calls = CopyOnWriteArrayList<String>()
    private lateinit var dash: DashPeer
    private lateinit var manager: ConnectionManager

    @Before
    fun connect() {
        // Gives the application its user settings before any connection starts; the notification
        // settings are an empty list.
        app.setUserSettings(Gson().fromJson("""{"generalSettings":{"clockSetting":"24HOURS","fuelConsumption":"KM_LTR",
            "notificationSettingsList":[]},"navigationSettings":{"background":"AUTO"}}""", AppSettings::class.java))
        Host.start()
        dash = Host.dash
        manager = app.connectionManager
        // Connection callbacks are recorded into the same list that the tests check.
        manager.initConnectionListener(recorder<ConnectionCallback>(calls))
        // The dash's Wi-Fi comes up; the app opens the session on it.
        app.wifiNetworkEngine.connect(WifiNetworkConfiguration.Builder().setSsid("DASH-1").setPassphrase("passphrase1").setBssid("").build())
        // Robolectric's ConnectivityManager reports network 1 with a loopback link address.
        // single() fails unless exactly one network callback was registered by the Wi-Fi connect,
        // and onAvailable on that callback opens the session.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = ShadowNetwork.newInstance(1)
        connectivity.setLinkProperties(network, LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getLoopbackAddress(), 8)) })
        connectivity.networkCallbacks.single().onAvailable(network)
    }

    @After
    fun close() {
        // A FOTA sender exists only if one was started; after it stops, every connection is
        // closed.
        manager.getFotaSender()?.stop()
        manager.closeConnections()
    }

    /**
     * Polls every 10 ms for up to 5000 ms. On timeout, check throws IllegalStateException with the
     * recorded calls in its message.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; calls: $calls" }
            Thread.sleep(10)
        }
    }

    @Test
    fun sessionKeyOpensTheDashThenButtonIsAcknowledged() {
        // The dash announces its public key; the app answers with its session key and reads the dash's data with it.
        await { SecureVehicleStore.getEcuSoftwareVersion() != null }
        assertEquals(dash.unit.vehicle["0F01"], SecureVehicleStore.getKeyA())
        assertEquals("01.02.03.0", SecureVehicleStore.getEcuSoftwareVersion())

        // The acknowledgement is the last TLV of the next message the dash receives.
        dash.unit.press("0900000122")
        val ack = tlvsOf(dash.receive())
        assertEquals("0680000122", ack.last())
        assertTrue("setDisplayEnabled(true)" in calls)
    }

    @Test
    fun reportedSettingsAreKeptAndSentBack() {
        val prefs = NavSettingsPrefs.getInstance(app)
        // Clears the fuel unit before the settings are sent back.
        prefs.saveFuelConsumption("")
        dash.send("0303000155", "03040001AA", "0309000102")
        await { prefs.language == "it" }
        assertEquals("MILES", prefs.speedDistance)
        assertEquals("CELCIUS", prefs.temperature2)

        app.connectionType = REApplication.ConnectionType.INFOTAINMENT
        // The sync is sent with the connection type set to INFOTAINMENT. The first message's last
        // TLV is checked first, then the settings message.
        ClusterSettingsSyncer().sendInfotainmentSync(app, prefs)
        assertEquals("060E0001AA", tlvsOf(dash.receive()).last())
        // No fuel unit is set, so that field is left out and the count says so.
        val settings = tlvsOf(dash.receive()).drop(1)
        // drop(1) skips the settings message's first TLV. For the TLVs starting with 0408 or 0409
        // only the first eight hex digits are compared, so their remaining bytes aren't checked.
        assertEquals(listOf("04080005", "04090004", "0401000155", "04020001AA", "0403000110", "0406000155", "0407000102"),
            settings.map { if (it.startsWith("0408") || it.startsWith("0409")) it.substring(0, 8) else it })
    }

    @Test
    fun guidanceStepReachesTheDash() {
        val step = navinfo.RouteStep("MG Road", -1, 250)
        val guidance = navinfo.NavInfo(250, 12000, 12000, 600, 600, step, listOf(navinfo.RouteStep("Ring Road", -1, 400)))
        manager.sendNavigationUpdate(app, 20, 21, guidance, null, false, MutableLiveData(), false, false)
        val tlvs = tlvsOf(dash.receive())
        // The TLVs may appear in any order within the message; on failure, the whole list is shown
        // as the assertion message.
        assertTrue(tlvs.toString(), "050100084D4720526F616400" in tlvs && "0502000114" in tlvs)
    }

    @Test
    fun chargerStateIsForwarded() {
        app.connectionType = REApplication.ConnectionType.INFOTAINMENT
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        // Robolectric delivers the broadcast on the main looper, so idling it runs the receiver
        // before the test reads from the dash.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("060F0001AA", tlvsOf(dash.receive()).last())
    }
}
