package com.galletor.reprime.ui.home.navigation.fragment

import analytics.AppUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfotainmentDeviceBinding
import app.binding.ManageDevicesBinding
import app.config.AppConfig
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rk.JsonServer

@RunWith(RobolectricTestRunner::class)
class ManageDevicesFragmentTest {

    @Test
    fun listsTheSavedClusterAndForgetsIt() {
        JsonServer("/u1/ClusterInfo", """{"kdashList":[{"ssid":"KD-1","passKey":"secret","bssid":"A1B2C3D4E5F6","chassisNo":"CH1"}]}""")
            .add("/device/provision/delete", """{"code":200,"error":false,"errorMessage":"","data":"deleted"}""").use { server ->
                AppUtils.setConfig(Gson().fromJson("""{"appBaseURL":"${server.url()}"}""", AppConfig::class.java))
                AppUtils.saveLogin("u1", """{"data":{"user":{"userId":"u1"}}}""")
                val activity = Robolectric.buildActivity(ManageDeviceActivity::class.java).setup().get()
                val root = activity.supportFragmentManager.findFragmentById(R.id.manage_device_container)!!.requireView()
                val binding = DataBindingUtil.getBinding<ManageDevicesBinding>(root)!!
                val list: RecyclerView = binding.deviceRecyclerView
                JsonServer.await { (list.adapter?.itemCount ?: 0) == 1 }
                list.measure(0, 0)
                list.layout(0, 0, 1000, 2000)
                val row = DataBindingUtil.getBinding<InfotainmentDeviceBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
                assertEquals("KD-1", row.titleText.text.toString())

                row.actionButton.performClick()
                binding.statusView.navLabelText.performClick()
                binding.emptyStateView.secondaryButton.performClick()
                JsonServer.await { (binding.deviceListHeader.txt1 as TextView).text.toString() == activity.getString(R.string.infotainment_remove_done, "KD-1") }
                assertTrue(server.requests.contains("/device/provision/delete"))
                assertEquals(View.VISIBLE, binding.deviceListHeader.container.visibility)
            }
    }
}
