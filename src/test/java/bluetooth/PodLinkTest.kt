/*
 * Exercises the app's Bluetooth LE pod link through Robolectric's Bluetooth shadows. Each link
 * comes from BleCallbackFactory.createCallbacks and is told to connect to an address. The test
 * then finds the GATT client the shadow device recorded, gives it discoverable services and
 * simulates connection changes. After the main looper idles, the last bytes written through GATT
 * and the "updateconnection" broadcasts show what the link did. The last test walks the screens
 * from My device, through a scan, to a saved and connected pod and its settings page.
 */
package bluetooth

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.AppUtils
import app.binding.InfotainmentDeviceBinding
import app.binding.ManageDevicesBinding
import app.binding.SelectDeviceBinding
import com.galletor.bluetooth.BleSearchActivity
import com.galletor.bluetooth.DeviceSettingsActivity
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity
import com.galletor.reprime.ui.home.navigation.fragment.SelectDeviceActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import broadcast.LocalBroadcaster
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import org.junit.Before
import rk.Host
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/** The Bluetooth pod: found by a scan from My device, saved and connected; its link writes the frames queued for it. */
@RunWith(RobolectricTestRunner::class)
class PodLinkTest {

    @Before
    fun start() = Host.start()

    @After
    fun closeThePodLink() = BleCallbackFactory.createCallbacks().close()

