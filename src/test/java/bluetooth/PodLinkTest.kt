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
import broadcast.LocalBroadcaster
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Before
import rk.Host
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/** The Bluetooth pod's link: connect, find where to write, and write the frames queued for it. */
@RunWith(RobolectricTestRunner::class)
class PodLinkTest {

    @Before
    fun start() = Host.start()

    @Test
    fun queuedFrameIsWrittenOnceThePodIsConnected() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val states = mutableListOf<Boolean>()
        LocalBroadcaster.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { states += intent.getBooleanExtra("connected", false) }
        }, IntentFilter("updateconnection"))

        val pod = BleCallbackFactory.createCallbacks()
        pod.connect("00:11:22:33:AA:BB", false)
        val frame = ByteArray(20) { it.toByte() }
        pod.getWriteQueue().offer(frame)

        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:AA:BB")
        val gatt = shadowOf(device).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_READ, 0))
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        })
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        ShadowLooper.idleMainLooper()

        assertArrayEquals(frame, shadowOf(gatt).latestWrittenBytes)
        assertEquals(listOf(true), states)
    }

    @Test
    fun closingThePodLinkReportsItDisconnected() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val pod = BleCallbackFactory.createCallbacks()
        pod.close()
        val states = mutableListOf<Boolean>()
        LocalBroadcaster.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { states += intent.getBooleanExtra("connected", true) }
        }, IntentFilter("updateconnection"))
        pod.connect("00:11:22:33:AA:BB", false)
        pod.close()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false), states)
    }

    @Test
    fun scanResultIsBroadcastWithTheDeviceAddress() {
        val app = RuntimeEnvironment.getApplication()
        val found = mutableListOf<String?>()
        LocalBroadcaster.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { found += intent.getStringExtra("address") }
        }, IntentFilter("scanresults"))
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:AA:CC")
        ScanResultHandler().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -50, 0L))
        ScanResultHandler().onScanResult(ScanSettings.CALLBACK_TYPE_MATCH_LOST, ScanResult(device, null, -50, 0L))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("00:11:22:33:AA:CC"), found)
    }
}
