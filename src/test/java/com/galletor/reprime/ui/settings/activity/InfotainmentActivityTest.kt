package com.galletor.reprime.ui.settings.activity

import analytics.AppUtils
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import app.bluetooth.transport.ConnectionManager
import dash.DashPeer
import app.bluetooth.transport.recorder
import app.config.AppConfig
import app.device.DeviceBundle
import app.connection.ConnectionCallback
import app.wifi.WifiNetworkConfiguration
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.response.common.ClusterDetailsHolder
import com.galletor.reprime.ui.userdatavalidation.popup.models.AppSettings
import com.google.gson.Gson
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import rk.JsonServer

/** The dash's own screen: its rows open the cluster settings and GDPR; the firmware check: the server offers 2.3, the dash reports 1.0 over the session, so the update is offered. */
@RunWith(RobolectricTestRunner::class)
class InfotainmentActivityTest {
    private val firmware = """{"firmwareVersion":"2.3","campaignName":"c1","firmwareUrl":"http://127.0.0.1/pkg.zip","checkSum":"00"}"""

    @Test
    fun olderDashVersionIsOfferedTheUpdate() {
        val app = REApplication.getInstance()
        System.setProperty(ConnectionManager.DASH_ADDRESS, "127.0.0.1")
        JsonServer("/otap/otap/firmwaredownload", firmware).use { backend ->
            DashPeer.start().apply { clear() }.let { dash ->
                app.setUserSettings(Gson().fromJson("""{"generalSettings":{"clockSetting":"24HOURS","fuelConsumption":"KM_LTR",
                    "notificationSettingsList":[]},"navigationSettings":{"background":"AUTO"}}""", AppSettings::class.java))
                AppUtils.setConfig(Gson().fromJson("""{"tbtURL":"${backend.url()}"}""", AppConfig::class.java))
                app.connectionManager.initConnectionListener(recorder<ConnectionCallback>(mutableListOf()))
                app.wifiNetworkEngine.connect(WifiNetworkConfiguration.Builder().setSsid("DASH-1").setPassphrase("passphrase1").setBssid("").build())
                val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                val network = ShadowNetwork.newInstance(1)
                connectivity.setLinkProperties(network, LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getLoopbackAddress(), 8)) })
                connectivity.networkCallbacks.single().onAvailable(network)

                ClusterDetailsHolder.getInstance().clusterDetailResponseFirestore = DeviceBundle()
                val intent = Intent(app, InfotainmentActivity::class.java).putExtra("devicename", "DASH-1")
                val screen = Robolectric.buildActivity(InfotainmentActivity::class.java, intent).setup().get()
                while (!dash.receive().contains("0A020008AA55")) Unit
                val versions = (0..9).joinToString("") { i -> "%02d.01.00".format(i).toByteArray().joinToString("") { "%02X".format(it) } }
                dash.send("0B020054AA00" + versions + "0000")
                JsonServer.await { screen.softwareUpdateLayout!!.isClickable }
                assertEquals(screen.getString(R.string.fota_update_now), screen.updateNowView!!.text.toString())
                app.connectionManager.getFotaSender()?.stop()
                app.connectionManager.closeConnections()
            }
        }
        System.clearProperty(ConnectionManager.DASH_ADDRESS)
    }

    @Test
    fun rowsOpenClusterSettingsAndGdpr() {
        val app = REApplication.getInstance()
        app.setUserSettings(Gson().fromJson("""{"generalSettings":{"notificationSettingsList":[]},"navigationSettings":{}}""", AppSettings::class.java))
        val screen = Robolectric.buildActivity(InfotainmentActivity::class.java, Intent().putExtra("devicename", "DASH-1")).setup().get()
        screen.findViewById<android.view.View>(R.id.clCluster).performClick()
        assertEquals(AdvancedClusterSettingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<android.view.View>(R.id.clgdpr).performClick()
        assertEquals("GDPR", shadowOf(screen).nextStartedActivity.getStringExtra("title"))
    }
}
