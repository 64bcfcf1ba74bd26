/*
 * Contract for a BLE GATT client: initialize with a context, connect by address, write byte arrays
 * through a queue, disconnect, close and react to connection-state changes.
 */
package bluetooth

import android.bluetooth.BluetoothGatt
import android.content.Context
import java.util.Queue

interface GattCallbacks {

    fun getWriteQueue(): Queue<ByteArray>

    fun initialize(context: Context?)

    fun connect(address: String?, autoConnect: Boolean)

    fun disconnect()

    fun close()

    fun writeData(byteArray: ByteArray?)


    fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int)
}
