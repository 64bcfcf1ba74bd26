package com.galletor.reprime.ui.home.navigation.fragment

import analytics.AppUtils
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfotainmentDeviceBinding
import app.binding.ManageDevicesBinding
import app.wifi2.WifiConnector
import app.bluetooth.transport.recorder
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity
import com.galletor.reprime.ui.home.navigation.connectionflow.ApiServiceFactory
import com.galletor.reprime.ui.home.navigation.connectionflow.ClusterInfo
import com.galletor.reprime.ui.home.navigation.connectionflow.DeviceProvisionApi
import com.galletor.reprime.ui.settings.activity.DashSession
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import rk.Host
import vehicle.SecureVehicleStore

/** My device: a new dash joined by its Wi-Fi name is saved once it answers, listed beside the rider's saved one, and forgotten by name; once a dash's Wi-Fi is lost, another can be added. */
@RunWith(RobolectricTestRunner::class)
class ManageDevicesFragmentTest {
    private val app get() = REApplication.getInstance()

    @Before
    fun start() {
        Host.start()
        AppUtils.saveLogin("u1", """{"data":{"user":{"userId":"u1","appSettings":{"generalSettings":{"clockSetting":"24HOURS",
            "fuelConsumption":"KM_LTR","notificationSettingsList":[]},"navigationSettings":{"background":"AUTO"}}}}}""")
        app.setLoginResponse(app.loginResponse)
        // The Navigation tab, shown first, takes the dash's frames.
        app.connectionManager.initConnectionListener(recorder(mutableListOf()))
    }

    @After
    fun close() {
        app.connectionManager.getFotaSender()?.stop()
        app.connectionManager.closeConnections()
    }

    @Test
    fun savesTheNewDashBesideTheSavedOneAndForgetsIt() {
        // A dash the rider saved before.
        ApiServiceFactory.buildService(DeviceProvisionApi::class.java).saveClusterInfo("application/json",
            ClusterInfo("CH0", "KD-0", "12345678", null, null, null, null, null, null, null, null, null, null, "u1")).execute()
        SecureVehicleStore.saveSsid("KD-1") // the Wi-Fi name the rider typed for the new dash
        val screen = Robolectric.buildActivity(ManageDeviceActivity::class.java).setup()
        val activity = screen.get()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)
        connectivity.setLinkProperties(network, LinkProperties().apply { addLinkAddress(LinkAddress(InetAddress.getLoopbackAddress(), 8)) })
        connectivity.networkCallbacks.filterIsInstance<WifiConnector.ConnectivityCallback>().single().onAvailable(network)

        val root = activity.supportFragmentManager.findFragmentById(R.id.manage_device_container)!!.requireView()
        val binding = DataBindingUtil.getBinding<ManageDevicesBinding>(root)!!
        val list: RecyclerView = binding.deviceRecyclerView
        Host.await { app.unsavedDevice == null && (list.adapter?.itemCount ?: 0) == 2 }
        assertNull(SecureVehicleStore.getSavedSsid())
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = DataBindingUtil.getBinding<InfotainmentDeviceBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("KD-1", row.titleText.text.toString())
        // The devices' update details are the rider's own (another rider, u2, has a dash on the server too).
        Host.await { runCatching { ManageDevicesFragment.sharedInstance.clusterInfoList.map { it.ssid }.toSet() }.getOrNull() == setOf("KD-0", "KD-1") }

        row.actionButton.performClick()
        binding.statusView.navLabelText.performClick()
        binding.emptyStateView.secondaryButton.performClick()
        Host.await { (binding.deviceListHeader.txt1 as TextView).text.toString() == activity.getString(R.string.infotainment_remove_done, "KD-1") }
        assertTrue(Host.server.requests.contains("POST /device/provision/delete"))
        assertEquals(View.VISIBLE, binding.deviceListHeader.container.visibility)

        // A dash joined again, My device closed, then the dash's Wi-Fi goes: My device's Add device leads to adding a dash.
        DashSession.connect()
        screen.pause().stop().destroy()
        connectivity.networkCallbacks.filterIsInstance<WifiConnector.ConnectivityCallback>().single().onLost(network)
        val again = Robolectric.buildActivity(ManageDeviceActivity::class.java).setup().get()
        NavigationTab.touch(DataBindingUtil.getBinding<ManageDevicesBinding>(again.supportFragmentManager.findFragmentById(R.id.manage_device_container)!!.requireView())!!.containerLayout)
        assertEquals(SelectDeviceActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }
}