    @Test
    fun queuedFrameIsWrittenOnceThePodIsConnected() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric treats runtime permissions as denied until the shadow application grants
        // them, so BLUETOOTH_CONNECT is granted before the link connects.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val states = mutableListOf<Boolean>()
        // Records the "connected" extra of each "updateconnection" broadcast. The default here is
        // false, while the close test below defaults to true, so in each test a broadcast missing
        // the extra cannot pass as the expected value.
        LocalBroadcaster.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { states += intent.getBooleanExtra("connected", false) }
        }, IntentFilter("updateconnection"))

        val pod = BleCallbackFactory.createCallbacks()
        pod.connect("00:11:22:33:AA:BB", false)
        val frame = ByteArray(20) { it.toByte() }
        // The frame is queued before any connection exists. The check below expects it to be
        // written once the link connects and discovers services, not dropped. Its bytes 0 to 19
        // make it recognisable.
        pod.getWriteQueue().offer(frame)

        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:AA:BB")
        // single() asserts that connect opened exactly one GATT client for this device.
        val gatt = shadowOf(device).bluetoothGatts.single()
        // The UUIDs are random, so the link gets only what service discovery reports: one readable
        // characteristic and one writable one.
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_READ, 0))
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        })
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // Idling runs the connection callbacks and any work they posted, so the write and the
        // broadcast have happened before the assertions.
        ShadowLooper.idleMainLooper()

        assertArrayEquals(frame, shadowOf(gatt).latestWrittenBytes)
        // Exactly one broadcast is expected, and it must report connected.
        assertEquals(listOf(true), states)
    }

    @Test
    fun framesQueuedAfterTheLinkDropsAndComesBackAreWritten() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val pod = BleCallbackFactory.createCallbacks()
        pod.connect("00:11:22:33:AA:BB", false)
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:AA:BB")
        val gatt = shadowOf(device).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        })
        // The link is connected once before anything is queued, so the first frame below goes out
        // on a live link.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // A frame goes out; the link drops before the pod acknowledges it, then comes back.
        pod.getWriteQueue().offer(ByteArray(20) { 1 })
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // This frame is all 2s and the earlier one all 1s. Finding it as the latest write shows
        // that the link wrote what was queued after the reconnect, not only the frame left over
        // from before the drop.
        val frame = ByteArray(20) { 2 }
        pod.getWriteQueue().offer(frame)
        ShadowLooper.idleMainLooper()

        assertArrayEquals(frame, shadowOf(gatt).latestWrittenBytes)
    }

    @Test
    fun closingThePodLinkReportsItDisconnected() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val pod = BleCallbackFactory.createCallbacks()
        // The first close runs before the receiver is registered, so only broadcasts caused by the
        // connect and close below are recorded.
        pod.close()
        val states = mutableListOf<Boolean>()
        LocalBroadcaster.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { states += intent.getBooleanExtra("connected", true) }
        }, IntentFilter("updateconnection"))
        pod.connect("00:11:22:33:AA:BB", false)
        pod.close()
        ShadowLooper.idleMainLooper()
        // Exactly one false is expected. The connect, with no simulated GATT connection,
        // broadcasts nothing here, and the close broadcasts disconnected once.
        assertEquals(listOf(false), states)
    }

    @Test
    fun podFoundFromTheDeviceScreenIsSavedAndConnected() {
        val app = REApplication.getInstance()
        // A signed-in rider u1 with general and navigation settings is stored, then handed to the
        // application as its login response.
        AppUtils.saveLogin("u1", """{"data":{"user":{"userId":"u1","appSettings":{"generalSettings":{"clockSetting":"24HOURS",
            "fuelConsumption":"KM_LTR","notificationSettingsList":[]},"navigationSettings":{"background":"AUTO"}}}}}""")
        app.setLoginResponse(app.loginResponse)
        // Scanning is set up with both Bluetooth permissions granted, the GPS provider on and the
        // adapter enabled.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)

        // My device, add a device, the pod's row.
        val manage = Robolectric.buildActivity(ManageDeviceActivity::class.java).setup().get()
        val devices = DataBindingUtil.getBinding<ManageDevicesBinding>(manage.supportFragmentManager.findFragmentById(R.id.manage_device_container)!!.requireView())!!
        devices.containerLayout.performClick()
        // Each screen is built from the intent that the previous click started, read from the
        // shadow application's queue of started activities.
        val select = Robolectric.buildActivity(SelectDeviceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        DataBindingUtil.getBinding<SelectDeviceBinding>(select.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.contentLayout.performClick()
        val search = Robolectric.buildActivity(BleSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The pod answers the scan; the rider picks it.
        val pod = adapter.getRemoteDevice("00:11:22:33:AA:CC")
        // single() requires that the search screen registered one LE scan callback. A result for
        // the pod at RSSI -50 is fed straight into it, and the looper is idled so the list
        // updates.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(pod, null, -50, 0L))
        ShadowLooper.idleMainLooper()
        val found = search.findViewById<RecyclerView>(R.id.deviceNotConnectedRecyclerView)
        // A RecyclerView creates no rows until it is measured and laid out. With a 1000 by 2000
        // layout the first row exists, so findViewHolderForAdapterPosition(0) returns it.
        found.measure(0, 0)
        found.layout(0, 0, 1000, 2000)
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // Picking the pod finishes both the search screen and the device selection screen.
        assertTrue(search.isFinishing && select.isFinishing)

        // Saved with the rider's devices and listed; a tap connects it.
        val list = devices.deviceRecyclerView
        // Host.await polls until the list holds one device, and the test server's request log must
        // then show the provision save POST.
        Host.await { (list.adapter?.itemCount ?: 0) == 1 }
        assertTrue(Host.server.requests.contains("POST /device/provision/save"))
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        DataBindingUtil.getBinding<InfotainmentDeviceBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.titleText.performClick()
        // After the tap, the shadow pod reports a GATT connection, and the test waits until the
        // application's connection type becomes TRIPPER.
        shadowOf(pod).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        Host.await { app.connectionType == REApplication.ConnectionType.TRIPPER }

        // Its settings, from the row's options, show the pod as saved.
        DataBindingUtil.getBinding<InfotainmentDeviceBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.actionButton.performClick()
        devices.tipView.textSubtitle.performClick()
        val settings = Robolectric.buildActivity(DeviceSettingsActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get()
        // The settings page shows the pod's address as its name, along with the connected status
        // string.
        assertEquals("00:11:22:33:AA:CC", settings.findViewById<TextView>(R.id.tvDeviceName).text.toString())
        assertEquals(app.getString(R.string.text_connected), settings.findViewById<TextView>(R.id.tvConnectionStatus).text.toString())
    }
}
