/*
 * Checks that system broadcasts the app receives become TLV fields sent to the dash peer that
 * rk.Host provides. Before each test the connection manager connects to the loopback address over
 * a shadow network, starts its sender and marks the connection as infotainment; after each test it
 * closes the connections. forwarded sends a broadcast and runs the main looper so receivers act.
 * It then reads the dash's messages until one holds a TLV starting with the requested field tag.
 */
package com.galletor.reprime.notification.receiver

import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import dash.DashPeer
import dash.tlvsOf
import com.galletor.reprime.application.REApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import rk.Host

/** The phone's own events that the app forwards to the connected dash. */
@RunWith(RobolectricTestRunner::class)
class PhoneEventsToDashTest {
    private val app get() = REApplication.getInstance()
    private lateinit var dash: DashPeer

    @Before
    fun connectDash() {
        Host.start()
        dash = Host.dash
        app.connectionManager.connect(ShadowNetwork.newInstance(1), "127.0.0.1")
        app.connectionManager.startSender()
        app.connectionType = REApplication.ConnectionType.INFOTAINMENT
    }

    @After
    fun close() {
        app.connectionManager.closeConnections()
    }

    /** Sends the broadcast as the system does and returns the TLV of the given field that reaches the dash. */
    private fun forwarded(intent: Intent, field: String): String {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        // Messages without the field are skipped; there is no limit, so the loop blocks for as
        // long as the field never arrives.
        while (true) tlvsOf(dash.receive()).firstOrNull { it.startsWith(field) }?.let { return it }
    }

    @Test
    fun chargerPluggedIn() = assertEquals("060F000155", forwarded(Intent(Intent.ACTION_POWER_CONNECTED), "060F"))

    @Test
    fun gpsSwitchedOff() {
        // The shadow's provider state must be off before the broadcast, since the forwarded value
        // is what a receiver finds once the change is announced.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertEquals("06030001AA", forwarded(Intent(LocationManager.PROVIDERS_CHANGED_ACTION), "0603"))
    }
}
