/*
 * Lets the user choose between registering an infotainment device or a tripper device. The layout
 * calls the two click handlers through data binding. Each handler checks the stored device list
 * against a five-device limit, logs an analytics event and then opens either the SSID scan screen
 * or the BLE search screen. A local "devicePaired" broadcast receiver is registered in onCreate
 * and unregistered in onDestroy. When it fires, it closes this screen and may open device
 * management.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.binding.SelectDeviceBinding
import app.device.DeviceBundle
import app.navigation5.ConnectedDevicePrefs
import app.tripper.TripperUtils
import analytics.AppUtils
import broadcast.LocalBroadcaster
import com.galletor.bluetooth.BleSearchActivity
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.models.response.common.ClusterDetailsHolder
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity
import com.galletor.reprime.ui.home.navigation.activity.SsidScanActivity
import bluetooth.DeviceInfo

/**
 * Screen name sent with both the screen-open event and the click events.
 */
private val SELECT_DEVICE_SCREEN = "K Dash Device Listing Screen"

class SelectDeviceActivity : REBaseActivity() {

    private lateinit var binding: SelectDeviceBinding

    /**
     * Runs only between the register call in onCreate and the unregister call in onDestroy.
     */
    private val devicePairedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("devicePaired" == intent.getAction()) {
                // finish() does not stop this method, so the manage-device screen below can still
                // be started after it.
                finish()
                val trippers: List<DeviceInfo>? = TripperUtils.loadTrippers(context)
                // Opens device management only when nothing is connected and the stored tripper
                // list exists with zero or one entry. For example, 0 connected and 1 stored
                // tripper opens it, while a null list does not.
                if (ConnectedDevicePrefs.countConnectedDevices(context) == 0 && trippers != null && trippers.size <= 1) {
                    openManageDevice()
                }
            }
        }
    }

    private fun openBleSearch() {
        // If location is off, only a short toast appears and BLE search is not opened.
        val isLocationEnabled: Boolean = AppUtils.isLocationEnabled(getApplicationContext())
        if (isLocationEnabled) {
            startActivity(Intent(getApplicationContext(), BleSearchActivity::class.java))
            // Slides the new screen in from the right.
            overridePendingTransition(com.galletor.reprime.R.anim.slide_in_right, com.galletor.reprime.R.anim.anim_exit)
        } else {
            Toast.makeText(getApplicationContext(), "Please enable location and try again", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openManageDevice() {
        startActivity(Intent(getApplicationContext(), ManageDeviceActivity::class.java))
        overridePendingTransition(com.galletor.reprime.R.anim.slide_in_right, com.galletor.reprime.R.anim.anim_exit)
    }

    private fun openSsidScan() {
        startActivity(Intent(getApplicationContext(), SsidScanActivity::class.java))
        overridePendingTransition(com.galletor.reprime.R.anim.slide_in_right, com.galletor.reprime.R.anim.anim_exit)
    }

    /**
     * The layout invokes this through binding.activity, and the view argument is not read.
     */
    fun onClickInfotainment(v: View) {
        val deviceBundle: DeviceBundle? = ClusterDetailsHolder.getInstance().getClusterDetailResponseFirestore()
        // At most five devices of one kind may be registered
        if (deviceBundle != null && !deviceBundle.clusterInfoList.isNullOrEmpty() && deviceBundle.clusterInfoList.size == 5) {
            AppUtils.showToast(this@SelectDeviceActivity, getString(com.galletor.reprime.R.string.max_device_limit_reached))
            return
        }
        val eventMap: Bundle = Bundle()
        eventMap.putString("screenname", SELECT_DEVICE_SCREEN)
        eventMap.putString("eventCategory", "k_dash_navigation")
        eventMap.putString("eventAction", "device_connected")
        eventMap.putString("connection_type", "Infotainment")
        // This handler sends Connected/Disconnected, while the tripper handler sends
        // active/inactive for the same key.
        if (com.galletor.reprime.application.REApplication.getInstance().isConnected()) {
            eventMap.putString("connection_status", "Connected")
        } else {
            eventMap.putString("connection_status", "Disconnected")
        }
        AppUtils.trackEvent("k_dash_navigation", eventMap)
        openSsidScan()
    }

    fun onClickTripper(v: View) {
        // Same flow as the infotainment handler, but it checks tripperList and ends in BLE search.
        val deviceBundle: DeviceBundle? = ClusterDetailsHolder.getInstance().getClusterDetailResponseFirestore()
        // At most five devices of one kind may be registered
        if (deviceBundle != null && !deviceBundle.tripperList.isNullOrEmpty() && deviceBundle.tripperList.size == 5) {
            AppUtils.showToast(this@SelectDeviceActivity, getString(com.galletor.reprime.R.string.max_device_limit_reached))
            return
        }
        val eventMap: Bundle = Bundle()
        eventMap.putString("screenname", SELECT_DEVICE_SCREEN)
        eventMap.putString("eventCategory", "k_dash_navigation")
        eventMap.putString("eventAction", "device_connected")
        eventMap.putString("connection_type", "Tripper")
        if (com.galletor.reprime.application.REApplication.getInstance().isConnected()) {
            eventMap.putString("connection_status", "active")
        } else {
            eventMap.putString("connection_status", "inactive")
        }
        AppUtils.trackEvent("k_dash_navigation", eventMap)
        openBleSearch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning activity below exposes this instance so the layout's click bindings can reach
        // the handlers.
        binding=DataBindingUtil.setContentView(this,R.layout.activity_select_device)
        binding.lifecycleOwner = this
        binding.activity = this
        binding.toolbar.titleText.setText(getString(com.galletor.reprime.R.string.select_device_heading))
        // The toolbar icon just closes this screen.
        binding.toolbar.iconImage.setOnClickListener(View.OnClickListener { finish() })
        // Must stay paired with the unregister in onDestroy so the receiver does not outlive the
        // activity.
        LocalBroadcaster.getInstance(getApplicationContext()).registerReceiver(devicePairedReceiver, IntentFilter("devicePaired"))
        val bundle: Bundle = Bundle()
        bundle.putString("screenname", SELECT_DEVICE_SCREEN)
        // Maps the app's current connection type to a label, for example TRIPPER becomes
        // "Tripper", and any other value becomes "NA".
        if (com.galletor.reprime.application.REApplication.getInstance().getConnectionType() == com.galletor.reprime.application.REApplication.ConnectionType.TRIPPER) {
            bundle.putString("connection_type", "Tripper")
        } else if (com.galletor.reprime.application.REApplication.getInstance().getConnectionType() == com.galletor.reprime.application.REApplication.ConnectionType.INFOTAINMENT) {
            bundle.putString("connection_type", "Infotainment")
        } else {
            bundle.putString("connection_type", "NA")
        }
        AppUtils.trackEvent("openScreen", bundle)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no pairing broadcast reaches a destroyed activity.
        LocalBroadcaster.getInstance(getApplicationContext()).unregisterReceiver(devicePairedReceiver)
        super.onDestroy()
    }

    companion object
}
