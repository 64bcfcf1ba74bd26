package com.galletor.reprime.ui.settings.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Looper
import android.view.View
import app.navigation2.SoftwareUpdateSheet
import app.bluetooth.transport.recorder
import app.connection.ConnectionCallback
import app.device.DeviceBundle
import app.wifi.WifiNetworkConfiguration
import app.wifi2.WifiConnector
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.models.response.common.ClusterDetailsHolder
import com.google.gson.Gson
import java.io.File
import java.net.InetAddress
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/** The phone's side of the dash session for the settings tests: the dash peer (rk.Host) answers on this machine. */
object DashSession {
    /**
     * Joins the dash's Wi-Fi as the app asks for it (the frame listener set as the navigation tab sets it, the network
     * given by the phone with a loopback address), so the app opens its session with the dash peer.
     */
    @JvmStatic
    fun connect() {
        val app = REApplication.getInstance()
        app.connectionManager.initConnectionListener(recorder<ConnectionCallback>(mutableListOf()))
        app.wifiNetworkEngine.connect(WifiNetworkConfiguration.Builder().setSsid("DASH-1").setPassphrase("passphrase1").setBssid("").build())
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = ShadowNetwork.newInstance(1)
        connectivity.setLinkProperties(network, LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getLoopbackAddress(), 8)) })
        connectivity.networkCallbacks.filterIsInstance<WifiConnector.ConnectivityCallback>().single().onAvailable(network)
        app.connectionType = REApplication.ConnectionType.INFOTAINMENT
        // The phone's battery, as the app's foreground service (started on connecting) reports it each second.
        app.batteryLevel = 80
    }

    @JvmStatic
    fun close() {
        val manager = REApplication.getInstance().connectionManager
        manager.setFotaMode(false)
        manager.getFotaSender()?.stop()
        manager.closeConnections()
        // What the dash sent before the session closed reaches the screen that is still listening, then nobody does.
        shadowOf(Looper.getMainLooper()).idle()
        REApplication.getInstance().setSettingsActionListener(null)
        System.clearProperty("robolectric.createActivityContexts")
    }

    /** The dash's details, opened as Manage devices opens them for the saved dash, with the rider's dash list it has loaded. */
    @JvmStatic
    fun details(): InfotainmentActivity {
        ClusterDetailsHolder.getInstance().clusterDetailResponseFirestore = Gson().fromJson(
            """{"kdashList":[{"ssid":"DASH-1","chassisNo":"CH1","serialNumber":"SN1"}]}""", DeviceBundle::class.java)
        // Screens get their display, as on a phone (the update sheet measures it).
        System.setProperty("robolectric.createActivityContexts", "true")
        return Robolectric.buildActivity(InfotainmentActivity::class.java,
            Intent(REApplication.getInstance(), InfotainmentActivity::class.java).putExtra("devicename", "DASH-1")).setup().get()
    }

    /** Taps the update row, the sheet's install button and the warning's Done, and opens the download screen asked for. */
    @JvmStatic
    fun startUpdate(details: InfotainmentActivity): SoftwareUpdateActivity {
        details.findViewById<View>(R.id.clSoftwareUpdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        details.supportFragmentManager.fragments.filterIsInstance<SoftwareUpdateSheet>().single()
            .requireView().findViewById<View>(R.id.button_install).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone).performClick()
        val intent = shadowOf(details).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(SoftwareUpdateActivity::class.java, intent).setup().get()
    }

    /** Does the phone's download of the package the screen asked for: fetches its address (altered on the way, if told) and ends the download. */
    @JvmStatic
    fun download(screen: SoftwareUpdateActivity, altered: Boolean = false) {
        val request = shadowOf(shadowOf(screen.downloadManager).getRequest(screen.downloadId))
        val pkg = URL(request.uri.toString()).readBytes()
        if (altered) pkg[pkg.size / 2] = (pkg[pkg.size / 2] + 1).toByte()
        File(request.destination.path!!).writeBytes(pkg)
        request.status = DownloadManager.STATUS_SUCCESSFUL
    }
}
