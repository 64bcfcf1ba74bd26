/*
 * Builds the dash details screen with a signed-in rider and a saved dash list, and checks where
 * its rows lead through the next started intent. The second test takes the screen through its
 * whole lifecycle. It then reads the Wi-Fi engine's private listeners list by reflection, so a
 * screen that registered itself there must have been removed by destroy.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.view.View
import app.device.DeviceBundle
import app.wifi.WifiNetworkEngine
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.response.common.ClusterDetailsHolder
import com.galletor.reprime.ui.userdatavalidation.SignedInRider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rk.Host

/** The dash's own screen: its rows open the cluster settings and GDPR (the update from it: app.fota.FotaLogicTest). */
@RunWith(RobolectricTestRunner::class)
class InfotainmentActivityTest {
    @Before
    fun host() {
        Host.start()
        SignedInRider.signIn("9100000022")
    }

    @Test
    fun rowsOpenClusterSettingsAndGdpr() {
        val screen = DashSession.details()
        screen.findViewById<View>(R.id.clCluster).performClick()
        assertEquals(AdvancedClusterSettingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.clgdpr).performClick()
        // The GDPR row is identified by the title extra it puts on its intent, not by the target
        // class.
        assertEquals("GDPR", shadowOf(screen).nextStartedActivity.getStringExtra("title"))
    }

    @Test
    fun closedScreenIsNoLongerHeardByTheAppsWifiEngine() {
        // Sets the same dash list as DashSession.details but builds the activity here, so the
        // controller is kept for the lifecycle calls.
        ClusterDetailsHolder.getInstance().clusterDetailResponseFirestore = Gson().fromJson(
            """{"kdashList":[{"ssid":"DASH-1","chassisNo":"CH1","serialNumber":"SN1"}]}""", DeviceBundle::class.java)
        val app = REApplication.getInstance()
        val controller = Robolectric.buildActivity(InfotainmentActivity::class.java,
            Intent(app, InfotainmentActivity::class.java).putExtra("devicename", "DASH-1")).setup()
        controller.pause().stop().destroy()
        // listeners is private, so it is read by reflection. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException and the test errors.
        val listeners = WifiNetworkEngine::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(app.wifiNetworkEngine) as List<*>
        assertFalse(listeners.contains(controller.get()))
    }
}
