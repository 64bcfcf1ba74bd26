/*
 * Drives one shared GATT connection. connect opens it, a successful state change starts service
 * discovery, and discovery picks the first characteristic that accepts writes. Frames passed to
 * writeData wait in the queue until that characteristic is known, then go out one at a time, with
 * each completed write releasing the next. All link state lives in the companion, so every
 * instance works on the same connection and queue, and each change in the connection goes out as a
 * local "updateconnection" broadcast with a connected flag.
 */
package bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import broadcast.LocalBroadcaster
import com.galletor.reprime.application.REApplication
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The GATT link to the Bluetooth pod. Every instance shares one link and one write queue; each
 * queued frame is written in turn to the pod's first writable characteristic.
 */
class Timeout : GattCallbacks {

    /**
     * Exposes the shared queue itself, so offering to it starts a write just as writeData does.
     */
    override fun getWriteQueue(): Queue<ByteArray> = writeQueue

    override fun initialize(context: Context?) {
        // Keeps the application context, not an activity; a null argument leaves the earlier
        // context, and context() falls back to REApplication's.
        if (context != null) appContext = context.applicationContext
    }

    override fun connect(address: String?, autoConnect: Boolean) {
        val context = context()
        // Any earlier client is closed before the new one is made, so only one stays open at a
        // time.
        gatt?.close()
        gatt = context.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)
            .connectGatt(context, autoConnect, gattCallback)
    }

    override fun disconnect() {
        // Only asks the link to drop: the client stays open, and the new state arrives through
        // connectionChanged.
        gatt?.disconnect()
    }

    override fun close() {
        // Noted before the fields are cleared, so the disconnected broadcast goes out only when a
        // client was open; a second close sends nothing.
        val open = gatt != null
        gatt?.close()
        gatt = null
        characteristic = null
        writing = false
        // Frames still waiting are dropped together with the link.
        writeQueue.clear()
        if (open) LocalBroadcaster.getInstance(context()).sendBroadcast(Intent("updateconnection").putExtra("connected", false))
    }

    override fun writeData(byteArray: ByteArray?) {
        // A null frame is ignored; a real frame is offered, which also tries to send it at once.
        writeQueue.offer(byteArray ?: return)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
        connectionChanged(gatt, status, newState)

    companion object {
        private var appContext: Context? = null
        private var gatt: BluetoothGatt? = null
        // Volatile because GATT callbacks and the threads that queue frames both read and write
        // these flags.
        @Volatile
        private var characteristic: BluetoothGattCharacteristic? = null
        @Volatile
        private var writing = false

        private fun context() = appContext ?: REApplication.getAppContext()

        @Suppress("DEPRECATION")
        private fun write(bytes: ByteArray) {
            // Until discovery has found a writable characteristic, nothing is written.
            val target = characteristic ?: return
            target.value = bytes
            // The flag stays true until onCharacteristicWrite. If the stack refuses the write, it
            // stays false and the frame, already polled, is not put back.
            writing = gatt?.writeCharacteristic(target) == true
        }

        // Synchronized so two threads cannot both pass the writing check and start overlapping
        // writes; at most one frame is in flight.
        @Synchronized
        private fun writeNext() {
            // Frames stay queued while a write is in flight or while no characteristic is known.
            if (!writing && characteristic != null) writeQueue.poll()?.let { write(it) }
        }

        /** Connected: the pod's services are looked up; either way the device list hears of it. */
        private fun connectionChanged(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Both conditions must hold: any non-success status counts as disconnected, even with
            // STATE_CONNECTED.
            val connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED
            if (connected) gatt.discoverServices() else {
                // Dropping the characteristic holds the queue until the next discovery, and
                // resetting writing keeps a write cut off by the drop from blocking it later.
                characteristic = null
                writing = false
            }
            LocalBroadcaster.getInstance(context()).sendBroadcast(Intent("updateconnection").putExtra("connected", connected))
        }

        // Every offer is followed by writeNext, so queueing a frame is also what starts sending
        // when the link is idle.
        private val writeQueue: Queue<ByteArray> = object : ConcurrentLinkedQueue<ByteArray>() {
            override fun offer(e: ByteArray): Boolean = super.offer(e).also { writeNext() }
        }

        private val gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                connectionChanged(gatt, status, newState)

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                // Looks through all services in the order gatt.services lists them. For example,
                // properties 0x0A (read plus write) masked with 0x0C leaves 0x08, which is not
                // zero, so that characteristic is picked; if none matches, the result is null and
                // frames stay queued.
                characteristic = gatt.services.flatMap { it.characteristics }.firstOrNull {
                    it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                }
                // Sends the frames that were queued before the link was ready.
                writeNext()
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                // Clears the in-flight flag whatever the status, so a failed write also moves on
                // to the next frame.
                writing = false
                writeNext()
            }
        }
    }
}
