/*
 * Drives the app-wide Wi-Fi engine under Robolectric, with the test itself playing the system's
 * part. Each test asks the engine to connect with a built configuration, then takes the network
 * callback registered with the shadow ConnectivityManager and calls it with a fake network whose
 * link carries the loopback address. The first test checks what a listener hears, and what the
 * application records, when the network becomes available and when it is lost. The second checks
 * that disconnecting clears the application's connected network. Host.start runs before each test,
 * and the connection manager's connections are closed after each.
 */
package app.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.Network
import app.wifi2.WifiConnector
import com.galletor.reprime.application.REApplication
import connectivity.ConnectivityState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import rk.Host
import java.net.InetAddress

/** Joining the dash's Wi-Fi through the engine the app keeps, then losing it. */
@RunWith(RobolectricTestRunner::class)
class WifiNetworkEngineTest {

    /**
     * These are getters, so they are evaluated again on every access instead of being stored once
     * when the test class is built.
     */
    private val app get() = REApplication.getInstance()
    private val engine get() = app.wifiNetworkEngine

    @Before
    fun start() = Host.start()

    @After
    fun close() = app.connectionManager.closeConnections()

    @Test
    fun joinsTheDashNetworkAndReportsItsLoss() {
        // Listener calls are kept as strings in arrival order, so one equality check at the end
        // covers both which events came and their order.
        val events = mutableListOf<String>()
        engine.addListener(object : WifiNetworkListener {
            override fun onNetworkAvailable(network: Network, networkIpAddress: String?) { events += "available $networkIpAddress" }
            override fun onConnectionError(connectionError: ConnectivityState, message: String) { events += "error $connectionError" }
        })
        engine.connect(WifiNetworkConfiguration.Builder().setSsid("DASH-1").setPassphrase("passphrase1")
            .setBssid("A1B2C3D4E5F6").setAutoConnect(true).build())

        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // single() fails unless connect registered exactly one network callback; that callback is
        // then driven by hand as if the system had found and then lost the network.
        val callback = connectivity.networkCallbacks.single()
        val network = ShadowNetwork.newInstance(7)
        // The link's address is loopback, which is why the address passed to onNetworkAvailable is
        // expected to read 127.0.0.1.
        connectivity.setLinkProperties(network, LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getLoopbackAddress(), 8)) })
        callback.onAvailable(network)
        assertEquals("DASH-1", app.connectedDeviceName)
        assertEquals(network, WifiConnector.boundNetwork)
        callback.onLost(network)

        assertEquals(listOf("available 127.0.0.1", "error NETWORK_LOST"), events)
        assertEquals("", app.connectedDeviceName)
    }

    @Test
    fun disconnectForgetsTheDashNetwork() {
        engine.connect(WifiNetworkConfiguration.Builder().setSsid("DASH-1").setPassphrase("passphrase1").setBssid("").build())
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = ShadowNetwork.newInstance(7)
        connectivity.setLinkProperties(network, LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getLoopbackAddress(), 8)) })
        connectivity.networkCallbacks.single().onAvailable(network)
        engine.disconnect()
        // Adding a dash asks for its Wi-Fi again.
        assertNull(app.connectedNetwork)
    }
}
